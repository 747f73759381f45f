package app.core2;

import yoga.face.fitness.db.yoga.entities.YogaWorkout;

import app.locale.LocaleRepository;

public final class WorkoutFormattingKt {
  public static final String getFormattedRepeating(YogaWorkout getFormattedRepeating, LocaleRepository localeRepository) {
    // A false getTiming() picks the first quantity id, otherwise the second; the repeating count
    // chooses the plural form.
    return localeRepository.getQuantityString(!getFormattedRepeating.getExercise().getTiming() ? 2131755008 : 2131755013, getFormattedRepeating.getWorkout().getRepeating());
  }
}
