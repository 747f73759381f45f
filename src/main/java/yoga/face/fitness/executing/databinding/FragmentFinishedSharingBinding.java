/*
 * Binds the views of the finished-sharing layout to typed fields, so callers reach its buttons,
 * labels and card without repeated lookups. Callers get an instance from inflate, which inflates
 * the layout and hands its root to bind, or they call bind on a view that is already inflated.
 * bind looks up eight child views in a fixed order and either builds the binding from all of them
 * or throws, naming the first id it could not find.
 */
package yoga.face.fitness.executing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import yoga.face.fitness.executing.R;

public final class FragmentFinishedSharingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final ImageButton buttonDismiss;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final TextView caloriesLabel;

  @NonNull
  public final TextView caloriesStaticLabel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView congratulationDetailsLabel;

  @NonNull
  public final TextView congratulationsLabel;

  private FragmentFinishedSharingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull ImageButton buttonDismiss,
      @NonNull MaterialButton buttonShare, @NonNull TextView caloriesLabel,
      @NonNull TextView caloriesStaticLabel, @NonNull CardView cardView,
      @NonNull TextView congratulationDetailsLabel, @NonNull TextView congratulationsLabel) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDismiss = buttonDismiss;
    this.buttonShare = buttonShare;
    this.caloriesLabel = caloriesLabel;
    this.caloriesStaticLabel = caloriesStaticLabel;
    this.cardView = cardView;
    this.congratulationDetailsLabel = congratulationDetailsLabel;
    this.congratulationsLabel = congratulationsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishedSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not resolved against any container and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishedSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand makes the inflater return the layout's own root rather
    // than the parent, which bind needs for its LinearLayout cast; attachToParent set to true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_finished_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishedSharingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so control reaches the
    // error path with id still set to the lookup that failed.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonDismiss;
      ImageButton buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.caloriesLabel;
      TextView caloriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLabel == null) {
        break missingId;
      }

      id = R.id.caloriesStaticLabel;
      TextView caloriesStaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (caloriesStaticLabel == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.congratulationDetailsLabel;
      TextView congratulationDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (congratulationDetailsLabel == null) {
        break missingId;
      }

      id = R.id.congratulationsLabel;
      TextView congratulationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsLabel == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentFinishedSharingBinding((LinearLayout) rootView, buttonClose, buttonDismiss,
          buttonShare, caloriesLabel, caloriesStaticLabel, cardView, congratulationDetailsLabel,
          congratulationsLabel);
    }
    // Turns the numeric id into its resource name for the message; for example, if buttonShare is
    // absent, id is R.id.buttonShare and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
