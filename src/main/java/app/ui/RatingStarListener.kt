/*
 * Handles taps on the five rating stars of AppRatingActivity. It empties every star, then fills
 * the stars from the first through the tapped one. It stores that count in the activity's rating
 * and makes the send button visible.
 */
package app.ui

import android.view.View
import yoga.face.fitness.R
import yoga.face.fitness.activities.rating.AppRatingActivity

class RatingStarListener(val activity: AppRatingActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		with(activity) {
			// All stars are reset first, so a lower pick after a higher one leaves no stale filled
			// stars; tapping star2 after star4 ends with exactly two filled.
			binding.star1.setImageResource(R.drawable.star_empty)
			binding.star2.setImageResource(R.drawable.star_empty)
			binding.star3.setImageResource(R.drawable.star_empty)
			binding.star4.setImageResource(R.drawable.star_empty)
			binding.star5.setImageResource(R.drawable.star_empty)

			// A view with none of the five star ids leaves every star empty and rating unchanged,
			// but still shows the send button.
			when (view.id) {
				R.id.star1 -> {
					binding.star1.setImageResource(R.drawable.star_fill)
					rating = 1
				}

				R.id.star2 -> {
					binding.star1.setImageResource(R.drawable.star_fill)
					binding.star2.setImageResource(R.drawable.star_fill)
					rating = 2
				}

				R.id.star3 -> {
					binding.star1.setImageResource(R.drawable.star_fill)
					binding.star2.setImageResource(R.drawable.star_fill)
					binding.star3.setImageResource(R.drawable.star_fill)
					rating = 3
				}

				R.id.star4 -> {
					binding.star1.setImageResource(R.drawable.star_fill)
					binding.star2.setImageResource(R.drawable.star_fill)
					binding.star3.setImageResource(R.drawable.star_fill)
					binding.star4.setImageResource(R.drawable.star_fill)
					rating = 4
				}

				R.id.star5 -> {
					binding.star1.setImageResource(R.drawable.star_fill)
					binding.star2.setImageResource(R.drawable.star_fill)
					binding.star3.setImageResource(R.drawable.star_fill)
					binding.star4.setImageResource(R.drawable.star_fill)
					binding.star5.setImageResource(R.drawable.star_fill)
					rating = 5
				}

			}
			// This listener only ever shows the button and never hides it; the check skips a
			// redundant visibility write.
			if (binding.clickSend.visibility != View.VISIBLE)
				binding.clickSend.visibility = View.VISIBLE
		}
	}
}
