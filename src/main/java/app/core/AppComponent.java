/*
 * Abstract component type that is a Hilt ActivityComponent and also implements all fifteen
 * activity-level injector and component interfaces imported here, from ads and blog through
 * language, preloading, rating, tips, execution and both subscription components.
 */
package app.core;

import app.ads.core.AdsInjector;
import app.core.blog.BlogActivityInjector;
import app.core.exercisesset.ExercisesSetActivityInjector;
import app.core.language.LanguageActivityInjector;
import app.core.main.MainActivityInjector;
import app.subscription.di.keys.SubscriptionActivityInjector;
import app.timing.di.keys.TimingSubscriptionInjector;
import app.onboarding.ActivityVisitor;
import app.preloading.PreloadingActivityInjector;
import app.rating.AppRatingInjector;
import app.tips.di.TipsActivityInjector;
import app.tasks.ExecutionActivityInjector;
import app.training.execution.done.DoneTaskInjector;
import yoga.face.fitness.activities.subscription.winter.SubscriptionComponent;
import yoga.face.fitness.activities.subscription.winter.WinterSubscriptionComponent;

/**
 * With no body, this type only gathers these contracts, so a concrete subclass has to implement
 * each inject method. The view-model factory and fragment-builder entry points let activities
 * reach Hilt view-model factories and build fragment components through the same type.
 */
public abstract class AppComponent implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, AdsInjector, BlogActivityInjector, ExercisesSetActivityInjector, LanguageActivityInjector, MainActivityInjector, ActivityVisitor, PreloadingActivityInjector, AppRatingInjector, SubscriptionActivityInjector, TimingSubscriptionInjector, TipsActivityInjector, ExecutionActivityInjector, DoneTaskInjector, SubscriptionComponent, WinterSubscriptionComponent {
}
