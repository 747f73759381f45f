/*
 * Preloading UI state; Item carries one preloadable item with its loading flag and progress value.
 */
package app.preloading.model;

public abstract class PreloadingState {
  public PreloadingState() {}

  public static final class Item extends PreloadingState {
    public final PreloadingDto item;

    public final boolean isLoading;

    public final float progress;

    public Item(PreloadingDto item, boolean isLoading, float progress) {
      super();
      this.item = item;
      this.isLoading = isLoading;
      this.progress = progress;
    }

    public final PreloadingDto getItem() {
      return this.item;
    }

    public final boolean isLoading() {
      return this.isLoading;
    }

    public final float getProgress() {
      return this.progress;
    }

    // Items are matched by the preloaded item's id, not the whole item
    @Override
    public boolean equals(Object other) {
      // Any non-Item, including null, is unequal. Progress is compared with ==, so 0.0 and -0.0
      // match while NaN never equals itself.
      Item item = other instanceof Item ? (Item)other : null;
      return (item != null &&
        item.item.getId() == this.item.getId() &&
        isLoading == ((Item)other).isLoading &&
        progress == ((Item)other).progress);
    }

    @Override
    public int hashCode() {
      PreloadingDto item = this.item;
      int result = (item != null ? Long.hashCode(item.getId()) : 0) * 31;
      int loading = this.isLoading ? 1 : 0;
      // Adds 1 for loading and 0 otherwise, and maps -0.0 progress to 0.0 before taking its bits.
      // This keeps the hash in step with equals, which treats the two zeros as equal.
      return (result + (loading != 0 ? 1 : loading)) * 31 + Float.floatToIntBits(this.progress == 0.0f ? 0.0f : this.progress);
    }

    @Override
    public String toString() {
      return "Item(item=" + this.item + ", isLoading=" + this.isLoading + ", progress=" + this.progress + ")";
    }
  }
}
