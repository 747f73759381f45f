/*
 * Continuation for a suspended SwitchTransformCollector emit: on resume it records the result,
 * flags the label and re-enters emit with itself.
 */
package app.details.loader;

import continuation.Continuation2;
import app.coroutine.ContinuationImpl;
import app.executing.coroutines.SwitchTransformCollector;

public final class YogaEntityContinuation extends ContinuationImpl {
  public final SwitchTransformCollector collector;
  /**
   * Only the sign bit is set here; the other bits are left untouched.
   */
  public int label;
  public Object result;

  public YogaEntityContinuation(SwitchTransformCollector collector, Continuation2 completion) {
    super(completion);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // the sign bit marks this continuation as being resumed
    this.label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
