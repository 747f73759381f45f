/*
 * Clickable text span that opens one of two fixed legal pages through a view intent launched from
 * the given SubscriptionActivity.
 */
package yoga.face.fitness.activities.subscription.winter

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

class LinkClickSpan(private val activity: SubscriptionActivity,
                    private val linkType: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A linkType of 0 opens the terms page, and every other value opens the privacy page.
        when (linkType) {
            0 -> {
                // Launch failures, such as having no app to handle the URL, are swallowed, so a
                // tap can silently do nothing.
                try {
                    val url = "https://legal.example/termsofuse"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                } catch (exception: Exception) {
                }
            }

            else -> {
                try {
                    val url = "https://legal.example/privacy"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                } catch (exception: Exception) {
                }
            }
        }
    }
}
