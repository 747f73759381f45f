/*
 * Declares a single inject method that accepts an AppRatingActivity.
 */
package app.rating;

import yoga.face.fitness.activities.rating.AppRatingActivity;

public interface AppRatingInjector {
  void inject(AppRatingActivity activity);
}
