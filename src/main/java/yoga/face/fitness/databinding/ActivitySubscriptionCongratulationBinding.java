/*
 * Binds the views of the activity_subscription_congratulation layout. inflate creates the layout
 * and passes its root to bind, which finds seven views by id beneath the root and stores them,
 * with the root, in final fields. If any of the seven is absent, bind throws instead of returning
 * a partly filled holder, so every field a caller reads is non-null.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yoga.face.fitness.R;

public final class ActivitySubscriptionCongratulationBinding implements ViewBinding {
  /**
   * The ConstraintLayout root of the layout, returned by getRoot; bind casts its argument to this
   * type only at the end, so a root of another type throws ClassCastException after all seven
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFrameView;

  @NonNull
  public final AppCompatButton buttonContinue;

  /**
   * Looked up by id among the root's children like the other views, so it is a nested
   * ConstraintLayout apart from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView thanks;

  private ActivitySubscriptionCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomFrameView, @NonNull AppCompatButton buttonContinue,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView3,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView thanks) {
    this.rootView = rootView;
    this.bottomFrameView = bottomFrameView;
    this.buttonContinue = buttonContinue;
    this.constraintLayout = constraintLayout;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.thanks = thanks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionCongratulationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view here lets parent supply layout
    // params without the inflater attaching it; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_subscription_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionCongratulationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // id is updated before each lookup, so the break leaves it on the first view missing in this
    // order; if bottomFrameView and thanks were both absent, only bottomFrameView is named.
    missingId: {
      id = R.id.bottomFrameView;
      FrameLayout bottomFrameView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameView == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.thanks;
      TextView thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      return new ActivitySubscriptionCongratulationBinding((ConstraintLayout) rootView,
          bottomFrameView, buttonContinue, constraintLayout, imageView3, textView3, textView4,
          thanks);
    }
    // Converts the numeric id to its package-qualified resource name, for example the entry for
    // textView4, so the thrown message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
