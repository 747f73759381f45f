/*
 * Shows a full-screen, dimmed dialog after a workout. It counts a calories figure up from 0 to 50
 * over three seconds and offers to share a link or close. Every label's text comes from the view
 * model's getString. The share button sends the view model's link through a system chooser, then
 * dismisses. The binding exists only between onCreateView and onDestroyView, so the animators
 * started in onViewCreated are tracked and cancelled in onDestroyView before their update
 * callbacks can read a null binding.
 */
package yoga.face.fitness.executing.sharing

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import yoga.face.fitness.executing.R
import yoga.face.fitness.executing.databinding.FragmentFinishedSharingBinding
import java.util.Locale
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(DialogFragment::class)
internal class SharingFinishedFragment : Hilt_SharingFinishedFragment() {

    private val viewModel: SharingFinishedViewModel by viewModels()

    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView has cleared
     * the backing field.
     */
    private val binding: FragmentFinishedSharingBinding
        get() = _binding!!

    private var _binding: FragmentFinishedSharingBinding? = null

    /**
     * Holds the animators running against the current view; they are cancelled and cleared when
     * the view is destroyed.
     */
    private val animatorsList = mutableListOf<Animator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or it would not
        // apply.
        setStyle(STYLE_NO_FRAME, R.style.CustomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // With MATCH_PARENT the root covers the whole screen, so taps outside the card reach
            // the root's dismiss listener.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

            // setting a little darker overlay
            window?.attributes?.dimAmount = 0.45f
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFinishedSharingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        // Stops further update ticks, which would otherwise call updateCaloriesLabel and read the
        // binding after it was set to null.
        animatorsList.forEach(Animator::cancel)
        animatorsList.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            // Only the first character is title-cased, using the default locale; the rest of the
            // string stays as it is.
            congratulationsLabel.text =
                viewModel.getString(R.string.sounds_great).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            congratulationDetailsLabel.text =
                viewModel.getString(R.string.you_completed_a_workout)

            buttonShare.text = viewModel.getString(R.string.cast_share)
            caloriesStaticLabel.text = viewModel.getString(R.string.burned_this_workout)

            AnimatorSet().apply {
                // Emits integers from 0 to 50. The set's 3000 ms duration applies to this child,
                // and the decelerate curve makes the count rise fast at first and slow near 50.
                val animator = ValueAnimator.ofInt(0, 50).apply {
                    addUpdateListener(::updateCaloriesLabel)
                }

                playTogether(animator)

                duration = TimeUnit.SECONDS.toMillis(3)
                interpolator = DecelerateInterpolator()
                // The set itself is tracked; cancelling it ends the visible counting.
                animatorsList.add(this)
            }.start()

            buttonShare.setOnClickListener(::shareCaloriesLink)
            buttonClose.text = viewModel.getString(R.string.share_close)
            buttonClose.setOnClickListener(::dismissFromCloseButton)
            buttonDismiss.setOnClickListener(::dismissFromDismissButton)
            root.setOnClickListener(::dismissFromOverlay)
            // Giving the card a listener makes it clickable, so taps inside it are consumed and do
            // not reach the root's dismiss listener.
            cardView.setOnClickListener(::ignoreClick)
        }
    }

    private fun ignoreClick(view: View) {
        // do nothing
    }

    private fun dismissFromDismissButton(view: View) {
        dismiss()
    }

    private fun shareCaloriesLink(view: View) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                viewModel.caloriesSharingLink
            )
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, viewModel.getString(R.string.share_via))
        // The dialog dismisses right after launching the chooser, whether or not the user
        // completes the share.
        startActivity(shareIntent)
        dismiss()
    }

    private fun dismissFromCloseButton(view: View) {
        dismiss()
    }

    private fun dismissFromOverlay(view: View) {
        dismiss()
    }

    private fun updateCaloriesLabel(animation: ValueAnimator) {
        // The animated value is an Int from ofInt, so the label shows whole numbers such as 0, 1,
        // …, 50.
        binding.caloriesLabel.text = animation.animatedValue.toString()
    }
}
