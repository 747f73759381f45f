package app.util;

public final class RxErrorHandlerInstaller {
  public static final RxErrorHandlerInstaller INSTANCE;

  /** Install rx error handler. */
  public final void installErrorHandler() {
    // Hands over the single shared consumer; YogaApplication.onCreate calls this during start-up.
    j.b.a.i.a.y(UnhandledErrorConsumer.INSTANCE);
  }

  static {
    RxErrorHandlerInstaller instance = new RxErrorHandlerInstaller();
    INSTANCE = instance;
  }
}
