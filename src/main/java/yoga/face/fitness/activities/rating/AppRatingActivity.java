/*
 * Shows a dimmed rating dialog with five stars, a send button and a close button. Tapping a star
 * fills every star up to it, stores that count in rating and reveals send. Send logs the rating,
 * then opens the store page for 5 stars or the support URL otherwise, and then closes and calls
 * setSent on the view model. isQuitNeeded, read from the launching intent, chooses between a plain
 * finish and one that waits for the exit transition. The view model is obtained lazily through the
 * two provider lambdas.
 */
package yoga.face.fitness.activities.rating;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.yoga.model.analytics.AnalyticsEvent;

import yoga.face.fitness.R;

public final class AppRatingActivity extends Hilt_AppRatingActivity {

	private static final String kValueQuitNeeded = ":daily:rating:quit:needed";
	public static final Companion Companion = new Companion(null);
	private boolean isQuitNeeded;
	/**
	 * Holds the star count, 1 to 5, after a tap; it stays 0 if send is pressed first, which takes
	 * the support branch.
	 */
	private int rating;

	private final Lazy viewModelLazy;

	public AppRatingActivity() {
		// ViewModelLazy calls the store and factory providers only on the first getValue, after
		// onCreate and injection, so no view model exists while this constructor runs.
		final var factoryProducer = new ViewModelFactoryProvider(this);
		this.viewModelLazy = new ViewModelLazy<>(
				Reflection.getOrCreateKotlinClass(AppRatingViewModel.class),
				new ViewModelStoreProvider(this),
				factoryProducer
		);
	}

	@Override
	public void onBackPressed() {
		this.doQuit();
	}

	private void doQuit() {
		// When true, the activity finishes at once; when false, finishAfterTransition plays any
		// exit transition before finishing.
		if (this.isQuitNeeded) {
			this.finish();
		} else {
			ActivityCompat.finishAfterTransition(this);
		}
	}

	private void clickClose() {
		this.doQuit();
	}

	private void clickSend() {
		this.getViewModel().logEvent(new AnalyticsEvent.RatingEvent(String.valueOf(this.rating)));
		// Any rating other than 5, including 0, goes to the support form; for example, rating 4
		// opens getAppSupportUrl with a VIEW intent.
		if (this.rating != 5) {
			try {
				this.startActivity(
						new Intent("android.intent.action.VIEW",
						Uri.parse(this.getViewModel().getAppSupportUrl()))
				);
			} catch (Exception ignored) {
			}

			// A failure to open the URL, such as no app handling the VIEW intent, is ignored, and
			// the dialog still closes.
			this.doQuit();
		} else {

			try {
				final var marketIntent = new Intent("android.intent.action.VIEW");

				// A store app handles the market scheme; if starting it throws, the catch retries
				// with the web URL.
				marketIntent.setData(Uri.parse("market://details?id=" + this.getPackageName()));

				ContextCompat.startActivity(this, marketIntent, null);
			} catch (Throwable e) {

				final var playStoreIntent = new Intent("android.intent.action.VIEW");

				playStoreIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName()));

				// This call is outside any try, so if it also throws, the toast, doQuit and
				// setSent are skipped.
				ContextCompat.startActivity(this, playStoreIntent, null);
			}

