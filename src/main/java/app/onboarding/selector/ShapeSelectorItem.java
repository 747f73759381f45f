/*
 * Immutable pairing of a FaceShape with a selected flag. A null shape is rejected at construction,
 * and changing the selection requires a new instance.
 */
package app.onboarding.selector;

import kotlin.jvm.internal.Intrinsics;

public final class ShapeSelectorItem {

    public final FaceShape item;
    public final boolean selected;

    public final FaceShape getItem() {
        return this.item;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public ShapeSelectorItem(FaceShape item, boolean selected) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.selected = selected;
    }
}
