/*
 * Saves the progress of a suspended SwitchTransformCollector emit, so that resuming stores the
 * result, marks the label and calls emit again with this object.
 */
package app.details.loader;

import continuation.Continuation2;
import app.coroutine.ContinuationImpl;
import app.executing.coroutines.SwitchTransformCollector;

public final class YogaEntityNonNullContinuation extends ContinuationImpl {
  public final SwitchTransformCollector collector;
  public int label;
  /**
   * Keeps the value the continuation was resumed with, so emit can read it after re-entry.
   */
  public Object result;

  public YogaEntityNonNullContinuation(
      final SwitchTransformCollector flowCollector, final Continuation2 completion) {
    super(completion);
    this.collector = flowCollector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // the sign bit marks this continuation as being resumed
    this.label |= 0x80000000;
    return this.collector.emit(null, this);
  }
}
