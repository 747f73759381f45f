/*
 * Models view states as two nested subclasses. Force holds the step to show and compares by that
 * step's value. Empty has no fields and is used through its shared INSTANCE.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewState {

    public ViewState() {
    }

    /**
     * This marker overload only delegates to the no-argument constructor; Empty calls it with
     * null.
     */
    public ViewState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final class Force extends ViewState {

        public OnboardingStep view;

        public final OnboardingStep getView() {
            return this.view;
        }

        @Override
        public boolean equals(Object o) {
            // Two values are equal when they are the same instance, or when the other is a Force
            // with a matching view. Intrinsics.areEqual treats two null views as equal.
            if (this != o) {
                if (o instanceof Force) {
                    Force other = (Force) o;
                    if (Intrinsics.areEqual(this.view, other.view)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            OnboardingStep step = this.view;
            // A null view hashes to 0, which stays consistent with equals treating two null views
            // as equal.
            return step != null ? step.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Force(view=" + this.view + ")";
        }
    }

    public static final class Empty extends ViewState {
        public static final Empty INSTANCE;

        public Empty() {
            super(null);
        }

        static {
            ViewState.Empty empty = new ViewState.Empty();
            INSTANCE = empty;
        }
    }
}
