/*
 * Shows a finishing screen with five activity-level buttons that behave like a radio group, using
 * texts fetched through the view model's locale lookup. On create, the button matching the stored
 * activity level is marked, and each tap moves the mark to the tapped button without saving
 * anything in the shown code. Speech is started once on create and paused on stop, except during a
 * configuration change.
 */
package yoga.face.fitness.executing.done

import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import model.ActivityLevel
import yoga.face.fitness.executing.R
import yoga.face.fitness.executing.databinding.ActivityDoneTaskBinding

@AndroidEntryPoint
class DoneTaskActivity : Hilt_DoneTaskActivity() {

	private val viewModel: DoneTaskViewModel by viewModels()
	private val disposable: CompositeDisposable = CompositeDisposable()
	/**
	 * Matches by reference, so every list entry other than checkedButton gets the unchecked icon;
	 * tapping buttonThird unchecks the other four and checks it.
	 */
	private fun setButtonCheck(buttons: ArrayList<MaterialButton>, checkedButton: MaterialButton) {
		buttons.filter { checkedButton != it }.forEach { it.setIconResource(R.drawable.ic_radiobutton_unchecked) }
		checkedButton.setIconResource(R.drawable.ic_radiobutton_checked)
	}

	/**
	 * An empty name gives just the heading; otherwise the name and a comma come before it.
	 */
	private fun setupUserName(userName: String, binding: ActivityDoneTaskBinding) = binding.headlineLabel.setText(
		if (userName.isEmpty()) viewModel.getString(R.string.workout_heading_label)
		else "$userName, ${viewModel.getString(R.string.workout_heading_label)}"
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val binding: ActivityDoneTaskBinding = ActivityDoneTaskBinding.inflate(layoutInflater)
		setContentView(binding.root)
		with(binding) {
			headlineLabel.text = viewModel.getString(R.string.workout_heading_label)
			bodyLabel.text = viewModel.getString(R.string.levels_subtitle)

			buttonFirst.text = viewModel.getString(R.string.beginner_title)
			buttonSecond.text = viewModel.getString(R.string.begginer1_title)
			buttonThird.text = viewModel.getString(R.string.intermediate_title)
			buttonFourth.text = viewModel.getString(R.string.advanced_title)
			buttonFifth.text = viewModel.getString(R.string.certainly_title)

			buttonContinue.text = viewModel.getString(R.string.common_continue)
			buttonContinue.setOnClickListener { finish() }

			// The list order must match ActivityLevel.values(), since the stored level's enum
			// index picks the button; an index of five or more, or -1 when not found, throws.
			val checkingArray: ArrayList<MaterialButton> = arrayListOf(
				buttonFirst,
				buttonSecond,
				buttonThird,
				buttonFourth,
				buttonFifth
			)
			setButtonCheck(checkingArray, checkingArray[ActivityLevel.values().indexOf(viewModel.current)])
			checkingArray.forEach { viewButton ->
				viewButton.setOnClickListener { setButtonCheck(checkingArray, viewButton) }
			}
		}
		// The resource id is passed as a raw number straight to the speech call.
		viewModel.spell(2131952121)
		// setOnClickListener replaces the finish() listener set earlier, so only this back action
		// runs on Continue.
		binding.buttonContinue.setOnClickListener { onBackPressed() }
	}

	override fun onDestroy() {
		disposable.clear()
		super.onDestroy()
	}

	override fun onStop() {
		super.onStop()
		// Rotation also stops the activity, so speech keeps playing across it.
		if (!isChangingConfigurations) viewModel.pause()
	}

	companion object {
		private const val SHARING_FRAGMENT_TAG: String = "finishing_fragment"
	}
}
