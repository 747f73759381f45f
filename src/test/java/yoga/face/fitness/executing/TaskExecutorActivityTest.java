/*
 * Drives TaskExecutorActivity through a whole day and through its pause, info, next and skip
 * controls by moving two clocks in step: Rx's computation scheduler, swapped for a TestScheduler,
 * and Robolectric's main looper. step finds the current screen by the "executorFragment" tag, and
 * most checks are conditions on its type or on its labels. advanceUntil counts how long a screen
 * change took in 250 ms steps, and waitFor covers the Room and network work that runs on real
 * background threads. setUp leaves each test on the countdown screen, and tearDown undoes the
 * scheduler swap.
 */
package yoga.face.fitness.executing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.core.DaggerApplicationComponent;
import app.state.PreviewState;
import contentserver.ContentServer;
import app.exercises.ProgressState;
import app.tasks.ExecutionStatus;
import dagger.hilt.internal.GeneratedComponentManager;
import yoga.face.fitness.base.view.WorkoutVideoWidget;
import yoga.face.fitness.executing.details.ExecutingDetailsFragment;
import yoga.face.fitness.executing.done.DoneTaskActivity;
import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment;
import yoga.face.fitness.executing.rest.RestExecutionFragment;
import yoga.face.fitness.executing.starter.StarterWorkoutFragment;

