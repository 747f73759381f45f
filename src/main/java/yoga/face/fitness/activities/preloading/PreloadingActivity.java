/*
 * Implements the navigation callbacks of AbstractPreloadingActivity: details open in a bottom
 * sheet, and a workout starts TaskExecutorActivity. Companion builds the intent that launches this
 * screen.
 */
package yoga.face.fitness.activities.preloading;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.executing.TaskExecutorActivity;
import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingActivity;

public final class PreloadingActivity extends Hilt_PreloadingActivity {

	public static final Companion Companion = new Companion(null);

	@Override
	public void openDetails(
			final long workoutId,
			final String uuid
	) {
		Intrinsics.checkNotNullParameter(uuid, "uuid");
		final var bottomSheetFragment = PreloadingBottomSheetFragment.Companion.newInstance(
				workoutId,
				uuid
		);
		// A random UUID tag never matches an existing fragment, so each call shows a new sheet.
		bottomSheetFragment.show(
				getSupportFragmentManager(),
				UUID.randomUUID().toString()
		);
	}

	@Override
	public void openWorkout(
			final long workoutId,
			final int level
	) {
		// The int cast keeps only the low 32 bits of workoutId, so 4294967297L becomes 1.
		startActivity(
				TaskExecutorActivity.Companion.createIntent(this, (int) workoutId, level)
		);
	}

	public static final class Companion {
		public Companion() {}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final Intent createIntent(
				final Context context,
				final long workoutId,
				final int level
		) {
			Intrinsics.checkNotNullParameter(context, "context");
			// Passes the explicit intent with workoutId and level to the base class helper, which
			// returns the intent to launch.
			return AbstractPreloadingActivity.Companion.createIntent(
					new Intent(context, PreloadingActivity.class),
					workoutId,
					level
			);
		}
	}
}
