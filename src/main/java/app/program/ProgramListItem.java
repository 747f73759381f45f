/*
 * Row model for the program list. Each subtype is one kind of row, and delegates pick rows by
 * testing the subtype with instanceof. Rows carry the LocaleRepository their delegate reads
 * strings from, passed up through the base constructor; the ad row passes null.
 */
package app.program;

import android.view.View;

import com.mopub.mobileads.MoPubView;

import app.locale.LocaleRepository;

import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.db.yoga.entities.YogaProgram;

 public abstract class ProgramListItem {
        /**
         * Shared by all rows; null for AdItem, whose constructor passes null.
         */
        public final LocaleRepository localeRepository;

        public final LocaleRepository getLocaleRepository() {
                return this.localeRepository;
        }

        public ProgramListItem(LocaleRepository localeRepository) {
                this.localeRepository = localeRepository;
        }
        public static final class AdItem extends ProgramListItem {
                public MoPubView adView;

                public final MoPubView getAdView() {
                        return this.adView;
                }

            /**
             * Constructor with no arguments; the ad view field stays null until assigned directly.
             */
            protected AdItem() {
                        super(null);
                }
        }

        /**
         * One program day as shown on a card: its zero-based index, length in seconds, completion
         * flag and the program to start.
         */
        public static final class ProgramDayItem extends ProgramListItem {
                public final int dayIndex;
                public final int durationSeconds;
                public final boolean completed;
                public final YogaProgram yogaProgram;

                public final int getDayIndex() {
                        return this.dayIndex;
                }

                public final boolean isCompleted() {
                        return this.completed;
                }

                public final int getDurationSeconds() {
                        return this.durationSeconds;
                }

                public final YogaProgram getYogaProgram() {
                        return this.yogaProgram;
                }

                /**
                 * The null checks run after super because Java requires the super call first; a
                 * null repository or program still throws before the object can be used.
                 */
                public ProgramDayItem(LocaleRepository localeRepository, YogaProgram yogaProgram, boolean isUnlocked, int dayIndex, int durationSeconds, boolean isCompleted) {
                        super(localeRepository);
                        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
                        Intrinsics.checkNotNullParameter(yogaProgram, "yogaProgram");
                        this.yogaProgram = yogaProgram;
                        this.dayIndex = dayIndex;
                        this.durationSeconds = durationSeconds;
                        this.completed = isCompleted;
                }
        }

        /**
         * Row for the tips card; it carries only the locale repository.
         */
        public static final class TipsItem extends ProgramListItem {
                public TipsItem(LocaleRepository localeRepository) {
                        super(localeRepository);
                        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
                }
        }

        /**
         * Row that wraps a View the caller has already built; the view must be non-null.
         */
        public static final class ViewItem extends ProgramListItem {
                public final View view;

                public final View getView() {
                        return this.view;
                }

                public ViewItem(View view, LocaleRepository localeRepository) {
                        super(localeRepository);
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
                        this.view = view;
                }
        }
}
