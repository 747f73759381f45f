/*
 * Abstract Hilt FragmentComponent type that implements every fragment-level injector, binder,
 * callback, visitor and marker interface imported here. These cover blog, exercises, premium and
 * program screens, every onboarding screen, preloading, subscription and gift suggestion, workout
 * execution and rest, sharing and research. Through the default view-model factory entry point,
 * fragments can also obtain Hilt view-model factories from this same type.
 */
package app.core;

import app.core.exercisesset.ExercisesSetFragmentInjector;
import app.blog.list.BlogFragmentBinder;
import app.yoga.exercises.adapter.ExercisesFragmentCallback;
import app.premium.PremiumFragmentCallback;
import app.program.ProgramFragmentListener;
import app.subscription.di.keys.SubscriptionFragmentInjector;
import app.timing.di.keys.GiftSuggestionInjector;
import app.onboarding.AgeFragmentVisitor;
import app.onboarding.AwakeningFragmentVisitor;
import app.onboarding.LiftingFragmentVisitor;
import app.onboarding.ToningFragmentVisitor;
import app.onboarding.WelcomeFragmentVisitor;
import app.onboarding.confirm.FaceConfirmationVisitor;
import app.onboarding.highlight.OnboardingFaceHighlightInjector;
import app.onboarding.loading.OnboardingLoadingInjector;
import app.onboarding.recognition.OnboardingFaceRecognitionInjector;
import app.onboarding.selector.FaceTypeVisitor;
import app.onboarding.signin.OnboardingSignInInjector;
import app.onboarding.skin.OnboardingSkinTypeInjector;
import app.onboarding.subscription.OnboardingSubscriptionInjector;
import app.preloading.PreloadingBottomSheetInjector;
import app.training.execution.details.ExecutingDetailsInjector;
import s.a.a.q.execute.ExecuteWorkoutInjector;
import s.a.a.q.rest.RestExecutionInjector;
import app.sharing.inject.SharingFinishedFragmentInjector;
import yoga.face.fitness.activities.research.ResearchMarker;

/**
 * Because this class has no body, any concrete subclass must implement the inject method of each
 * interface listed here. A new fragment that needs injection gets its injector interface added to
 * this list.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, ExercisesSetFragmentInjector, BlogFragmentBinder, ExercisesFragmentCallback, PremiumFragmentCallback, ProgramFragmentListener, AgeFragmentVisitor, AwakeningFragmentVisitor, LiftingFragmentVisitor, ToningFragmentVisitor, WelcomeFragmentVisitor, FaceConfirmationVisitor, FaceTypeVisitor, OnboardingFaceHighlightInjector, OnboardingLoadingInjector, OnboardingFaceRecognitionInjector, OnboardingSignInInjector, OnboardingSkinTypeInjector, OnboardingSubscriptionInjector, PreloadingBottomSheetInjector, SubscriptionFragmentInjector, GiftSuggestionInjector, ExecutingDetailsInjector, ExecuteWorkoutInjector, RestExecutionInjector, SharingFinishedFragmentInjector, ResearchMarker {
}
