/*
 * Shows a dimmed, dialog-style screen where the user picks stars and sends a rating. A send with
 * rating 5 opens the app's store page and shows a thank-you toast. Any lower rating opens a
 * support form in a browser. Both paths close the screen through doQuit and then mark the rating
 * as sent. The close button, the back key and send all leave through doQuit, whose exit style
 * comes from the intent extra read in onCreate.
 */
package yoga.face.fitness.activities.rating

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.RatingStarListener
import yoga.face.fitness.R
import yoga.face.fitness.databinding.ActivityDailyRatingBinding

@AndroidEntryPoint
class AppRatingActivity : Hilt_AppRatingActivity() {
    companion object {
        /**
         * Intent extra key; when true, the screen closes with a plain finish instead of a return
         * transition.
         */
        val kValueQuitNeeded = ":daily:rating:quit:needed"
    }

    lateinit var binding: ActivityDailyRatingBinding
    private var isQuitNeeded = false
    /**
     * Public and writable from outside the class; it starts at 0, and clickSend treats only
     * exactly 5 differently.
     */
    var rating = 0
    private val viewModel: AppRatingViewModel by viewModels()

    private fun clickClose() {
        doQuit()
    }

    private fun clickSend() {
        if(rating == 5){
            //Navigate to play store
            try {
                // The market scheme opens the store app directly; if no app handles it,
                // startActivity throws and the catch retries with the web store address.
                val playStoreRateUrl =  "market://details?id=" + packageName
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(playStoreRateUrl)
                }
                ContextCompat.startActivity(this, intent, null)
            } catch (error: Throwable) {
                val playStoreRateUrl =  "http://play.google.com/store/apps/details?id=" + packageName
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(playStoreRateUrl)
                }
                ContextCompat.startActivity(this, intent, null)
            }
            Toast.makeText(this, R.string.app_rating_awesome, Toast.LENGTH_SHORT).show()
            doQuit()
        }else{
            //Navigate to support form
            try {
                val url = viewModel.getAppSupportUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }catch (ex : Exception){
            }
            doQuit()
        }
        // Runs on both branches after doQuit, because finish only schedules closing and the method
        // keeps executing.
        viewModel.setSent()
    }

    private fun doQuit() {
        if (isQuitNeeded) {
            finish()
        } else {
            // Lets any shared-element return transition play before the activity goes away.
            ActivityCompat.finishAfterTransition(this)
        }
    }

    override fun onBackPressed() {
        doQuit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags are set before super.onCreate so the content behind is dimmed by 0.55
        // from the first frame.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes.dimAmount = 0.55f
        super.onCreate(savedInstanceState)

        binding = ActivityDailyRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent = getIntent()
        isQuitNeeded = intent?.getBooleanExtra(kValueQuitNeeded, false) ?: false
        val starListener =  RatingStarListener(this)
        binding.star1.setOnClickListener(starListener)
        binding.star2.setOnClickListener(starListener)
        binding.star3.setOnClickListener(starListener)
        binding.star4.setOnClickListener(starListener)
        binding.star5.setOnClickListener(starListener)
        // Swallow clicks on the card so they don't close the dialog
        binding.cardContent.setOnClickListener {

        }
        binding.activityDailyRating.setOnClickListener {
            ActivityCompat.finishAfterTransition(this)
        }

        binding.clickSend.setOnClickListener { clickSend() }
        binding.buttonClose.setOnClickListener { clickClose() }
    }
}
