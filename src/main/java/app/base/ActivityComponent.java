/*
 * Activity-level object graph node that keeps no state except a reference to the application
 * component, so every dependency it hands out has to be reached through that parent. It implements
 * o9.b, q9.a_2 and one fragment component interface for each onboarding, main, subscription,
 * executing and research screen named in its declaration. This lets each fragment's injector cast
 * the same instance to the interface it needs. Instances are made only through the constructor;
 * nothing here creates or caches one.
 */
package app.base;

import done.DoneFragmentComponent;

import exercise.ExerciseFragmentComponent;

import goals.GoalsFragmentComponent;

import preloading.PreloadingFragmentComponent;

import progress.ProgressFragmentComponent;

import rest.RestFragmentComponent;

import results.ResultsFragmentComponent;

import summary.SummaryFragmentComponent;

import yoga.face.fitness.activities.exercisesset.ExercisesSetFragmentComponent;
import yoga.face.fitness.activities.main.blog.BlogFragmentComponent;
import yoga.face.fitness.activities.main.exercises.YogaExercisesFragmentComponent;
import yoga.face.fitness.activities.main.premium.PremiumFragmentComponent;
import yoga.face.fitness.activities.main.program.MainProgramFragmentComponent;
import yoga.face.fitness.activities.onboarding.OnboardingAgeFragmentComponent;
import yoga.face.fitness.activities.onboarding.OnboardingAwakeningFragmentComponent;
import yoga.face.fitness.activities.onboarding.OnboardingLiftingFragmentComponent;
import yoga.face.fitness.activities.onboarding.OnboardingStepFragmentComponent;
import yoga.face.fitness.activities.onboarding.OnboardingToningFragmentComponent;
import yoga.face.fitness.activities.onboarding.confirm.ConfirmFragmentComponent;
import yoga.face.fitness.activities.onboarding.facetype.FaceTypeFragmentComponent;
import yoga.face.fitness.activities.onboarding.loading.LoadingFragmentComponent;
import yoga.face.fitness.activities.onboarding.skin.SkinFragmentComponent;
import yoga.face.fitness.activities.research.ResearchFragmentComponent;
import yoga.face.fitness.activities.subscription.winter.SubscriptionFragmentComponent;

public final class ActivityComponent implements o9.b, q9.a_2, ExercisesSetFragmentComponent, BlogFragmentComponent, YogaExercisesFragmentComponent, PremiumFragmentComponent, MainProgramFragmentComponent, OnboardingAgeFragmentComponent, OnboardingAwakeningFragmentComponent, OnboardingLiftingFragmentComponent, OnboardingToningFragmentComponent, OnboardingStepFragmentComponent, ConfirmFragmentComponent, FaceTypeFragmentComponent, GoalsFragmentComponent, LoadingFragmentComponent, ResultsFragmentComponent, SkinFragmentComponent, SummaryFragmentComponent, PreloadingFragmentComponent, ResearchFragmentComponent, SubscriptionFragmentComponent, ProgressFragmentComponent, ExerciseFragmentComponent, RestFragmentComponent, DoneFragmentComponent {
    /**
     * Parent through which all bindings are reached; final, so it stays the object passed at
     * construction for the component's whole lifetime.
     */
    public final AppComponent appComponent;

    /**
     * A null argument is stored as is; nothing here checks it.
     */
    public ActivityComponent(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