			Toast.makeText(
					this,
					R.string.app_rating_awesome,
					Toast.LENGTH_SHORT
			).show();
			this.doQuit();
		}

		// Runs after doQuit because finish only schedules teardown; both branches reach it unless
		// a start call throws.
		this.getViewModel().setSent();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the dimAmount of 0.55 set below
		// darkens the screen behind this window. Both are applied before super.onCreate and
		// setContentView.
		this.getWindow().addFlags(2);
		final var window = this.getWindow();
		Intrinsics.checkNotNullExpressionValue(window, "window");
		window.getAttributes().dimAmount = 0.55f;

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_daily_rating);

		final var intent = this.getIntent();

		// A null intent or a missing extra gives false, so doQuit then uses finishAfterTransition.
		final var temporarilyIsQuitNeeded = intent != null
				? intent.getBooleanExtra(
						kValueQuitNeeded,
						false
				)
				: false;

		this.isQuitNeeded = temporarilyIsQuitNeeded;

		// A single listener serves all five stars and tells them apart by view id.
		final var starsListener = new RatingStarsClickListener();

		((ImageView)this.findViewById(R.id.ratingStar1)).setOnClickListener(starsListener);
		((ImageView)this.findViewById(R.id.ratingStar2)).setOnClickListener(starsListener);
		((ImageView)this.findViewById(R.id.ratingStar3)).setOnClickListener(starsListener);
		((ImageView)this.findViewById(R.id.ratingStar4)).setOnClickListener(starsListener);
		((ImageView)this.findViewById(R.id.ratingStar5)).setOnClickListener(starsListener);

		// Keeps taps on the card from reaching the dismissing background.
		((CardView)this.findViewById(R.id.ratingCard)).setOnClickListener(NoOpClickListener.instance);

		((RelativeLayout)this.findViewById(R.id.rootLayout)).setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View it) {
				// A tap outside the card finishes with the transition whatever isQuitNeeded holds,
				// and it neither logs nor calls setSent.
				ActivityCompat.finishAfterTransition(AppRatingActivity.this);
			}
		});

		((AppCompatButton)this.findViewById(R.id.clickSend)).setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View it) {
				AppRatingActivity.this.clickSend();
			}
		});

		((ImageButton)this.findViewById(R.id.closeButton)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				AppRatingActivity.this.clickClose();
			}
		});
	}

	private  AppRatingViewModel getViewModel() {
		// The first call creates or fetches the view model from the activity's store using the
		// Hilt-wrapped default factory.
		return (AppRatingViewModel)this.viewModelLazy.getValue();
	}

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * Inner class, so it can write rating and reach the activity's views.
	 */
	public final class RatingStarsClickListener implements View.OnClickListener {

		public final int starEmptyRes;
		public final int starFilledRes;

		public RatingStarsClickListener() {
			this.starEmptyRes = R.drawable.star_empty;
			this.starFilledRes = R.drawable.star_fill;
		}

		@Override
		public void onClick(
				final View view
		) {
			Intrinsics.checkNotNullParameter(view, "view");

			((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar1))
					.setImageResource(this.starEmptyRes);
			((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar2))
					.setImageResource(this.starEmptyRes);
			((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar3))
					.setImageResource(this.starEmptyRes);
			((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar4))
					.setImageResource(this.starEmptyRes);
			((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar5))
					.setImageResource(this.starEmptyRes);

			// All five stars were reset to empty above; the matching branch below fills stars 1 to
			// n and sets rating to n. For example, tapping star 3 fills stars 1 to 3 and leaves 4
			// and 5 empty.
			final var viewId = view.getId();

			if (viewId == R.id.ratingStar1) {

				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar1))
						.setImageResource(this.starFilledRes);

				AppRatingActivity.this.rating = 1;
			}

			if (viewId == R.id.ratingStar2) {

				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar1))
						.setImageResource(this.starFilledRes);
				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar2))
						.setImageResource(this.starFilledRes);

				AppRatingActivity.this.rating = 2;
			}

			if (viewId == R.id.ratingStar3) {

				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar1))
						.setImageResource(this.starFilledRes);
				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar2))
						.setImageResource(this.starFilledRes);
				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar3))
						.setImageResource(this.starFilledRes);

				AppRatingActivity.this.rating = 3;
			}

			if (viewId == R.id.ratingStar4) {

				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar1))
						.setImageResource(this.starFilledRes);
				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar2))
						.setImageResource(this.starFilledRes);
				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar3))
						.setImageResource(this.starFilledRes);
				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar4))
						.setImageResource(this.starFilledRes);

				AppRatingActivity.this.rating = 4;
			}

			if (viewId == R.id.ratingStar5) {

				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar1))
						.setImageResource(this.starFilledRes);
				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar2))
						.setImageResource(this.starFilledRes);
				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar3))
						.setImageResource(this.starFilledRes);
				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar4))
						.setImageResource(this.starFilledRes);
				((ImageView)AppRatingActivity.this.findViewById(R.id.ratingStar5))
						.setImageResource(this.starFilledRes);

				AppRatingActivity.this.rating = 5;
			}

			final var sender = (AppCompatButton)AppRatingActivity.this.findViewById(R.id.clickSend);

			Intrinsics.checkNotNullExpressionValue(
					sender,
					"this@AppRatingActivity.clickSend"
			);

			// Once shown, send stays visible; later taps only change which stars are filled and
			// the rating.
			if (sender.getVisibility() != View.VISIBLE) {

				final var sender1 = (AppCompatButton)AppRatingActivity.this.findViewById(R.id.clickSend);

				Intrinsics.checkNotNullExpressionValue(sender1,
						"this@AppRatingActivity.clickSend"
				);

				sender1.setVisibility(View.VISIBLE);
			}
		}
	}
}
