/*
 * Component that joins the singleton module with one ActivityRetainedComponent. Through its
 * injector interfaces it serves the blog, language, main, onboarding, preloading, rating, sharing,
 * subscription, tips and exercise-set activities. Its only behaviour is a(), which reports the
 * fully qualified names of the view-model classes this graph knows about. Both stored parents are
 * fixed at construction.
 */
package app.base;

import blog.BlogActivityInjector;

import app.executing.coroutines.ExecutorMarker;

import language.LanguageActivityInjector;

import main.MainActivityInjector;

import preloading.PreloadingActivityInjector;

import rating.RatingActivityInjector;

import sharing.SharingActivityInjector;

import tips.TipsActivityInjector;

import yoga.face.fitness.activities.exercisesset.ExercisesSetActivityInjector;
import yoga.face.fitness.activities.onboarding.OnboardingActivityInjector;
import yoga.face.fitness.activities.subscription.winter.SubscriptionActivityInjector;
import yoga.face.fitness.activities.subscription.winter.SubscriptionOfferActivityInjector;

import z6.f1_2;

public final class AppComponent implements o9.a_2, dagger.hilt.android.internal.lifecycle.b, dagger.hilt.android.internal.managers.i_2, q9.a_2, BlogActivityInjector, ExercisesSetActivityInjector, LanguageActivityInjector, MainActivityInjector, OnboardingActivityInjector, PreloadingActivityInjector, RatingActivityInjector, SubscriptionActivityInjector, SubscriptionOfferActivityInjector, TipsActivityInjector, ExecutorMarker, SharingActivityInjector {
    /**
     * Self reference kept next to the two parents; it always equals this.
     */
    public final AppComponent self = this;
    public final AppComponentImpl singletonModule;
    public final ActivityRetainedComponent activityRetainedModule;

    /**
     * Stores both parents as given, with no null checks.
     */
    public AppComponent(AppComponentImpl singletonModule2, ActivityRetainedComponent activityRetainedModule2) {
        singletonModule = singletonModule2;
        activityRetainedModule = activityRetainedModule2;
    }

    @Override
    public final f1_2 a() {
        // Returns what f1_2.q builds from 24 fully qualified view-model class names. Because these
        // are plain strings, renaming or moving a listed class, or adding a new view model, does
        // not change this list. The list must be edited by hand to stay in step with the classes.
        return f1_2.q("yoga.face.fitness.feature.preloading.ui.AbstractPreloadingViewModel", "yoga.face.fitness.activities.rating.AppRatingViewModel", "yoga.face.fitness.activities.blog.BlogActivityViewModel", "yoga.face.fitness.activities.main.blog.BlogViewModel", "yoga.face.fitness.executing.done.DoneTaskViewModel", "yoga.face.fitness.executing.exercise.ExecuteViewModel", "yoga.face.fitness.executing.details.ExecutingDetailsViewModel", "yoga.face.fitness.activities.language.LanguageViewModel", "yoga.face.fitness.activities.main.MainActivityViewModel", "yoga.face.fitness.activities.main.program.MainProgramViewModel", "yoga.face.fitness.activities.onboarding.facetype.OnboardingFaceTypeViewModel", "yoga.face.fitness.activities.onboarding.skin.OnboardingSkinViewModel", "yoga.face.fitness.activities.onboarding.OnboardingViewModel", "yoga.face.fitness.activities.preloading.PreloadingBottomSheetViewModel", "yoga.face.fitness.activities.main.premium.PremiumViewModel", "yoga.face.fitness.activities.research.ResearchViewModel", "yoga.face.fitness.executing.rest.RestExecutionViewModel", "yoga.face.fitness.executing.sharing.SharingFinishedViewModel", "yoga.face.fitness.activities.subscription.def.SubscriptionViewModel", "yoga.face.fitness.executing.TaskExecutionViewModel", "yoga.face.fitness.activities.tips.TipsViewModel", "yoga.face.fitness.activities.exercisesset.YogaExercisesDetailsViewModel", "yoga.face.fitness.activities.exercisesset.YogaExercisesSetViewModel", "yoga.face.fitness.activities.main.exercises.YogaExercisesViewModel");
    }
}
