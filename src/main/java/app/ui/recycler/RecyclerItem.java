/*
 * Base for list entries that hold a span size, a view type and a ViewHolder class; all three are
 * public and mutable and default to 0, 0 and null.
 */
package app.ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItem {
    public int spanSize;
    public int viewType;
    public Class<? extends RecyclerView.ViewHolder> viewHolderClass;

    public final int getSpanSize() {
        return this.spanSize;
    }

    public final Class<? extends RecyclerView.ViewHolder> getViewHolderClass() {
        return this.viewHolderClass;
    }

    public final int getViewType() {
        return this.viewType;
    }
}
