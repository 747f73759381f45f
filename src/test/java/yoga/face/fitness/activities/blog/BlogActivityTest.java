/*
 * Opens a blog post the way the blog tab does and checks what the second post shows. It verifies
 * the title, the description (shown as the window title), the body text, and an image fetched once
 * from a local content server. The server is opened in try-with-resources, so it closes even when
 * an assertion fails. The plain FragmentActivity only supplies a context for building the intent.
 * The text checks follow a single idle of the main looper, while the image needs a polling loop.
 */
package yoga.face.fitness.activities.blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;
import yoga.face.fitness.R;

/**
 * A blog article as the blog tab opens it: BlogActivity.createIntent with the tapped post's id
 * (1-based), its image from the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogActivityTest {

    @Test
    public void theTappedPostShowsItsTitleTypeTextAndImage() throws Exception {
        try (ContentServer server = ContentServer.start()) {
            FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // Id 2 is the second post in the 1-based numbering, so the expected strings are the
            // blog_second_* resources.
            BlogActivity article = Robolectric.buildActivity(BlogActivity.class, BlogActivity.Companion.createIntent(tab, 2))
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(article.getString(R.string.blog_second_title),
                    ((TextView) article.findViewById(R.id.titleLabel)).getText().toString());
            assertEquals(article.getString(R.string.blog_second_description), article.getTitle().toString());
            assertEquals(article.getString(R.string.blog_second_article),
                    ((TextView) article.findViewById(R.id.bodyLabel)).getText().toString());

            // Glide fetches and decodes on its own threads, then sets the image on the main looper.
            ImageView image = article.findViewById(R.id.imageView);
            // Polls every 10 ms of real time, moving the looper on 50 ms each round, until Glide
            // has set a drawable or 30 seconds pass.
            long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
            while (image.getDrawable() == null) {
                assertTrue("no image", System.nanoTime() < deadline);
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // A count of exactly one shows the image came from this server and was not requested
            // twice.
            assertEquals(1, server.requestCount("/blog/blog_second.jpg"));
        }
    }
}
