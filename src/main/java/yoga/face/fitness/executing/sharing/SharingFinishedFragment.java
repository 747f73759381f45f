/*
 * Dialog that shows congratulation texts, counts a calorie label up from 0 to 50, and offers
 * share, close and dismiss actions. Its texts and share link come from SharingFinishedViewModel.
 * That view model is kept in this fragment's own ViewModel store through FragmentProvider and
 * ViewModelStoreProvider. The binding and the counter animator exist only between onCreateView and
 * onDestroyView. onDestroyView drops the binding and cancels the animator so that no frame update
 * writes to a destroyed view.
 */
package yoga.face.fitness.executing.sharing;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import yoga.face.fitness.executing.R;
import yoga.face.fitness.executing.databinding.FragmentFinishedSharingBinding;

public final class SharingFinishedFragment extends Hilt_SharingFinishedFragment {
	/**
	 * Resolved on the first getViewModel call, not in the constructor, so the ViewModel store is
	 * read only once the fragment is attached.
	 */
	private final Lazy viewModelLazy;
	/**
	 * Holds the animators started for the current view. onDestroyView cancels them, because their
	 * update listener calls getBinding, which throws once the binding is cleared.
	 */
	private final List<Animator> animatorsList;
	/**
	 * Non-null only from onCreateView until onDestroyView.
	 */
	private FragmentFinishedSharingBinding _binding;
	private final SharingFinishedViewModel getViewModel() {
		return (SharingFinishedViewModel)this.viewModelLazy.getValue();
	}

	private final FragmentFinishedSharingBinding getBinding() {
		FragmentFinishedSharingBinding binding = this._binding;
		// Throws NullPointerException when called before onCreateView or after onDestroyView.
		Intrinsics.checkNotNull(binding);
		return binding;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style has to be set here, before onCreateDialog builds the dialog that uses it.
		this.setStyle(2, R.style.a);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Each window step below reads getWindow again and is skipped when the dialog has no
		// window.
		Window window = dialog.getWindow();
		if (window != null) {
			window.setFlags(1024, 1024);
		}

		window = dialog.getWindow();
		if (window != null) {
			window.addFlags(2);
		}

		window = dialog.getWindow();
		if (window != null) {
			window.setLayout(-1, -1);
		}

		window = dialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams attributes = window.getAttributes();
			if (attributes != null) {
				// Dim level on a 0 to 1 scale for the content behind the dialog.
				attributes.dimAmount = 0.45F;
			}
		}

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this._binding = FragmentFinishedSharingBinding.inflate(inflater, container, false);
		LinearLayout root = this.getBinding().getRoot();
		return root;
	}

	@Override
	public void onDestroyView() {
		// The list is cleared after cancelling, so a recreated view starts with no leftover
		// animators that could touch the old binding.
		this._binding = null;
		Iterator<Animator> iterator = this.animatorsList.iterator();

		while(iterator.hasNext()) {
			Animator animator = iterator.next();
			animator.cancel();
		}

		this.animatorsList.clear();
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TextView label = this.getBinding().congratulationsLabel;
		// capitalize upper-cases only the first character, so a text of "well done" becomes "Well
		// done".
		label.setText(StringsKt.capitalize(this.getViewModel().getString(R.string.k)));
		label = this.getBinding().congratulationDetailsLabel;
		label.setText(this.getViewModel().getString(R.string.l));
		Button button = this.getBinding().buttonShare;
		button.setText(this.getViewModel().getString(R.string.c));
		label = this.getBinding().caloriesStaticLabel;
		label.setText(this.getViewModel().getString(R.string.h));
		AnimatorSet animatorSet = new AnimatorSet();
		// With the decelerate interpolator, the fraction at 1.5 s of the 3000 ms run is 1 - 0.5² =
		// 0.75. The integer evaluator then gives 0 + 0.75 × 50 = 37.5, truncated to 37, so the
		// label reads 37 halfway through.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{0, 50});
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public final void onAnimationUpdate(ValueAnimator animation) {
				// Reads the binding again on every frame. This is valid only while the view
				// exists, which the cancel in onDestroyView guarantees.
				TextView caloriesLabel = SharingFinishedFragment.this.getBinding().caloriesLabel;
				caloriesLabel.setText(String.valueOf(animation.getAnimatedValue()));
			}
		});
		animatorSet.playTogether(new Animator[]{valueAnimator});
		animatorSet.setDuration(TimeUnit.SECONDS.toMillis(3));
		DecelerateInterpolator interpolator = new DecelerateInterpolator();
		animatorSet.setInterpolator(interpolator);
		animatorSet.start();
		List<Animator> animators = this.animatorsList;
		// Registered here so onDestroyView can cancel it.
		animators.add(animatorSet);
		this.getBinding().buttonShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.SEND");
				// The shared text is only the link from the ViewModel, sent as plain text through
				// a chooser whose title is a localized string.
				intent.putExtra("android.intent.extra.TEXT", SharingFinishedFragment.this.getViewModel().getCaloriesSharingLink());
				intent.setType("text/plain");
				Intent chooser = Intent.createChooser(intent, SharingFinishedFragment.this.getViewModel().getString(R.string.g));
				SharingFinishedFragment.this.startActivity(chooser);
				// Dismissing right after starting the chooser is fine, because the chooser runs as
				// its own activity.
				SharingFinishedFragment.this.dismiss();
			}
		});
		button = this.getBinding().buttonClose;
		button.setText(this.getViewModel().getString(R.string.a));
		this.getBinding().buttonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				SharingFinishedFragment.this.dismiss();
			}
		});
		this.getBinding().buttonDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				SharingFinishedFragment.this.dismiss();
			}
		});
		LinearLayout root = this.getBinding().getRoot();
		// A tap on the root outside the card dismisses the dialog.
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				SharingFinishedFragment.this.dismiss();
			}
		});
		// Consume clicks on the card so they don't reach the root's dismiss listener.
		this.getBinding().cardView.setOnClickListener(NoOpClickListener.INSTANCE);
	}


	public SharingFinishedFragment() {
		// FragmentProvider returns this fragment and ViewModelStoreProvider reads its store. The
		// null factory producer makes the lazy use the fragment's default factory, which the Hilt
		// base class supplies.
		FragmentProvider fragmentProvider = new FragmentProvider(this);
		ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(fragmentProvider);
		this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharingFinishedViewModel.class), viewModelStoreProvider, null);
		this.animatorsList = new ArrayList<>();
	}
}
