/*
 * Builds a list adapter delegate that renders each ShapeSelectorItem as a card showing its shape's
 * icon and label. ShapeItemPredicate picks the items it handles, and ShapeBindingInflater with
 * LayoutInflaterProvider create the row binding. ItemBinder registers a per-bind callback that
 * sets icon, text, background and tint from the item's selected flag. A tap passes the item's
 * FaceShape to the changeListener given at construction. The delegate keeps no selection state, so
 * the caller must submit new items to move the highlight.
 */
package app.onboarding.selector;

import yoga.face.fitness.R;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import yoga.face.fitness.databinding.ItemOnboardingSelectorBinding;

/**
 * Adapter delegate for the face shape selector; taps report the item's shape to the change listener.
 */
public final class ShapeSelectorDelegate {

    /**
     * Set once; every card's click listener reads it through getChangeListener, so all rows report
     * to the same callback.
     */
    public final Function1<FaceShape, Unit> changeListener;

    /**
     * Rejects a null listener immediately. The cast only narrows the wildcard generic type.
     */
    public ShapeSelectorDelegate(Function1<? super FaceShape, Unit> changeListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeListener, "changeListener");
        this.changeListener = (Function1<FaceShape, Unit>) changeListener;
    }

    /**
     * Each call builds a new delegate with a fresh ItemBinder, while the predicate and inflater
     * singletons are shared.
     */
    public final com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ShapeSelectorItem>> createAdapterDelegate() {
        ShapeBindingInflater bindingInflater = ShapeBindingInflater.INSTANCE;

        // Binds a selector item: icon, label, background, colours and click handling
        final class ItemBinder extends Lambda implements Function1 {
            /**
             * Runs once per created view holder. It binds no data itself; it registers
             * ItemContentBinder, which the holder runs on each bind against its current item.
             */
            public final void invoke(final AdapterDelegateViewBindingViewHolder<ShapeSelectorItem, ItemOnboardingSelectorBinding> holder) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$receiver");
                final class ItemContentBinder extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object payloads) {
                        invoke((List) payloads);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Re-reads holder.getItem() on every call because the holder is reused across
                     * items. The payload list is not consulted, so a partial rebind redraws the
                     * whole row.
                     */
                    public final void invoke(List<? extends Object> it) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        ImageView svg = ((ItemOnboardingSelectorBinding) holder.getBinding()).iconView;
                        svg.setImageResource(((ShapeSelectorItem) holder.getItem()).getItem().getIconRes());

                        TextView textView = ((ItemOnboardingSelectorBinding) holder.getBinding()).textView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.textView");
                        textView.setText(holder.getString(((ShapeSelectorItem) holder.getItem()).getItem().getLabelRes()));
                        int color;
                        TransitionDrawable transDrawable;
                        // A selected row gets a new TransitionDrawable on every bind. The 300 ms
                        // fade therefore replays whenever a selected row is rebound, not only when
                        // it first becomes selected.
                        if (((ShapeSelectorItem) holder.getItem()).getSelected()) {
                            // cross-fades from the idle background to the selected one
                            transDrawable = new TransitionDrawable(new Drawable[]{
                                    ContextCompat.getDrawable(holder.getContext(), R.drawable.bg_filled_live_in_onboarding_selector),
                                    ContextCompat.getDrawable(holder.getContext(), R.drawable.bg_filled_live_in_onboarding_selected)});
                            // With cross-fade on, the idle layer fades out while the selected
                            // layer fades in. Without it, the idle layer would stay drawn
                            // underneath.
                            transDrawable.setCrossFadeEnabled(true);
                            ViewGroup backgroundView = ((ItemOnboardingSelectorBinding) holder.getBinding()).constraintBackgroundView;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backgroundView, "binding.constraintBackgroundView");
                            backgroundView.setBackground(transDrawable);
                            transDrawable.startTransition(300);
                        } else {
                            // An unselected row gets the plain idle drawable. This replaces any
                            // transition left from an earlier bind of the same reused view.
                            ViewGroup backgroundView = ((ItemOnboardingSelectorBinding) holder.getBinding()).constraintBackgroundView;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backgroundView, "binding.constraintBackgroundView");
                            backgroundView.setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.bg_filled_live_in_onboarding_selector));
                        }

                        if (((ShapeSelectorItem) holder.getItem()).getSelected()) {
                            // As an ARGB int, -1 is 0xFFFFFFFF, opaque white. Selected rows use it
                            // for both the label and the icon tint.
                            color = -1;
                        } else {
                            // Unselected rows resolve the textPrimary color through the holder's
                            // context.
                            color = holder.getColor(R.color.textPrimary);
                        }

                        ((ItemOnboardingSelectorBinding) holder.getBinding()).textView.setTextColor(color);
                        ImageViewCompat.setImageTintList(((ItemOnboardingSelectorBinding) holder.getBinding()).iconView, ColorStateList.valueOf(color));
                        ((ItemOnboardingSelectorBinding) holder.getBinding()).selectingCardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // Reads the holder's item at click time, so the listener reports
                                // the shape the row currently shows.
                                getChangeListener(ShapeSelectorDelegate.this).invoke(((ShapeSelectorItem) holder.getItem()).getItem());
                            }
                        });
                    }

                    public ItemContentBinder() {
                        super(1);
                    }
                }
                holder.bind(new ItemContentBinder());
            }

            @Override
            public Object invoke(Object holder) {
                this.invoke((AdapterDelegateViewBindingViewHolder) holder);
                return Unit.INSTANCE;
            }

            public ItemBinder() {
                super(1);
            }
        }
        ItemBinder itemBinder = new ItemBinder();
        ShapeItemPredicate itemPredicate = ShapeItemPredicate.INSTANCE;
        LayoutInflaterProvider layoutInflaterProvider = LayoutInflaterProvider.INSTANCE;

        return new com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(bindingInflater, itemPredicate, itemBinder, layoutInflaterProvider);
    }

    /**
     * Static accessor the inner click listener uses to reach the enclosing delegate's
     * changeListener.
     */
    public static final Function1 getChangeListener(ShapeSelectorDelegate $this) {
        return $this.changeListener;
    }
}
