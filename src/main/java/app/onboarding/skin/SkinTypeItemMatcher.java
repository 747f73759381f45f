/*
 * Tells the delegate to take an entry only when it is a SkinTypeSelection; the list and position
 * are ignored.
 */
package app.onboarding.skin;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class SkinTypeItemMatcher implements Function3<Object, List<?>, Integer, Boolean> {
  public static final SkinTypeItemMatcher INSTANCE = new SkinTypeItemMatcher();

  @Override
  public Boolean invoke(Object item, List<?> items, Integer position) {
    return item instanceof SkinTypeSelection;
  }
}
