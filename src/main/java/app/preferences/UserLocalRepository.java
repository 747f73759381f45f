/*
 * Holds user profile settings in memory and mirrors them into a private SharedPreferences file.
 * The constructor loads each value through its setter and maps stored ints and codes back to enum
 * constants, falling back to defaults. On first launch it randomly picks one of two weekly
 * subscription plans, saves it and reports the chosen variant to the analytics tracker. The
 * initialized flag, set last, keeps some setters from rewriting values during loading.
 * setTrainingLevel and setRemindersEnabled, however, write on every call, including during
 * construction.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.events.AnalyticsTracker;
import app.analytics.events.PrototypeLogger;

import app.yoga.model.EnergyLevel;
import app.yoga.model.SubscriptionPlan;
import app.yoga.model.analytics.AnalyticsProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import yoga.face.fitness.base.engine.localrepository.ProfileScope;

public final class UserLocalRepository implements PrototypeLogger {

    public final Context     context;
    public final AnalyticsTracker eventController;
    public final SharedPreferences prefs;

    /**
     * Stays false until the constructor finishes; setSubscription, setSessionCount and
     * setHintsEnabled persist only once it is true.
     */
    public boolean initialized;

    public int sessionCount;
    public boolean remindersEnabled;
    public boolean hintsEnabled;
    public EnergyLevel  trainingLevel;
    public SubscriptionPlan subscription;

    public UserLocalRepository(
            final Context context,
            final AnalyticsTracker eventController
    ) {
        this.context = context;
        this.eventController = eventController;
        this.prefs = context.getSharedPreferences("user_local_repository", Context.MODE_PRIVATE);

        // Initial values, which are overwritten below by the stored or fallback values.
        this.trainingLevel = EnergyLevel.ADRENALINE;
        this.subscription = SubscriptionPlan.NEW_WEEKLY_SUBSCRIPTION;

        // Read from the onboarding-passed key with a default of false; setRemindersEnabled writes
        // the value straight back because it ignores initialized.
        setRemindersEnabled(prefs.getBoolean(ProfileScope.OnboardingPassedScope.INSTANCE.getPrefName(), false));
        // The stored level number, 0 when the key is absent, is matched against each EnergyLevel's
        // getLevel; if no constant has that level, ADRENALINE is used.
        int age = this.prefs.getInt(ProfileScope.FeelingScope.INSTANCE.getPrefName(), 0);
        EnergyLevel experience = null;

        for (EnergyLevel value : EnergyLevel.values()) {
            if (value.getLevel() == age) {
                experience = value;
                break;
            }
        }

        // setTrainingLevel persists regardless of initialized, so the resolved level, including
        // the fallback, is written back.
        setTrainingLevel(experience != null ? experience : EnergyLevel.ADRENALINE);
        // A present key means a plan was chosen on an earlier launch; its stored code is mapped
        // back to a plan, with WEEKLY_SUBSCRIPTION used when no code matches.
        if (prefs.contains(ProfileScope.SubscriptionScope.INSTANCE.getPrefName())) {
            SubscriptionPlan current = null;
            for (SubscriptionPlan value : SubscriptionPlan.values()) {
                if (
                        Intrinsics.areEqual(
                                value.getCode(),
                                prefs.getString(ProfileScope.SubscriptionScope.INSTANCE.getPrefName(), null)
                        )
                ) {
                    current = value;
                    break;
                }
            }
            // Nothing is written here because initialized is still false.
            setSubscription(
                    current != null ? current : SubscriptionPlan.WEEKLY_SUBSCRIPTION
            );
        } else {
            // First launch: pick a subscription group at random, store it and report it
            boolean w = Random.Default.nextBoolean();
            // Each branch writes the key directly, since setSubscription skips persistence before
            // initialized is true.
            if (w) {
                this.prefs
                        .edit()
                        .putString(
                                ProfileScope.SubscriptionScope.INSTANCE.getPrefName(),
                                SubscriptionPlan.NEW_WEEKLY_SUBSCRIPTION.getCode()
                        )
                        .apply();
                setSubscription(SubscriptionPlan.NEW_WEEKLY_SUBSCRIPTION);
            } else {
                this.prefs
                        .edit()
                        .putString(
                                ProfileScope.SubscriptionScope.INSTANCE.getPrefName(),
                                SubscriptionPlan.WEEKLY_SUBSCRIPTION.getCode()
                        )
                        .apply();
                setSubscription(SubscriptionPlan.WEEKLY_SUBSCRIPTION);
            }
            // Maps the coin flip to the reported label: true pairs "new_week" with
            // NEW_WEEKLY_SUBSCRIPTION, and false pairs "default" with WEEKLY_SUBSCRIPTION.
            String variant = w ? "new_week" : "default";

            // Tracked only on this first-assignment path; later launches find the stored key and
            // skip it.
            this.eventController.track(
                    new AnalyticsProperty.WeekExperimentProperty(
                            variant
                    )
            );
        }

        setHintsEnabled(prefs.getBoolean(ProfileScope.RatingSentScope.INSTANCE.getPrefName(), false));

        setSessionCount(prefs.getInt(ProfileScope.LaunchCountScope.INSTANCE.getPrefName(), 0));

        // Set last, so the setters above only assign fields, except the two that always write.
        this.initialized = true;
    }


    public EnergyLevel getTrainingLevel() {
        return this.trainingLevel;
    }

    public int getSessionCount() {
        return this.sessionCount;
    }

    public boolean getRemindersEnabled() {
        return this.remindersEnabled;
    }

    public boolean getHintsEnabled() {
        return this.hintsEnabled;
    }

    /**
     * Persists the plan's code only after construction; calls made during loading just assign the
     * field.
     */
    public void setSubscription(SubscriptionPlan value) {
        this.subscription = value;
        if (this.initialized) {
            this.prefs
                    .edit()
                    .putString(
                            ProfileScope.SubscriptionScope.INSTANCE.getPrefName(),
                            this.subscription.getCode()
                    )
                    .apply();
        }
    }

    /**
     * Writes the level number on every call; trainingLevel is dereferenced, so a null value throws
     * NullPointerException before anything is stored.
     */
    public void setTrainingLevel(EnergyLevel value) {
        this.trainingLevel = value;
        prefs
                .edit()
                .putInt(ProfileScope.FeelingScope.INSTANCE.getPrefName(), trainingLevel.getLevel())
                .apply();
    }

    /**
     * Stores value as given, with no range check, and persists it only after construction.
     */
    public void setSessionCount(int  value) {
        this.sessionCount = value;
        if (!this.initialized) return;
        this.prefs
                .edit()
                .putInt(ProfileScope.LaunchCountScope.INSTANCE.getPrefName(), this.sessionCount)
                .apply();
    }

    public void setRemindersEnabled(boolean remindersEnabled) {
        this.remindersEnabled = remindersEnabled;
        prefs
                .edit()
                .putBoolean(ProfileScope.OnboardingPassedScope.INSTANCE.getPrefName(), this.remindersEnabled)
                .apply();
    }

    /**
     * Like setSessionCount, this assigns the field during loading and persists only once
     * initialized is true.
     */
    public void setHintsEnabled(boolean value) {
        this.hintsEnabled = value;
        if (!this.initialized) return;
        this.prefs
                .edit()
                .putBoolean(ProfileScope.RatingSentScope.INSTANCE.getPrefName(), this.hintsEnabled)
                .apply();
    }

}
