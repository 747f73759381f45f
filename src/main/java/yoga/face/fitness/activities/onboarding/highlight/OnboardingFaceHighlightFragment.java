/*
 * Feeds the onboarding highlight screen from the OnboardingViewModel shared with the hosting
 * activity. It supplies the highlight session flow and a ready flow built from the showing signal.
 * On completion it sends ViewState.Empty on the view model's next subject. The view model is
 * obtained lazily from the activity's store and factory.
 */
package yoga.face.fitness.activities.onboarding.highlight;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.highlight.plugin.HighlightSession;
import app.onboarding.ViewState;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.rx3.RxConvertKt;

import yoga.face.fitness.activities.onboarding.OnboardingViewModel;

public final class OnboardingFaceHighlightFragment extends Hilt_OnboardingFaceHighlightFragment {

    // View model shared with the hosting activity
    private final Lazy activityViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(OnboardingViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this)
    );

    /**
     * The first call creates or fetches the activity's view model, so the fragment must be
     * attached by then.
     */
    private final OnboardingViewModel getActivityViewModel() {
        return (OnboardingViewModel) activityViewModel$delegate.getValue();
    }

    @Override
    public Flow<HighlightSession> getHighlightPlugin() {
        return getActivityViewModel().getHighlightPlugin();
    }

    @Override
    public Flow<Boolean> getReadyState() {
        // Each showing-signal step becomes true; asFlow subscribes only when the flow is
        // collected.
        Observable map = getActivityViewModel().getShowingSignal()
                .map(TrueMapper.INSTANCE);
        return RxConvertKt.asFlow(map);
    }

    @Override
    public void handleCompletion() {
        getActivityViewModel().getNextSubject().onNext(ViewState.Empty.INSTANCE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
