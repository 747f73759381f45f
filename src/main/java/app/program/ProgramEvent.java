/*
 * Set of events the program and tips rows send to a ProgramEventListener. Events without data are
 * shared through an INSTANCE field. ProgramClicked and CardClicked carry a view and a program and
 * compare by value on both fields.
 */
package app.program;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.db.yoga.entities.YogaProgram;

public abstract class ProgramEvent {
        public ProgramEvent() {
        }

        /**
         * Event without data, shared through INSTANCE.
         */
        public static final class Dismissed extends ProgramEvent {
                public static final Dismissed INSTANCE = new Dismissed();

                public Dismissed() {
                        super();
                }
        }

        /**
         * Mutable event with public fields and no constructor that takes values, so both fields
         * start null until assigned; equals and hashCode below accept those nulls.
         */
        public static final class ProgramClicked extends ProgramEvent {
                public View view;
                public YogaProgram yogaProgram;

                public final YogaProgram getYogaProgram() {
                        return this.yogaProgram;
                }

                @Override
                public boolean equals(Object other) {
                        // The same reference is equal at once. Otherwise the other object must be
                        // a ProgramClicked whose view and program both match, and
                        // Intrinsics.areEqual treats two nulls as equal.
                        if (this != other) {
                                if (other instanceof ProgramClicked) {
                                        ProgramClicked programClicked = (ProgramClicked) other;
                                        if (Intrinsics.areEqual(this.view, programClicked.view) && Intrinsics.areEqual(this.yogaProgram, programClicked.yogaProgram)) {
                                                return true;
                                        }
                                }
                                return false;
                        }
                        return true;
                }

                @Override
                public int hashCode() {
                        View view = this.view;
                        // Hash is 31 times the view hash plus the program hash, with a null field
                        // counted as 0; a view hash of 2 and a program hash of 5 give 67.
                        int result = (view != null ? view.hashCode() : 0) * 31;
                        YogaProgram yogaProgram = this.yogaProgram;
                        return result + (yogaProgram != null ? yogaProgram.hashCode() : 0);
                }

                @Override
                public String toString() {
                        return "ProgramClicked(view=" + this.view + ", yogaProgram=" + this.yogaProgram + ")";
                }
        }

        /**
         * Sent when a program card's start button is tapped; both fields are final and must be
         * non-null at construction.
         */
        public static final class CardClicked extends ProgramEvent {
                public final View view;
                public final YogaProgram yogaProgram;

                public CardClicked(View view, YogaProgram yogaProgram) {
                        super();
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(yogaProgram, "yogaProgram");
                        this.view = view;
                        this.yogaProgram = yogaProgram;
                }

                public final YogaProgram getYogaProgram() {
                        return this.yogaProgram;
                }

                @Override
                public String toString() {
                        return "CardClicked(view=" + this.view + ", yogaProgram=" + this.yogaProgram + ")";
                }

                @Override
                public boolean equals(Object other) {
                        if (this != other) {
                                if (other instanceof CardClicked) {
                                        CardClicked cardClicked = (CardClicked) other;
                                        // Value equality on the tapped view and the program,
                                        // following the same rules as ProgramClicked.
                                        if (Intrinsics.areEqual(this.view, cardClicked.view) && Intrinsics.areEqual(this.yogaProgram, cardClicked.yogaProgram)) {
                                                return true;
                                        }
                                }
                                return false;
                        }
                        return true;
                }

                @Override
                public int hashCode() {
                        View view = this.view;
                        // Same 31-based hash as ProgramClicked; the null branches never run here
                        // because the constructor rejects null fields.
                        int result = (view != null ? view.hashCode() : 0) * 31;
                        YogaProgram yogaProgram = this.yogaProgram;
                        return result + (yogaProgram != null ? yogaProgram.hashCode() : 0);
                }
        }

        /**
         * Sent when the tips row's day button is tapped; the tips delegate sends only the shared
         * INSTANCE.
         */
        public static final class TipsDayClicked extends ProgramEvent {
                public static final TipsDayClicked INSTANCE = new TipsDayClicked();

                public TipsDayClicked() {
                        super();
                }
        }

        /**
         * Night-button counterpart of TipsDayClicked, also sent as INSTANCE.
         */
        public static final class TipsNightClicked extends ProgramEvent {
                public static final TipsNightClicked INSTANCE = new TipsNightClicked();

                public TipsNightClicked() {
                        super();
                }
        }
}
