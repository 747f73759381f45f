/*
 * Records where a suspended SwitchTransformCollector emit stopped. Each resume saves the incoming
 * result, sets the label's sign bit and re-enters emit with this continuation.
 */
package app.details.loader;

import continuation.Continuation2;
import app.coroutine.ContinuationImpl;
import app.executing.coroutines.SwitchTransformCollector;

public final class DataNullableContinuation extends ContinuationImpl {
  /**
   * Final, so every resume calls emit on the collector this continuation was created for.
   */
  public final SwitchTransformCollector collector;
  public int label;
  public Object result;

  public DataNullableContinuation(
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
