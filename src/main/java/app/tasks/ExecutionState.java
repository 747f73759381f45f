/*
 * Closed set of states for a running workout: ExerciseState for the exercise being performed,
 * RestState for the pause before the next one, and DoneState for the end. The two data-carrying
 * states are immutable value classes whose equals and hashCode compare every field, so two states
 * built from equal values are equal.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.db.yoga.entities.YogaWorkout;

public abstract class ExecutionState {

    /**
     * Identifies the exercise by program, day index and exercise position, and carries the workout
     * record with the repeat, timing and set values shown for it.
     */
    public static final class ExerciseState extends ExecutionState {
        public final int program;
        public final int dayIndex;
        /**
         * Has no getter; read the public field directly.
         */
        public final int exercise;
        public final YogaWorkout dto;
        /**
         * Display text kept alongside the numeric repeats; both take part in equality.
         */
        public final String repeatFormatted;
        public final int repeats;
        public final boolean isTiming;
        public final int time;
        public final int set;

        public ExerciseState(int program, int dayIndex, int exercise, YogaWorkout dto, String repeatFormatted,
                int repeats, boolean isTiming, int time, int set) {
            this.program = program;
            this.dayIndex = dayIndex;
            this.exercise = exercise;
            this.dto = dto;
            this.repeatFormatted = repeatFormatted;
            this.repeats = repeats;
            this.isTiming = isTiming;
            this.time = time;
            this.set = set;
        }

        public final int getDayIndex() {
            return dayIndex;
        }

        public final YogaWorkout getDto() {
            return dto;
        }

        public final int getProgram() {
            return program;
        }

        public final String getRepeatFormatted() {
            return repeatFormatted;
        }

        public final int getRepeats() {
            return repeats;
        }

        public final int getSet() {
            return set;
        }

        public final int getTime() {
            return time;
        }

        public final boolean isTiming() {
            return isTiming;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ExerciseState)) {
                return false;
            }
            ExerciseState other = (ExerciseState) o;
            // Reference fields go through Intrinsics.areEqual, which treats two nulls as equal,
            // and all nine fields must match.
            return program == other.program && dayIndex == other.dayIndex && exercise == other.exercise
                    && Intrinsics.areEqual(dto, other.dto)
                    && Intrinsics.areEqual(repeatFormatted, other.repeatFormatted) && repeats == other.repeats
                    && isTiming == other.isTiming && time == other.time && set == other.set;
        }

        @Override
        public int hashCode() {
            // A 31-multiplier hash over the same nine fields as equals, with null objects adding 0
            // and isTiming adding 1 or 0; for program 1, dayIndex 2, exercise 3 the seed is
            // ((1*31+2)*31+3)*31 = 31806 before dto is added, and int overflow simply wraps.
            int result = ((program * 31 + dayIndex) * 31 + exercise) * 31;
            result = (result + (dto != null ? dto.hashCode() : 0)) * 31;
            result = ((result + (repeatFormatted != null ? repeatFormatted.hashCode() : 0)) * 31 + repeats) * 31;
            return ((result + (isTiming ? 1 : 0)) * 31 + time) * 31 + set;
        }

        @Override
        public String toString() {
            // The printed label is ExecutorData, not the class name.
            return "ExecutorData(program=" + program + ", dayIndex=" + dayIndex + ", exercise=" + exercise
                    + ", dto=" + dto + ", repeatFormatted=" + repeatFormatted + ", repeats=" + repeats
                    + ", isTiming=" + isTiming + ", time=" + time + ", set=" + set + ")";
        }
    }

    /**
     * Carries nextPosition plus the same workout, repeat, timing and set values as ExerciseState,
     * without program, day or exercise indices.
     */
    public static final class RestState extends ExecutionState {
        public final int nextPosition;
        public final YogaWorkout dto;
        public final String repeatFormatted;
        public final int repeats;
        public final boolean isTiming;
        /**
         * Has no getter, unlike the other fields, yet still counts in equals and hashCode.
         */
        public final int time;
        public final int set;

        public RestState(int nextPosition, YogaWorkout dto, String repeatFormatted, int repeats,
                boolean isTiming, int time, int set) {
            this.nextPosition = nextPosition;
            this.dto = dto;
            this.repeatFormatted = repeatFormatted;
            this.repeats = repeats;
            this.isTiming = isTiming;
            this.time = time;
            this.set = set;
        }

        public final YogaWorkout getDto() {
            return dto;
        }

        public final int getNextPosition() {
            return nextPosition;
        }

        public final String getRepeatFormatted() {
            return repeatFormatted;
        }

        public final int getRepeats() {
            return repeats;
        }

        public final int getSet() {
            return set;
        }

        public final boolean isTiming() {
            return isTiming;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RestState)) {
                return false;
            }
            RestState other = (RestState) o;
            return nextPosition == other.nextPosition && Intrinsics.areEqual(dto, other.dto)
                    && Intrinsics.areEqual(repeatFormatted, other.repeatFormatted) && repeats == other.repeats
                    && isTiming == other.isTiming && time == other.time && set == other.set;
        }

        @Override
        public int hashCode() {
            // Same hash scheme as ExerciseState, seeded with nextPosition alone; for example
            // nextPosition 4 starts the value at 124.
            int result = nextPosition * 31;
            result = (result + (dto != null ? dto.hashCode() : 0)) * 31;
            result = ((result + (repeatFormatted != null ? repeatFormatted.hashCode() : 0)) * 31 + repeats) * 31;
            return ((result + (isTiming ? 1 : 0)) * 31 + time) * 31 + set;
        }

        @Override
        public String toString() {
            // The printed label is ExecutorRest.
            return "ExecutorRest(nextPosition=" + nextPosition + ", dto=" + dto + ", repeatFormatted="
                    + repeatFormatted + ", repeats=" + repeats + ", isTiming=" + isTiming + ", time=" + time
                    + ", set=" + set + ")";
        }
    }

    /**
     * Stateless end marker meant to be used through INSTANCE; equals is not overridden, so a
     * separately constructed instance is not equal to it.
     */
    public static final class DoneState extends ExecutionState {
        public static final DoneState INSTANCE = new DoneState();

        public DoneState() {
        }
    }
}
