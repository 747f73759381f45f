/*
 * Shows one blog post. It reads the post id from the launching intent, asks the view model to load
 * it, and collects the view model's post flow in the lifecycle scope to fill the title, the styled
 * body and the header image. Before display, the body text is reshaped so numbered "#N." headings
 * start new paragraphs and get the Caros font at a slightly larger size. Build launching intents
 * with createIntent so the id is stored under the extra key read here.
 */
package yoga.face.fitness.activities.blog

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.image.glide.GlideViewUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.elrono.show.repository.util.CustomTypefaceSpan
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.regex.Pattern
import yoga.face.fitness.R
import yoga.face.fitness.views.ImageView16x9

@AndroidEntryPoint
class BlogActivity : Hilt_BlogActivity() {

    private val viewModel by viewModels<BlogActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.blog_fragment)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the extra is missing, id 0 is passed on unchanged. The view model skips loading once
        // it holds a post, so recreating the activity reuses the loaded post.
        viewModel.getBlogSingle(intent.getIntExtra(PARAM_BLOG_ID, 0))
        viewModel.blogState.onEach {
            findViewById<TextView>(R.id.titleLabel).text = it.title
            title = it.type

            // Puts numbered "#1. ..." headings on their own lines and styles them
            fun getContent(html: String): SpannableString {
                // The order matters, because "# " must collapse to "#" before every "#" gets two
                // leading newlines. Example: "Tips: #1. Relax." becomes "Tips:\n \n\n#1. Relax."
                val text = html.replace(":", ":\n").replace("- ", "\n- ").replace("# ","#").replace("#","\n\n#")
                // Matches a "#", digits, a period, whitespace, then the shortest run up to the
                // next period. Because "." does not cross newlines, a heading only matches if its
                // period is on the same line. Example: in "#2. Smile wide. Hold", the match is
                // "#2. Smile wide."
                val pattern = Pattern.compile("#\\d+\\.\\s.*?\\.|$")
                val spannable = SpannableString(text)
                val matcher = pattern.matcher(spannable.toString())
                val typeface = ResourcesCompat.getFont(this, R.font.caros)
                // Each match gets two spans over the same range, one for the typeface and one for
                // the 6% size increase.
                while (matcher.find()) {
                    spannable.setSpan(CustomTypefaceSpan("Caros", typeface), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(RelativeSizeSpan(1.06f), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                return spannable
            }

            findViewById<TextView>(R.id.bodyLabel).text = getContent(it.body)
            GlideViewUtils.getRequestManager(findViewById<ImageView16x9>(R.id.imageView))
                .asDrawable()
                .load(it.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(findViewById<ImageView16x9>(R.id.imageView))
        }.launchIn(lifecycleScope)

        goInterstitial()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow just closes this screen, then falls through to the default handling.
        if(item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val PARAM_BLOG_ID = ":param:blog:id"
        fun createIntent(context: FragmentActivity, id: Int) = Intent(context, BlogActivity::class.java).putExtra(PARAM_BLOG_ID, id)
    }
}
