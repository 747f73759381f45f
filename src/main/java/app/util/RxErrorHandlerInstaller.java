/*
 * Singleton whose one method routes every RxJava error that cannot reach a subscriber to
 * UnhandledErrorConsumer, replacing any handler set before.
 */
package app.util;

public final class RxErrorHandlerInstaller {
  public static final RxErrorHandlerInstaller INSTANCE;

  /** Install rx error handler. */
  public final void installErrorHandler() {
    io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(UnhandledErrorConsumer.INSTANCE);
  }

  static {
    RxErrorHandlerInstaller instance = new RxErrorHandlerInstaller();
    INSTANCE = instance;
  }
}
