/*
 * Holds one skin type and its selected flag. It is immutable, so changing the selection means
 * building new instances.
 */
package app.onboarding.skin;

public final class SkinTypeSelection {
  public final SkinType item;
  public final boolean selected;

  public SkinTypeSelection(SkinType item, boolean selected) {
    this.item = item;
    this.selected = selected;
  }

  public final SkinType getItem() {
    return item;
  }

  public final boolean getSelected() {
    return selected;
  }
}
