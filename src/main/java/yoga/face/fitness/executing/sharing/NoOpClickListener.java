/*
 * Shared click listener that does nothing. Setting it makes a view clickable, so the view absorbs
 * taps.
 */
package yoga.face.fitness.executing.sharing;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
	public static final NoOpClickListener INSTANCE = new NoOpClickListener();

	@Override
	public final void onClick(View view) {
	}
}
