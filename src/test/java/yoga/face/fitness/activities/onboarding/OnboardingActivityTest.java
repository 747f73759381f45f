/*
 * Runs the onboarding quiz under Robolectric, moving the pager with the Continue button and
 * answering selector pages by tapping rows. The first test enters from the launcher with a
 * language saved and visits the steps in OnboardingStep order. It then waits out the loading
 * countdown and checks the stored passed flag and the hand-off to MainActivity's tabs. The second
 * test checks that the skin and face selectors block Continue and swiping until answered. The
 * third checks that the OnboardingViewModel keeps the latest answer for each page. Helpers that
 * change the UI idle the main looper afterwards, so posted work settles before the next assertion.
 */
package yoga.face.fitness.activities.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.locale.LocaleRepository;
import app.onboarding.OnboardingStep;
import app.onboarding.selector.FaceShape;
import app.onboarding.skin.SkinType;
import yoga.face.fitness.R;
import yoga.face.fitness.activities.main.MainActivity;
import yoga.face.fitness.views.SwipeableViewPager;

/** The onboarding quiz, page by page, from MainActivity to the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    /**
     * Advances the main looper's clock by the given time and runs the tasks that fall due within
     * it; the countdown only progresses through this.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static MainActivity startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(100);
        return main;
    }

    private static OnboardingActivity startOnboarding() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        idle(100);
        return activity;
    }

    private static SwipeableViewPager pager(OnboardingActivity activity) {
        return activity.findViewById(R.id.viewPager);
    }

    private static View continueButton(OnboardingActivity activity) {
        return activity.findViewById(R.id.buttonContinue);
    }

    private static void clickContinue(OnboardingActivity activity) {
        continueButton(activity).performClick();
        idle(100);
    }

    /** Taps row {@code position} of the selector on the page shown now (the pager only resumes that one). */
    private static void pick(OnboardingActivity activity, int position) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isResumed()) {
                RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
                // Scrolling first makes the RecyclerView lay out the row, since
                // findViewHolderForAdapterPosition returns null for a position that is not laid
                // out.
                list.scrollToPosition(position);
                idle(100);
                list.findViewHolderForAdapterPosition(position).itemView
                        .findViewById(R.id.selectingCardView).performClick();
                idle(100);
            }
        }
    }

    private static OnboardingViewModel viewModel(OnboardingActivity activity) {
        // ViewModelProvider on the same activity yields its activity-scoped instance, so answers
        // given through the UI are visible here.
        return new ViewModelProvider(activity).get(OnboardingViewModel.class);
    }

    @Test
    public void aNewUserWalksEveryPageInOrderThroughTheCountdownToTheTabs() {
        Context app = RuntimeEnvironment.getApplication();
        new LocaleRepository(app).saveLocale("en");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent toOnboarding = shadowOf(startMain(launcher)).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), toOnboarding.getComponent().getClassName());
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, toOnboarding).setup().get();
        idle(100);

        for (OnboardingStep step : OnboardingStep.values()) {
            // The page index must equal the step's ordinal, so the pager order follows the enum
            // declaration order; the step name labels any failure.
            assertEquals(step.name(), step.ordinal(), pager(activity).getCurrentItem());
            if (step == OnboardingStep.SKINTYPE || step == OnboardingStep.FACETYPE) {
                pick(activity, 0);
            }
            // The loop stops on LOADING before pressing Continue, because that page hides the
            // button; any step declared after it is not reached.
            if (step == OnboardingStep.LOADING) {
                break;
            }
            assertTrue(step.name(), continueButton(activity).isEnabled());
            clickContinue(activity);
        }

        // the loading page hides Continue and counts down (5 -> 0, about 4 s), then the onboarding ends
        assertEquals(View.GONE, continueButton(activity).getVisibility());
        // After 3 s the countdown is still running. 2 s more, 5 s in all, passes the roughly 4 s
        // it needs, so the activity then finishes.
        idle(3000);
        assertFalse(activity.isFinishing());
        idle(2000);
        assertTrue(activity.isFinishing());
        // Completion is stored in the user_local_repository preferences under
        // :app:onboarding:passed; the false default makes the check fail if nothing was written.
        assertTrue(app.getSharedPreferences("user_local_repository", Context.MODE_PRIVATE)
                .getBoolean(":app:onboarding:passed", false));
        Intent toMain = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(toMain.getBooleanExtra(MainActivity.PARAM_FROM_ONBOARDING, false));

        // MainActivity shows the tabs now, and so does a second start from the launcher
        for (Intent intent : new Intent[] {toMain, launcher}) {
            // Both the onboarding's own intent and a fresh launcher start must keep MainActivity
            // open with the navigation view shown.
            MainActivity main = startMain(intent);
            assertFalse(main.isFinishing());
            assertTrue(main.findViewById(R.id.navigationView).isShown());
        }
    }

    @Test
    public void aSelectorWithoutAnAnswerHoldsTheUserOnItsPage() {
        OnboardingActivity activity = startOnboarding();
        // Continue is pressed until the pager reaches the skin page; the earlier pages need no
        // answer.
        while (pager(activity).getCurrentItem() < OnboardingStep.SKINTYPE.ordinal()) {
            clickContinue(activity);
        }
        for (OnboardingStep step : new OnboardingStep[] {OnboardingStep.SKINTYPE, OnboardingStep.FACETYPE}) {
            assertEquals(step.ordinal(), pager(activity).getCurrentItem());
            // no answer: Continue is off and swiping is off, on the face page too although the skin
            // page was answered
            assertFalse(step.name(), continueButton(activity).isEnabled());
            assertFalse(step.name(), pager(activity).isPagingEnabled());
            // Row 1 is picked here, unlike row 0 in the walk-through, which shows that the
            // selector accepts more than its first row as an answer.
            pick(activity, 1);
            assertTrue(step.name(), continueButton(activity).isEnabled());
            clickContinue(activity);
        }
    }

    @Test
    public void theAnswersAreKeptByTheOnboardingViewModelAndAChangedAnswerReplacesTheFirst() {
        OnboardingActivity activity = startOnboarding();
        OnboardingViewModel viewModel = viewModel(activity);
        while (pager(activity).getCurrentItem() < OnboardingStep.SKINTYPE.ordinal()) {
            clickContinue(activity);
        }
        assertNull(viewModel.getSkinState().getValue());
        // Two picks on the same page: the second must replace the first, leaving DRY.
        pick(activity, SkinType.OILY.ordinal());
        pick(activity, SkinType.DRY.ordinal());
        assertEquals(SkinType.DRY, viewModel.getSkinState().getValue());

        clickContinue(activity);
        assertNull(viewModel.getFaceState().getValue());
        pick(activity, FaceShape.OVAL.ordinal());
        assertEquals(FaceShape.OVAL, viewModel.getFaceState().getValue());
        // Answering the face page after moving on leaves the skin answer unchanged.
        assertEquals(SkinType.DRY, viewModel.getSkinState().getValue());
    }
}
