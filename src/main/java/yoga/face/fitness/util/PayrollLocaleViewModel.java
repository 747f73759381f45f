package yoga.face.fitness.util;

import app.billing.BillingRepository;
import app.locale.LocaleRepository;
import app.ui.SubscriptionStatus;

/**
 * ViewModel that combines localized strings with the subscription state.
 *
 * @property payrollModule The repository for managing subscriptions.
 */
public class PayrollLocaleViewModel extends LocaleViewModel implements SubscriptionStatus {

    private final BillingRepository payrollModule;

    /**
     * Only the locale repository is null-checked; a null billing repository surfaces on the first
     * isSubscribed call.
     */
    public PayrollLocaleViewModel(final BillingRepository payrollModule, final LocaleRepository localeRepository) {
        super(localeRepository);
        this.payrollModule = payrollModule;
    }

    public final BillingRepository getPayrollModule$yoga_face_fitness_66_release() {
        return payrollModule;
    }

    /**
     * Checks whether the user is subscribed or not.
     *
     * @return A boolean indicating the subscription status.
     */
    @Override
    public boolean isSubscribed() {
        // The ready value must be a non-null Boolean, since the cast unboxes it.
        return (boolean) payrollModule.observeReady().getValue();
    }

}
