package yoga.face.fitness.activities.exercisesset;

import j.b.a.b.d;

import java.util.List;

import l.g_2;
import l.h_2;
import l.z.d.l_2;

import app.billing.BillingRepository;
import app.locale.LocaleRepository;
import app.yoga.model.YogaRepository;

import yoga.face.fitness.db.yoga.entities.YogaEntity;
import yoga.face.fitness.util.PayrollLocaleViewModel;

/**
 * Supplies the exercise list stream to YogaExercisesSetActivity. The billing and locale
 * repositories go only to the superclass.
 */
public final class YogaExercisesSetViewModel extends PayrollLocaleViewModel {
    private final YogaRepository yogaRepository;
    private final g_2 yogaEntitiesFlowableDelegate;

    public YogaExercisesSetViewModel(YogaRepository yogaRepository, BillingRepository billingRepository, LocaleRepository localeRepository) {
        super(billingRepository, localeRepository);
        l_2.f(yogaRepository, "yogaRepository");
        l_2.f(billingRepository, "payrollModule");
        l_2.f(localeRepository, "localeRepository");
        this.yogaRepository = yogaRepository;
        // The repository call sits in a lambda, so observeYogaEntities does not run during
        // construction. It runs only when the delegate evaluates it.
        this.yogaEntitiesFlowableDelegate = h_2.a(() -> this.yogaRepository.observeYogaEntities());
    }

    public final d<List<YogaEntity>> getYogaEntitiesFlowable() {
        return (d) this.yogaEntitiesFlowableDelegate.getValue();
    }
}
