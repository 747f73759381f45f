/*
 * Models exercise progress as one of two immutable value types: a current day number or a finish
 * date. Equality and hashing look only at the carried value, so two states with the same day or
 * the same date compare equal and behave alike as map keys.
 */
package app.exercises;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProgressState {
    public final static class Day extends ProgressState {
        public final int day;

        public Day(int day) {
            this.day = day;
        }

        public final int getDay() {
            return day;
        }

        @Override
        public boolean equals(Object o) {
            // Identity short-circuits; otherwise only another Day with the same number is equal,
            // e.g. Day(3) equals Day(3) but not Day(4) or any Finished.
            if (this != o) {
                if (o instanceof Day) {
                    Day other = (Day)o;
                    if (this.day == other.day) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.day);
        }

        @Override
        public String toString() {
            return "Day(day=" + this.day + ")";
        }
    }

    public static final class Finished extends ProgressState {
        public final Date date;

        public Finished(Date date) {
            super();
            // A null date throws here, so date is never null afterwards. Date is mutable, so
            // changing it after construction changes this state's hash code and equality.
            Intrinsics.checkNotNullParameter(date, "date");
            this.date = date;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Finished) {
                    Finished other = (Finished)o;
                    if (Intrinsics.areEqual(this.date, other.date)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Date value = this.date;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Finished(date=" + this.date + ")";
        }
    }
}
