/*
 * Formats a workout's repeat count with a locale plural: timed exercises use the seconds plural
 * and others the repetitions plural. For example, timing true with repeating 30 gives the seconds
 * string for 30.
 */
package app.core2;

import yoga.face.fitness.R;
import yoga.face.fitness.db.yoga.entities.YogaWorkout;

import app.locale.LocaleRepository;

public final class WorkoutFormattingKt {
  public static final String getFormattedRepeating(YogaWorkout getFormattedRepeating, LocaleRepository localeRepository) {
    return localeRepository.getQuantityString(!getFormattedRepeating.getExercise().getTiming() ? R.plurals.repetitions : R.plurals.seconds, getFormattedRepeating.getWorkout().getRepeating());
  }
}
