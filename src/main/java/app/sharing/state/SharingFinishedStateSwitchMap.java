/*
 * Maps each ExecutionState ordinal to a small case number, filled once when the class loads.
 */
package app.sharing.state;

import app.sharing.ExecutionState;

// Ordinal lookup table used by switches over ExecutionState
public final class SharingFinishedStateSwitchMap {
  public static final int[] $SwitchMap$app$sharing$ExecutionState = new int[ExecutionState.values().length];

  static {
    // ONGOING is 1, PAUSE is 2 and FINISHED is 3; any other constant keeps the default 0.
    $SwitchMap$app$sharing$ExecutionState[ExecutionState.ONGOING.ordinal()] = 1;
    $SwitchMap$app$sharing$ExecutionState[ExecutionState.PAUSE.ordinal()] = 2;
    $SwitchMap$app$sharing$ExecutionState[ExecutionState.FINISHED.ordinal()] = 3;
  }
}
