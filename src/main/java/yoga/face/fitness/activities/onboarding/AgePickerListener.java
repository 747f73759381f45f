/*
 * Forwards every NumberPicker value change, unchanged, to the static
 * OnboardingAgeFragment.onPickerValueChanged, keeping no state of its own.
 */
package yoga.face.fitness.activities.onboarding;

import android.widget.NumberPicker;

public final class AgePickerListener implements NumberPicker.OnValueChangeListener {

	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		OnboardingAgeFragment.onPickerValueChanged(picker, oldVal, newVal);
	}
	
}
