/*
 * Recycler adapter for RecyclerItem values. Each item supplies its layout, which doubles as the
 * view type, and a view holder class that is built by reflection from a constructor taking a View.
 * submitList diffs the shown list against the new one using the shared GenericDiffUtil, swaps in
 * the new contents, then dispatches granular change events. Subclasses fill holders through
 * bindViewHolder, which gets the item and its position.
 */
package yoga.face.fitness.util.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.RecyclerItem;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public abstract class GenericRecyclerView<T extends RecyclerItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final GenericDiffUtil<T> diffUtil;

    /**
     * Items currently shown; only submitList replaces them.
     */
    private final List<T> dataList;

    /**
     * Built lazily from the first parent's context and reused for every later holder.
     */
    private LayoutInflater layoutInflater;

    public abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder, T t, int i);

    public GenericRecyclerView(GenericDiffUtil<T> diffUtil) {
        Intrinsics.checkNotNullParameter(diffUtil, "diffUtil");
        this.diffUtil = diffUtil;
        this.dataList = new ArrayList<T>();
    }

    public int getItemCount() {
        return this.dataList.size();
    }

    public int getItemViewType(int position) {
        // The layout doubles as the view type, so every item sharing a layout must also share its
        // view holder class.
        return ((RecyclerItem)this.dataList.get(position)).getViewType();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        this.bindViewHolder(viewHolder, dataList.get(i), i);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeGiven) {
        try {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Created once, on the first holder request.
            if (this.layoutInflater == null) {
                Context context = parent.getContext();

                LayoutInflater layoutInflater = LayoutInflater.from(context);

                Intrinsics.checkNotNullExpressionValue(layoutInflater, "LayoutInflater.from(parent.context)");
                this.layoutInflater = layoutInflater;
            }
            // The first current item whose layout equals the requested type supplies the holder
            // class for that whole type.
            for (T t2 : this.dataList) {
                // Example: a request for type X scans dataList and uses the first item whose
                // layout is X. An item of that type must therefore be in the list when the holder
                // is created.
                if (t2.getViewType() == typeGiven) {
                    LayoutInflater layoutInflater2 = this.layoutInflater;
                    if (layoutInflater2 != null) {
                        // The type is a layout resource id, so it is inflated directly. Passing
                        // false for attach leaves adding the view to RecyclerView.
                        View inflatedView = layoutInflater2.inflate(t2.getViewType(), parent, false);
                        Class<?> cls = t2.getViewHolderClass();
                        // The holder class must declare a constructor taking exactly one View.
                        // Otherwise the lookup throws NoSuchMethodException, which the catch
                        // rethrows unwrapped.
                        Constructor<?> constructor = cls.getDeclaredConstructor(View.class);

                        Object newInstance = constructor.newInstance(inflatedView);
                        Intrinsics.checkNotNullExpressionValue(newInstance, "filteredInstance.viewHol…newInstance(inflatedView)");
                        return (RecyclerView.ViewHolder) newInstance;
                    }
                }
            }

            // Reached when no current item has the requested layout.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        } catch (Throwable thrown) {
            // Checked reflection exceptions reach the caller as they are, without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    public final void submitList(List<? extends T> newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");

        // The old snapshot is the list still on screen, so the diff compares what is shown with
        // what is coming.
        this.diffUtil.setNewItems(this.dataList, newList);

        // Passing true asks DiffUtil to detect moved items as well, which costs more computation.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(this.diffUtil, true);

        Intrinsics.checkNotNullExpressionValue(diffResult, "DiffUtil.calculateDiff(diffUtil, true)");
        // Contents are swapped before dispatching, because the dispatched notifications make
        // RecyclerView read counts and bind from dataList.
        this.dataList.clear();
        this.dataList.addAll(newList);
        diffResult.dispatchUpdatesTo(this);

    }

    // Rethrows any throwable, checked reflection exceptions included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the throwable is thrown unchanged while the
        // compiler treats it as unchecked. The return type only lets callers write throw.
        throw (E) thrown;
    }

}
