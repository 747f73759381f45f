/*
 * Drives the pre-workout download screen for program 1, day 1 against a content server started
 * inside each test. It checks what lands in the app's files directory, how many times the server
 * was asked for each video, and what the screen shows. Each test builds the activity through
 * open(), which uses the intent dayIntent() builds, then polls with waitFor until the asynchronous
 * downloads settle. The server field is shared with tearDown, which closes it when a test started
 * one, so the request counts each test asserts start from a fresh server.
 */
package yoga.face.fitness.activities.preloading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yoga.face.fitness.activities.main.OnboardedMain.waitFor;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import contentserver.ContentServer;
import yoga.face.fitness.R;
import yoga.face.fitness.executing.TaskExecutorActivity;

/**
 * Downloading a program day's files before the workout, against the local content server
 * (stubs/contentserver). Day 1 of program 1 in the seed has four exercises.
 */
@RunWith(RobolectricTestRunner.class)
public class PreloadingActivityTest {
    /**
     * The four files day 1 is expected to fetch, named as they sit under videos/ on the server and
     * as they are saved in the app's files directory; the third entry lines up with the row at
     * index 2 that the bottom-sheet test clicks.
     */
    private static final List<String> DAY_VIDEOS = Arrays.asList("forehead_smoother.mp4", "eye_circles.mp4",
            "cheek_lift.mp4", "jaw_release.mp4");

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards; only the failure test uses
     * it, for a content root it can change while the test runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Robolectric's application for the current test; downloaded videos are expected in its files
     * directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each test and closed in tearDown; stays null if a test fails before starting it.
     */
    private ContentServer server;

    @Before
    public void setUp() {
        // Robolectric's file system reports no free space unless told; a device has some.
        ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 100_000, 100_000);
    }

    @After
    public void tearDown() throws Exception {
        // The null check keeps a test that failed before ContentServer.start from hiding its own
        // failure behind a NullPointerException here.
        if (server != null) server.close();
    }

    @Test
    public void openingADayDownloadsEachFileAndContinueOpensTheWorkout() throws Exception {
        server = ContentServer.start();
        PreloadingActivity activity = open();
        Button continueButton = activity.findViewById(R.id.continue_button);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waiting on the button alone is not enough, because rows may still show loading, so the
        // wait also needs every visible row done.
        waitFor(() -> continueButton.isEnabled() && allRowsDone(list));

        assertEquals(app.getString(R.string.continue_completed), continueButton.getText().toString());
        assertEquals(DAY_VIDEOS.size(), list.getAdapter().getItemCount());
        for (String video : DAY_VIDEOS) {
            // Exactly one request per file shows nothing was fetched twice; the byte comparison
            // shows the saved copy equals the server's source file.
            assertEquals(1, server.requestCount("/videos/" + video));
            assertArrayEquals(Files.readAllBytes(new File(ContentServer.DEFAULT_ROOT, "videos/" + video).toPath()),
                    Files.readAllBytes(new File(app.getFilesDir(), video).toPath()));
        }

        // Continue starts the workout screen and finishes this one.
        continueButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskExecutorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRowOpensItsExerciseInTheBottomSheet() throws Exception {
        server = ContentServer.start();
        PreloadingActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for at least three laid-out rows so that getChildAt(2), the third row, exists.
        waitFor(() -> list.getChildCount() > 2);

        list.getChildAt(2).performClick();
        // The sheet's fragment attaches and inflates asynchronously, so its title is polled until
        // it is non-empty.
        waitFor(() -> sheetTitle(activity) != null && sheetTitle(activity).length() > 0);
        assertEquals("Cheek lift", sheetTitle(activity).toString());
    }

    @Test
    public void aSecondOpenOfTheDayUsesTheCachedFiles() throws Exception {
        server = ContentServer.start();
        // Built here rather than with open() so the test keeps the controller and can take the
        // first screen through pause, stop and destroy.
        ActivityController<PreloadingActivity> first = Robolectric.buildActivity(PreloadingActivity.class, dayIntent()).setup();
        Button firstContinue = first.get().findViewById(R.id.continue_button);
        waitFor(firstContinue::isEnabled);
        first.pause().stop().destroy();

        PreloadingActivity second = open();
        Button secondContinue = second.findViewById(R.id.continue_button);
        waitFor(() -> secondContinue.isEnabled() && allRowsDone(second.findViewById(R.id.recycler_view)));
        // Still one request per file after two opens: the second screen used the files the first
        // one saved and did not download them again.
        for (String video : DAY_VIDEOS) {
            assertEquals(1, server.requestCount("/videos/" + video));
        }
    }

    @Test
    public void aFailedDownloadShowsTheErrorDialogAndTryAgainDownloadsAgain() throws Exception {
        // A private content root whose videos directory will hold every day file except the first,
        // so the first download fails.
        File root = folder.newFolder("content");
        File videos = new File(root, "videos");
        assertTrue(videos.mkdirs());
        // subList(1, 4) copies entries 1 to 3 and leaves out forehead_smoother.mp4.
        for (String video : DAY_VIDEOS.subList(1, DAY_VIDEOS.size())) {
            Files.copy(new File(ContentServer.DEFAULT_ROOT, "videos/" + video).toPath(), new File(videos, video).toPath());
        }
        server = ContentServer.start(root);
        PreloadingActivity activity = open();
        // ShadowDialog.getLatestDialog returns null until a dialog has been shown, so this waits
        // for the error dialog to appear.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.error_message), message.getText().toString());
        Button continueButton = activity.findViewById(R.id.continue_button);
        // Continue stays disabled while a file is missing.
        assertFalse(continueButton.isEnabled());

        String missing = DAY_VIDEOS.get(0);
        // The missing file is put back before Try again is pressed, so the second attempt can
        // succeed.
        Files.copy(new File(ContentServer.DEFAULT_ROOT, "videos/" + missing).toPath(), new File(videos, missing).toPath());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(continueButton::isEnabled);
        // Two requests for that file: the failed one and the one made after Try again.
        assertEquals(2, server.requestCount("/videos/" + missing));
        assertTrue(new File(app.getFilesDir(), missing).isFile());
        // After a failure and a retry the screen stays open instead of finishing.
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns the title of the attached exercise sheet, or null when no sheet is attached or its
     * view is not yet created, which the caller's wait treats as not ready.
     */
    private static CharSequence sheetTitle(PreloadingActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PreloadingBottomSheetFragment && fragment.getView() != null) {
                return ((TextView) fragment.getView().findViewById(R.id.title_label)).getText();
            }
        }
        return null;
    }

    /** Every row shown has its progress at 100% and is no longer dimmed as loading. */
    private static boolean allRowsDone(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            CircularProgressIndicator progress = list.getChildAt(i).findViewById(R.id.progress_view);
            // A selected progress view counts as still loading, so such a row is not done even at
            // 100.
            if (progress.getProgress() != 100 || progress.isSelected()) return false;
        }
        // An empty list counts as not done, so a wait on it cannot pass before any row is bound.
        return list.getChildCount() > 0;
    }

    private Intent dayIntent() {
        // As the program tab opens a day (ProgramStatusHandler): program 1, its first day.
        return PreloadingActivity.Companion.createIntent(app, 1L, 0);
    }

    /**
     * setup() takes the activity through create, start and resume, which is where the downloads
     * begin.
     */
    private PreloadingActivity open() {
        return Robolectric.buildActivity(PreloadingActivity.class, dayIntent()).setup().get();
    }
}
