/*
 * Single shared NumberPicker listener whose callback has an empty body, so attaching it leaves the
 * picker's value changes unobserved.
 */
package yoga.face.fitness.activities.onboarding;

import android.widget.NumberPicker;

public final class NoOpValueChangeListener implements NumberPicker.OnValueChangeListener {
  public static final NoOpValueChangeListener INSTANCE = new NoOpValueChangeListener();

  public NoOpValueChangeListener() {
  }

  // Value changes are intentionally ignored.
  @Override
  public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
  }
}
