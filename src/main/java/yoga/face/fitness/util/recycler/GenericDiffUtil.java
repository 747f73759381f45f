/*
 * Feeds DiffUtil two snapshot lists and compares their entries. Identity is decided by runtime
 * class alone, and contents by the class check plus a subclass-supplied comparison. setNewItems
 * must run before a diff is calculated, because sizes and lookups read only the copied lists.
 */
package yoga.face.fitness.util.recycler;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class GenericDiffUtil<T extends RecyclerItem> extends DiffUtil.Callback {
    private final List<T> oldList = new ArrayList<T>();
    private final List<T> newList = new ArrayList<T>();

    public abstract boolean areContentTheSame(T item1, T item2);

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        RecyclerItem old = oldList.get(oldItemPosition);
        RecyclerItem now = newList.get(newItemPosition);

        KClass<?> clazz1 = Reflection.getOrCreateKotlinClass(old.getClass());
        KClass<?> clazz2 = Reflection.getOrCreateKotlinClass(now.getClass());

        // The class check short-circuits, so the casts and areContentTheSame only run for two
        // items of the same concrete class.
        return Intrinsics.areEqual(clazz1, clazz2) && areContentTheSame((T) old, (T) now);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        KClass<?> clazz1 = Reflection.getOrCreateKotlinClass(oldList.get(oldItemPosition).getClass());
        KClass<?> clazz2 = Reflection.getOrCreateKotlinClass(newList.get(newItemPosition).getClass());

        // Any two items of the same class count as the same item. DiffUtil then asks
        // areContentsTheSame whether that item needs rebinding.
        return Intrinsics.areEqual(clazz1, clazz2);
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    public final void setNewItems(List<? extends T> oldList, List<? extends T> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");

        // Copies both lists into this callback's own storage, so the adapter can clear and refill
        // its list after the diff without changing these snapshots.
        this.oldList.clear();
        this.oldList.addAll(oldList);

        this.newList.clear();
        this.newList.addAll(newList);
    }
}
