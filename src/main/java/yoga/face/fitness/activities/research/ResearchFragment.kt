/*
 * Presents a full-screen, dimmed dialog whose header image, title and body come from the research
 * group the ViewModel picked, and it reports an impression once the view exists. Each of the two
 * buttons tries to open a web address, ignores any failure and dismisses the dialog. Back-key
 * handling goes through a BackPressKeyListener, which a lifecycle observer attaches to the dialog
 * only while the fragment is resumed.
 */
package yoga.face.fitness.activities.research

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import yoga.face.fitness.R
import yoga.face.fitness.databinding.FragmentResearchBinding

@AndroidEntryPoint
class ResearchFragment : Hilt_ResearchFragment() {

    private var _binding: FragmentResearchBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val viewModel: ResearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built in onCreateDialog, so it is applied
        // here.
        setStyle(
            DialogFragment.STYLE_NO_FRAME, R.
                    style.Theme_AppPageNav
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The fullscreen flag hides the status bar; the window is then stretched to fill the
        // screen, with the background dimmed by 0.45.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        ) //for status bar
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window?.attributes?.dimAmount = 0.45f
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResearchBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed; reading binding after this throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns true so the key listener reports the back press as handled after dismissing.
        val isConsumed = {
            dismiss()
            true
        }
        val onKeyListener = BackPressKeyListener { isConsumed() }
        val lifecycleObserver = SetOnBackPressObserver(this, onKeyListener)
        lifecycle.addObserver(lifecycleObserver)

        binding.cancelButton.setOnClickListener {
            try {
                val url = "https://forms.example/research-survey"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }catch (ex : Exception){
            }finally {
                // Runs whether or not an app could open the address, so the dialog always closes
                // on tap.
                dismiss()
            }
        }
        binding.downloadButton.setOnClickListener {
            try {
                val url = viewModel.getResearchProperty().downloadUrl
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }catch (ex : Exception){
            }finally {
                dismiss()
            }
        }
        binding.headerImageView.setImageResource(viewModel.getResearchProperty().headerImageRes)
        binding.titleView.setText(getString(viewModel.getResearchProperty().titleRes))
        binding.bodyView.setText(getString(viewModel.getResearchProperty().bodyRes))
        viewModel.sendImpression()
    }
}
