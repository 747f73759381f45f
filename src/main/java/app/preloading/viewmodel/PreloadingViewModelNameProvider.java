/*
 * Injection provider for that class name.
 */
package app.preloading.viewmodel;

import javax.inject.Provider;

public final class PreloadingViewModelNameProvider implements Provider<String> {
  @Override
  public String get() {
    return provideClassName();
  }

  public static String provideClassName() {
    String className = PreloadingViewModelClassName.getClassName();
    // Fails with a NullPointerException on a null name rather than injecting null.
    dagger.internal.Preconditions.checkNotNullFromProvides(className);
    return className;
  }
}
