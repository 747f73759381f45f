/*
 * Builds a list adapter delegate that renders SkinTypeSelection rows and reports taps through the
 * listener given at construction. SkinTypeItemMatcher decides which entries the delegate handles.
 * SkinTypeBindingInflater and LayoutInflaterProvider create the row views, and the bind block
 * fills each row from its SkinType resources. A selected row cross-fades to the selected
 * background and gets white text; other rows get the plain background and the primary text color.
 * A tap does not change selection itself: the highlight moves only when the list is bound again
 * with new selected flags.
 */
package app.onboarding.skin;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yoga.face.fitness.R;
import yoga.face.fitness.databinding.ItemOnboardingSelectorBinding;

public final class SkinTypeDelegateFactory {
  /**
   * Receives the SkinType of the tapped row; its Unit result is ignored.
   */
  public final Function1<? super SkinType, Unit> changeListener;

  public SkinTypeDelegateFactory(Function1<? super SkinType, Unit> changeListener) {
    this.changeListener = changeListener;
  }

  public final com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<SkinTypeSelection>> buildDelegate() {
    return new com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(SkinTypeBindingInflater.INSTANCE, SkinTypeItemMatcher.INSTANCE,
        new Function1<AdapterDelegateViewBindingViewHolder<SkinTypeSelection, ItemOnboardingSelectorBinding>, Unit>() {
          @Override
          public Unit invoke(final AdapterDelegateViewBindingViewHolder<SkinTypeSelection, ItemOnboardingSelectorBinding> viewHolder) {
            // Runs on every bind, including rebinds that carry payloads. Payloads are ignored, so
            // each bind redraws the whole row.
            viewHolder.bind(new Function1<List<?>, Unit>() {
              @Override
              public Unit invoke(List<?> payloads) {
                viewHolder.getBinding().iconView.setImageResource(viewHolder.getItem().getItem().getDrawableRes());
                viewHolder.getBinding().textView.setText(viewHolder.getString(viewHolder.getItem().getItem().getLabelRes()));
                if (viewHolder.getItem().getSelected()) {
                  // The two layers start on the unselected background and fade to the selected
                  // one, so a newly selected row animates in.
                  TransitionDrawable transitionDrawable = new TransitionDrawable(
                      new Drawable[]{
                          ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.bg_filled_live_in_onboarding_selector),
                          ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.bg_filled_live_in_onboarding_selected),
                      }
                  );
                  // With cross-fade, the first layer fades out as the second fades in, instead of
                  // the second just drawing over it.
                  transitionDrawable.setCrossFadeEnabled(true);
                  viewHolder.getBinding().constraintBackgroundView.setBackground(transitionDrawable);
                  // Runs for 300 ms, and it replays whenever a selected row is bound again.
                  transitionDrawable.startTransition(300);
                } else {
                  // Set explicitly because recycled holders may still carry a selected background
                  // from an earlier item.
                  viewHolder.getBinding().constraintBackgroundView.setBackground(ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.bg_filled_live_in_onboarding_selector));
                }
                int textColor = viewHolder.getItem().getSelected() ? Color.WHITE : viewHolder.getColor(R.color.textPrimary);
                viewHolder.getBinding().textView.setTextColor(textColor);

                // The listener is replaced on each bind and reads getItem at click time, so a
                // recycled holder reports its current item.
                viewHolder.getBinding().selectingCardView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    changeListener.invoke(viewHolder.getItem().getItem());
                  }
                });
                return Unit.INSTANCE;
              }
            });
            return Unit.INSTANCE;
          }
        }, LayoutInflaterProvider.INSTANCE);
  }
}
