/*
 * View model for the exercise set screen that exposes the repository's stream of yoga entities,
 * passing the billing and locale repositories to its PayrollLocaleViewModel superclass. The
 * flowable is created on first access and then cached, so every caller shares one Flowable
 * instance.
 */
package yoga.face.fitness.activities.exercisesset;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.billing.BillingRepository;
import app.locale.LocaleRepository;
import app.yoga.model.YogaRepository;

import yoga.face.fitness.db.yoga.entities.YogaEntity;
import yoga.face.fitness.util.PayrollLocaleViewModel;

public final class YogaExercisesSetViewModel extends PayrollLocaleViewModel {
    private final YogaRepository yogaRepository;
    private final Lazy yogaEntitiesFlowableDelegate;

    public YogaExercisesSetViewModel(YogaRepository yogaRepository, BillingRepository billingRepository, LocaleRepository localeRepository) {
        super(billingRepository, localeRepository);
        Intrinsics.checkNotNullParameter(yogaRepository, "yogaRepository");
        Intrinsics.checkNotNullParameter(billingRepository, "payrollModule");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        this.yogaRepository = yogaRepository;
        // Kotlin's lazy is synchronized by default, so observeYogaEntities is called at most once
        // even if threads race on first access.
        this.yogaEntitiesFlowableDelegate = LazyKt.lazy(() -> this.yogaRepository.observeYogaEntities());
    }

    public final Flowable<List<YogaEntity>> getYogaEntitiesFlowable() {
        // The cast restores the element type that the untyped Lazy drops.
        return (Flowable) this.yogaEntitiesFlowableDelegate.getValue();
    }
}
