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

/**
 * Empty and abstract; it only gathers the application-level injector interfaces, so one component
 * type serves every activity listed here.
 */
public abstract class AppComponent implements i.a.b.b.a, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.a_2, dagger.hilt.android.internal.managers.FragmentComponentManager.a, dagger.hilt.internal.GeneratedComponent, AdsInjector, BlogActivityInjector, ExercisesSetActivityInjector, LanguageActivityInjector, MainActivityInjector, ActivityVisitor, PreloadingActivityInjector, AppRatingInjector, SubscriptionActivityInjector, TimingSubscriptionInjector, TipsActivityInjector, ExecutionActivityInjector, DoneTaskInjector {
}
