package yoga.face.fitness.activities.exercisesset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import app.ui.media.MediaState;
import contentserver.ContentServer;
import yoga.face.fitness.R;
import yoga.face.fitness.views.video.WorkoutVideoView;

/**
 * The exercise set pager as the exercises tab opens it: the tapped exercise's id as a long extra
 * (YogaExercisesFragment). The seed lists exercises 1..10 in id order; 3 is "Cheek lift".
 */
@RunWith(RobolectricTestRunner.class)
public class YogaExercisesSetActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ContentServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.close();
    }

    @Test
    public void theTappedExerciseShowsItsTextsVideoAndShareLinkAndASwipeShowsTheNext() throws Exception {
        server = ContentServer.start();
        // Robolectric's file system reports no free space unless told; the downloader checks it.
        ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 100_000, 100_000);
        YogaExercisesSetActivity activity = open(3L).get();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> "Cheek lift".equals(pageText(activity, R.id.title_label)));
        assertEquals("Smile with closed lips and lift your cheeks towards your eyes, then relax.",
                pageText(activity, R.id.body_label));
        assertEquals("Hold each lift for a second.", pageText(activity, R.id.additional_info_label));

        WorkoutVideoView video = currentPage(activity).requireView().findViewById(R.id.tft_video_widget);
        video.performClick();
        waitFor(() -> video.getWidgetStatus() instanceof MediaState.VideoState);
        assertEquals(1, server.requestCount("/videos/cheek_lift.mp4"));

        currentPage(activity).requireView().findViewById(R.id.share_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://share-links.example/en/faceyoga/3", send.getStringExtra(Intent.EXTRA_TEXT));

        swipeLeft(pager);
        waitFor(() -> "Jaw release".equals(pageText(activity, R.id.title_label)));
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void thePagerStartsAtThePassedIdOnlyOnTheFirstCreation() {
        assertEquals(9, currentItemOnceLoaded(open(10L).get()));
        // An id that no exercise has leaves the first page.
        assertEquals(0, currentItemOnceLoaded(open(99L).get()));

        // Recreated (e.g. rotated) after a swipe, the screen keeps its page instead of jumping back.
        ActivityController<YogaExercisesSetActivity> controller = open(3L);
        currentItemOnceLoaded(controller.get());
        swipeLeft(controller.get().findViewById(R.id.viewPager));
        idle();
        controller.recreate();
        assertEquals(3, currentItemOnceLoaded(controller.get()));
    }

    private ActivityController<YogaExercisesSetActivity> open(long exerciseId) {
        Intent intent = new Intent(app, YogaExercisesSetActivity.class)
                .putExtra(YogaExercisesSetActivity.PARAM_PREPOSITION_ID, exerciseId);
        return Robolectric.buildActivity(YogaExercisesSetActivity.class, intent).setup();
    }

    /** The pager's page once the exercise list has arrived (it gets its adapter then). */
    private static int currentItemOnceLoaded(YogaExercisesSetActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && currentPage(activity) != null);
        return pager.getCurrentItem();
    }

    /** A finger drag of one page width to the left, as a user swipes to the next page. */
    private static void swipeLeft(ViewPager2 pager) {
        pager.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            pager.fakeDragBy(-pager.getWidth() / 10f);
        }
        pager.endFakeDrag();
    }

    /** The page the user sees: FragmentStateAdapter resumes only the current page. */
    private static YogaExercisesSetFragment currentPage(YogaExercisesSetActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof YogaExercisesSetFragment && fragment.isResumed() && fragment.getView() != null) {
                return (YogaExercisesSetFragment) fragment;
            }
        }
        return null;
    }

    private static String pageText(YogaExercisesSetActivity activity, int id) {
        YogaExercisesSetFragment page = currentPage(activity);
        return page == null ? null : ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper until the condition holds; Room and the download answer on their own threads. */
    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
