/*
 * Shows a full-screen, dimmed dialog that offers a gift, with its label and button text taken from
 * the view model's getString. The open button starts TimingNewSubscriptionActivity and then
 * dismisses the dialog. It passes along a source read from this fragment's arguments under the
 * same key that the activity's createIntent writes. The close button only dismisses.
 */
package yoga.face.fitness.activities.subscription.timingsubscription

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import yoga.face.fitness.R

@AndroidEntryPoint
class GiftSuggestionFragment : Hilt_GiftSuggestionFragment() {
    private val viewModel : GiftViewModel by viewModels()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog's own frame, so the layout and GiftBottomSheetTheme
        // decide how it looks.
        setStyle(STYLE_NO_FRAME, R.style.GiftBottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState)).apply {
            @Suppress("DEPRECATION")
            window?.apply {
                // The fullscreen flag is deprecated, hence the suppression above; it hides the
                // status bar while the dialog is shown.
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // A value of 0.45 darkens the content behind the dialog by 45 percent, and it
                // takes effect only because FLAG_DIM_BEHIND is added above.
                attributes?.dimAmount = 0.45f
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialogfragment_gift_suggestion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.suggestionLabel).text = viewModel.getString(R.string.exclusive_gift)
        requireView().findViewById<MaterialButton>(R.id.openButton).text = viewModel.getString(R.string.claim_gift)

        requireView().findViewById<MaterialButton>(R.id.openButton).setOnClickListener {
            // requireArguments throws if the fragment was created without arguments, and a bundle
            // without the key yields "unknown". The cast on the next line requires the host to be
            // an AppCompatActivity.
            val source = requireArguments().getString(":param:event:source", "unknown")
            startActivity(TimingNewSubscriptionActivity.createIntent(requireActivity() as AppCompatActivity, source))
            dismiss()
        }

        requireView().findViewById<ImageButton>(R.id.closeButton).setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
