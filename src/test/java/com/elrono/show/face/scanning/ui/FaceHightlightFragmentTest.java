/*
 * Drives the onboarding face scan end to end under Robolectric. A JPEG capture goes through the
 * recognition page's handleSnapshot, and the view model then holds the fitted shot and a highlight
 * session. The test waits until that session's private results list fills before swapping in the
 * highlight page. It then polls the main looper and records each new part label, checking that
 * part's overlay, until the pager reaches page 2.
 */
package com.elrono.show.face.scanning.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.highlight.plugin.HighlightPluginImpl;
import app.highlight.plugin.HighlightSession;

import com.elrono.show.face.scanning.FaceRecognitionCapturing;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;

import h.i.a.b.a.detection.FaceDetector;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import yoga.face.fitness.R;
import yoga.face.fitness.activities.onboarding.OnboardingActivity;
import yoga.face.fitness.activities.onboarding.OnboardingViewModel;
import yoga.face.fitness.activities.onboarding.highlight.OnboardingFaceHighlightFragment;
import yoga.face.fitness.activities.onboarding.recognition.OnboardingFaceRecognitionFragment;

/**
 * The shot of the face recognition page and the face highlight page that shows it part by part
 * (OnboardingFaceHighlightFragment on FaceHightlightFragment, HighlightPluginImpl and the overlays).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FaceHightlightFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * FaceDetector's faces are static and ProcessCameraProvider is a process-wide singleton, so
     * both are reset here or they would carry into the next test; get() blocks until CameraX has
     * shut down.
     */
    @After
    public void forgetFacesAndStopCameraX() throws Exception {
        FaceDetector.setDetectedFaces(FaceDetector.LANDMARK, Collections.emptyList());
        ProcessCameraProvider.getInstance(app).get().shutdownAsync().get();
    }

    /**
     * Turns a flat x,y list into points, so contour(2, 190, 120, 240, 118) gives two points; the
     * list needs an even count, as an odd one makes xy[i + 1] overrun the array.
     */
    private static FaceContour contour(int type, float... xy) {
        List<PointF> points = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) points.add(new PointF(xy[i], xy[i + 1]));
        return new FaceContour(type, points);
    }

    /** A face with ML Kit's contours (face oval 1, brows 2/4, eyes 6/7, lips 8/11, nose 12/13) on a 500x380 photo. */
    private static Face face() {
        return new Face(0, 0, Arrays.asList(
                contour(1, 170, 190, 250, 40, 330, 190, 250, 360),
                contour(2, 190, 120, 240, 118), contour(4, 260, 118, 310, 120),
                contour(6, 195, 145, 215, 140, 235, 150), contour(7, 265, 150, 285, 140, 305, 145),
                contour(8, 220, 260, 250, 262, 280, 260), contour(11, 220, 288, 250, 290, 280, 288),
                contour(12, 250, 140, 250, 220), contour(13, 235, 225, 265, 225)));
    }

    @Test
    public void shotOfADetectedFaceIsHighlightedPartByPart() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // CameraX starts up (with no camera under Robolectric) before the page binds to it.
        ProcessCameraProvider.getInstance(app).get();
        OnboardingFaceRecognitionFragment recognition = new OnboardingFaceRecognitionFragment();
        // Reuses the static host of FaceRecognitionFragmentTest, so the page sits in a fully
        // set-up OnboardingActivity whose view model and pager the asserts read.
        OnboardingActivity activity = FaceRecognitionFragmentTest.host(recognition);
        OnboardingViewModel model = new ViewModelProvider(activity).get(OnboardingViewModel.class);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        FaceDetector.setDetectedFaces(FaceDetector.LANDMARK, Collections.singletonList(face()));

        // The capture callback as FaceRecognitionModule gives it to CameraX: the page takes its picture.
        FaceRecognitionCapturing capture = new FaceRecognitionCapturing(app.getResources().getDisplayMetrics()) {
            // Checked exceptions from handleSnapshot are rethrown as AssertionError so a failing
            // snapshot fails the test instead of being lost inside the callback.
            @Override public void onImageReady(Bitmap bitmap) {
                try {
                    recognition.handleSnapshot(bitmap);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override public void onError() {
                throw new AssertionError("capture failed");
            }
        };
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 160, 140));
        // The 640x480 JPEG carries 270 degrees of rotation: fitting 640x480 into 612x960 scales by
        // 612/640 to 612x459, and the turn swaps that to the 459x612 asserted below.
        capture.onCaptureSuccess(TestFrame.jpeg(photo, 270));
        // Runs the main-thread work the snapshot posted, so the view model values are set before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Fitted into 85% x 75% of the 720x1280 screen, then turned upright.
        Bitmap shot = model.getBitmapState().getValue();
        assertEquals(459, shot.getWidth());
        assertEquals(612, shot.getHeight());
        HighlightSession session = model.getHighlightPlugin().getValue();
        assertTrue(session instanceof HighlightPluginImpl);
        assertEquals(1, pager.getCurrentItem());

        // The analysis (Glide, the detector, the overlays) runs in the background; the page starts
        // the session once its pictures are ready.
        Field pictures = HighlightPluginImpl.class.getDeclaredField("resultsState");
        // resultsState is private in HighlightPluginImpl and is read by reflection; renaming that
        // field makes getDeclaredField throw NoSuchFieldException.
        pictures.setAccessible(true);
        // Waits until the StateFlow's list of pictures is non-empty, the point at which the
        // highlight page can start on its parts.
        waitFor(() -> !((List<?>) ((kotlinx.coroutines.flow.StateFlow<?>) get(pictures, session)).getValue()).isEmpty());

        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new OnboardingFaceHighlightFragment()).commitNow();
        TextView details = activity.findViewById(R.id.detailsLabel);
        ImageView photoView = activity.findViewById(R.id.imageView);
        ImageView highlightView = activity.findViewById(R.id.highlightImageView);
        List<String> shown = new ArrayList<>();
        // A label is recorded only when it differs from the last one recorded, so a part shown
        // across many polls counts once, and its overlay is checked while it is on screen.
        waitFor(() -> {
            String label = details.getText().toString();
            if (!label.isEmpty() && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(label))) {
                shown.add(label);
                Bitmap small = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
                Bitmap highlighted = ((BitmapDrawable) highlightView.getDrawable()).getBitmap();
                // Equal widths show the overlay matches the photo's size, and sameAs compares
                // pixels, so an overlay that drew nothing would equal the photo.
                assertEquals(small.getWidth(), highlighted.getWidth());
                assertFalse("the overlay of " + label + " draws on the photo", highlighted.sameAs(small));
            }
            return pager.getCurrentItem() == 2;
        });

        // Nose, brows, face outline, cheeks, chin, mouth; then onboarding goes on.
        List<String> parts = new ArrayList<>();
        for (int label : new int[]{R.string.d, R.string.c, R.string.f, R.string.a, R.string.e, R.string.b}) {
            parts.add(app.getString(label));
        }
        // Compares order as well as content, so a skipped, repeated or reordered part fails.
        assertEquals(parts, shown);
        assertTrue(session.getClosed().getValue());
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (20 ms steps) while background work goes on, until done, at most 60 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 3000 rounds of 20 ms bound the wait at about 60 s; the real sleep lets background
        // threads progress, the looper step runs what they post back.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