/**
 * Day 1 of the full program (seed: exercises 1-4 for 20, 20, 8 and 8 s) as PreloadingActivity
 * starts it, its videos served by the content server stand-in. The countdown, exercise and rest
 * timers run on Rx's computation scheduler, here a TestScheduler moved on with the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutorActivityTest {
    /**
     * This is the size of one tick of both clocks, so every duration measured by advanceUntil is a
     * multiple of 250 ms.
     */
    private static final long STEP_MS = 250;
    private final TestScheduler clock = new TestScheduler();
    private ContentServer content;
    private ActivityController<TaskExecutorActivity> controller;
    private TaskExecutorActivity activity;

    @Before
    public void setUp() throws IOException {
        content = ContentServer.start();
        // The handler is installed before the activity is built, so any timer the activity
        // subscribes during setup already runs on clock and only fires when clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // A device plays res/raw/break_sound; Robolectric's MediaPlayer needs to be told it exists.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Intent intent = TaskExecutorActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 1, 0);
        controller = Robolectric.buildActivity(TaskExecutorActivity.class, intent);
        activity = controller.setup().get();
        // The day's exercises come from Room on an io thread.
        waitFor(() -> step() instanceof StarterWorkoutFragment);
    }

    @After
    public void tearDown() throws IOException {
        // Removing the handler gives later tests the real computation scheduler again.
        RxJavaPlugins.reset();
        content.close();
    }

    @Test
    public void runsTheDayThroughCountdownExercisesAndRestsToTheDoneScreen() {
        // Robolectric's speech engine reports itself ready only when told to.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("5", text(R.id.tickLabel));
        // The 250 ms delta allows one tick either way, so the 5 s countdown passes if it ends
        // anywhere from 4750 to 5250 ms.
        assertEquals(5000, advanceUntil(() -> step() instanceof ExecuteWorkoutFragment, 6000), 250);
        assertEquals("Forehead smoother", text(R.id.gymnastic_name_view));
        assertEquals("Rest", text(R.id.next_exercise_name_view));
        // Its video is fetched from the content server and played.
        WorkoutVideoWidget video = step().requireView().findViewById(R.id.video_widget);
        // Playback starts off the main thread, so this polls in real time instead of moving the
        // clocks.
        waitFor(() -> video.getWidgetStatus() instanceof PreviewState.PlayerState);

        // The first exercise lasts 20 s, and the 21000 limit allows 84 ticks before the check
        // fails.
        assertEquals(20000, advanceUntil(() -> step() instanceof RestExecutionFragment, 21000), 250);
        assertEquals("Eye circles", text(R.id.next_exercise_name_view));
        // The rest lasts 15 s, and while it runs the next-name label already shows the exercise
        // that follows.
        assertEquals(15000, advanceUntil(() -> step() instanceof ExecuteWorkoutFragment, 16000), 250);
        assertEquals("Eye circles", text(R.id.gymnastic_name_view));

        // The second exercise is 20 s, and the announcement is checked as soon as the following
        // rest has begun.
        advanceUntil(() -> step() instanceof RestExecutionFragment, 21000);
        // The rest announces the next exercise with that exercise's length.
        assertEquals("Next exercise Cheek lift\n8 seconds", shadowOf(tts).getLastSpokenText());
        advanceUntil(() -> step() instanceof ExecuteWorkoutFragment, 16000);
        // The third exercise is 8 s, hence the tighter 9000 ms limit of 36 ticks.
        advanceUntil(() -> step() instanceof RestExecutionFragment, 9000);
        advanceUntil(() -> step() instanceof ExecuteWorkoutFragment, 16000);
        assertEquals("Finish", text(R.id.next_exercise_name_view));
        // Next is off on the last exercise: its timer ends the day.
        assertFalse(step().requireView().findViewById(R.id.next_button).isEnabled());
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        advanceUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 9000);
        // The completed day is stored in Room (a background thread) before the screen closes.
        waitFor(() -> activity.isFinishing());

        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneTaskActivity.class.getName(), done.getComponent().getClassName());
        // The programs tab reads the next day from the stored completions.
        DaggerApplicationComponent component = (DaggerApplicationComponent)
                ((GeneratedComponentManager) RuntimeEnvironment.getApplication()).generatedComponent();
        // blockingGet waits on the calling thread for the Single, which reads the completions
        // stored just before.
        ProgressState next = component.getNetworkMonitor().getNextSingle(1L).blockingGet();
        assertEquals(new ProgressState.Day(1), next);
    }

    @Test
    public void pausesOpensTheInfoSheetAndSkipsExercisesAndRests() {
        advanceUntil(() -> step() instanceof ExecuteWorkoutFragment, 6000);
        // The test goes 2 s into the first exercise so that the time label has moved off its
        // starting value before the pause.
        advance(2000);
        click(R.id.button_control);
        assertEquals(ExecutionStatus.PAUSE, activity.getViewModel().getStateNow());
        String paused = text(R.id.time_label);
        advance(5000);
        // Twenty ticks (5 s) pass with no change to the label, which shows the exercise timer is
        // halted while paused.
        assertEquals(paused, text(R.id.time_label));
        assertTrue(step() instanceof ExecuteWorkoutFragment);
        click(R.id.button_control);
        advance(1000);
        // Resuming plus four ticks changes the label again.
        assertNotEquals(paused, text(R.id.time_label));

        click(R.id.button_read_instructions);
        assertEquals(ExecutionStatus.PAUSE, activity.getViewModel().getStateNow());
        Fragment sheet = null;
        // The loop keeps the last ExecutingDetailsFragment among the screen's child fragments, and
        // the result stays null if there is none.
        for (Fragment child : step().getChildFragmentManager().getFragments()) {
            if (child instanceof ExecutingDetailsFragment) sheet = child;
        }
        assertNotNull(sheet);
        View info = sheet.requireView();
        // The sheet's name label is filled asynchronously, so the test polls it instead of reading
        // it once.
        waitFor(() -> "Forehead smoother".equals(((TextView) info.findViewById(R.id.gymnastic_name_label)).getText().toString()));
        ((ExecutingDetailsFragment) sheet).dismiss();
        // This runs the dismissal transaction before the next click reads the current screen.
        idle();

        // Next and skip take effect at once with no clock movement, so a single idle inside click
        // is enough to see the new screen.
        click(R.id.next_button);
        assertTrue(step() instanceof RestExecutionFragment);
        click(R.id.skipButton);
        assertTrue(step() instanceof ExecuteWorkoutFragment);
        assertEquals("Eye circles", text(R.id.gymnastic_name_view));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingDuringTheCountdownClosesTheWorkout() {
        // setUp left the countdown screen showing, so this pauses the activity before any exercise
        // has begun.
        controller.pause();
        assertTrue(activity.isFinishing());
    }

    private Fragment step() {
        // This returns null until the first screen is added, so the instanceof conditions are
        // simply false instead of throwing.
        return activity.getSupportFragmentManager().findFragmentByTag("executorFragment");
    }

    private String text(int id) {
        return ((TextView) step().requireView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        step().requireView().findViewById(id).performClick();
        // Idling runs the main-thread work the click posted before the caller reads the screen.
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void advance(long millis) {
        // Each tick advances Rx time first and then runs main-looper tasks due within the same 250
        // ms, so timer emissions posted to the main thread land before the next tick. A millis
        // value that is not a multiple of 250 rounds up: advance(100) still runs one full tick.
        for (long t = 0; t < millis; t += STEP_MS) {
            clock.advanceTimeBy(STEP_MS, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        }
    }

    /** Moves both clocks on until the condition holds; returns the time it took. */
    private long advanceUntil(BooleanSupplier condition, long maxMillis) {
        long t = 0;
        while (!condition.getAsBoolean()) {
            // The condition is checked before each tick, so an already-true condition returns 0.
            // The check fails once t reaches maxMillis: with 6000, a condition still false after
            // 24 ticks fails.
            assertTrue("not reached within " + maxMillis + " ms", t < maxMillis);
            advance(STEP_MS);
            t += STEP_MS;
        }
        return t;
    }

    /** Waits (real time, bounded) for work on background threads, running the main looper. */
    private static void waitFor(BooleanSupplier condition) {
        // The loop waits at most 1000 sleeps of 10 ms, about 10 s of real time. The final
        // assertion checks the condition once more after the last idle.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("background work not done in time", condition.getAsBoolean());
    }
}
