/*
 * Enumerates the onboarding steps in declaration order. Each step carries a string key, a flag
 * saying whether progress is shown, and its own createFragment override that builds that step's
 * fragment. Every override constructs with new, so each call returns a separate fragment instance.
 * StepSwitchMaps indexes its tables by the ordinals of these constants.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;

import yoga.face.fitness.activities.onboarding.OnboardingAgeFragment;
import yoga.face.fitness.activities.onboarding.OnboardingAwakeningFragment;
import yoga.face.fitness.activities.onboarding.OnboardingLiftingFragment;
import yoga.face.fitness.activities.onboarding.OnboardingToningFragment;
import yoga.face.fitness.activities.onboarding.OnboardingWelcomeFragment;
import yoga.face.fitness.activities.onboarding.facetype.OnboardingFaceTypeFragment;
import yoga.face.fitness.activities.onboarding.loading.OnboardingLoadingFragment;
import yoga.face.fitness.activities.onboarding.skin.OnboardingSkinTypeFragment;

/**
 * Step names registry
 */
public enum OnboardingStep implements FragmentFactory {

    WELCOME("welcome") {
        @Override
        public Fragment createFragment() {
            return new OnboardingWelcomeFragment();
        }
    },
    /**
     * AWAKENING, TONING, LIFTING and AGE pass true for showProgress. WELCOME, SKINTYPE, FACETYPE
     * and LOADING use the one-argument constructor, so they get false.
     */
    AWAKENING("awakening", true) {
        @Override
        public Fragment createFragment() {
            return new OnboardingAwakeningFragment();
        }
    },
    TONING("toning", true) {
        @Override
        public Fragment createFragment() {
            return new OnboardingToningFragment();
        }
    },
    LIFTING("lifting", true) {
        @Override
        public Fragment createFragment() {
            return new OnboardingLiftingFragment();
        }
    },
    AGE("age", true) {
        @Override
        public Fragment createFragment() {
            return new OnboardingAgeFragment();
        }
    },
    SKINTYPE("skin") {
        @Override
        public Fragment createFragment() {
            return new OnboardingSkinTypeFragment();
        }
    },
    FACETYPE("face") {
        @Override
        public Fragment createFragment() {
            return new OnboardingFaceTypeFragment();
        }
    },
    LOADING("loading") {
        @Override
        public Fragment createFragment() {
            return new OnboardingLoadingFragment();
        }
    };

    /**
     * The key does not always match the constant name: SKINTYPE's key is "skin" and FACETYPE's key
     * is "face".
     */
    public final String key;
    public final boolean showProgress;

    public final String getKey() {
        return key;
    }

    public final boolean getShowProgress() {
        return showProgress;
    }

    /**
     * Every constant reaches this constructor, either directly or through the one-argument form
     * below.
     */
    OnboardingStep(String key, boolean showProgress) {
        this.key = key;
        this.showProgress = showProgress;
    }

    /**
     * Defaults showProgress to false. For example, WELCOME("welcome") ends with key "welcome" and
     * showProgress false.
     */
    OnboardingStep(String key) {
        this(key, false);
    }
}
