/*
 * Hosts OnboardingFaceRecognitionFragment in a real OnboardingActivity and checks two paths. With
 * the camera permissions granted, an analyzer built from the page's own pieces gets YUV frames
 * while FaceDetector is set to report different faces, and each result must reach both the
 * module's state flow and the page's label and icon. With them denied, onboarding moves on with an
 * EmptyHighlightPlugin.
 */
package com.elrono.show.face.scanning.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.face.scan.result.ScanResult;
import app.highlight.plugin.EmptyHighlightPlugin;

import com.elrono.show.face.scanning.FaceAnalyzer;
import com.elrono.show.face.scanning.FaceRecognitionModule;
import com.elrono.show.face.scanning.FaceShotFrameLayout;
import com.google.mlkit.vision.face.Face;

import h.i.a.b.a.detection.FaceDetector;
import h.i.a.b.a.detection.FaceDetectorPair;

import java.lang.reflect.Field;
import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import yoga.face.fitness.R;
import yoga.face.fitness.activities.onboarding.OnboardingActivity;
import yoga.face.fitness.activities.onboarding.OnboardingViewModel;
import yoga.face.fitness.activities.onboarding.recognition.OnboardingFaceRecognitionFragment;

/**
 * The face recognition page of onboarding (OnboardingFaceRecognitionFragment on
 * FaceRecognitionFragment), hosted by OnboardingActivity as the app builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FaceRecognitionFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Detected faces are static in FaceDetector, so both detectors are emptied after each test to
     * keep one test's faces out of the next.
     */
    @After
    public void forgetFaces() {
        FaceDetector.setDetectedFaces(FaceDetector.FAST, Collections.emptyList());
        FaceDetector.setDetectedFaces(FaceDetector.LANDMARK, Collections.emptyList());
    }

    /**
     * setup() takes the activity through create, start and resume; commitNow adds the page
     * synchronously, and the idle runs any main-thread work the page posted on starting.
     */
    static OnboardingActivity host(FaceRecognitionFragment page) {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void framesMoveTheScanStates() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // CameraX starts up (with no camera under Robolectric) before the page binds to it.
        ProcessCameraProvider cameras = ProcessCameraProvider.getInstance(app).get();
        // The finally shuts CameraX down even when an assertion fails, since the provider is a
        // process-wide singleton.
        try {
            FaceRecognitionFragment page = new OnboardingFaceRecognitionFragment();
            host(page);
            View view = page.requireView();
            assertEquals(View.VISIBLE, view.findViewById(R.id.buttonCapture).getVisibility());

            // The analyzer as FaceRecognitionModule hands it to CameraX: the page's scan frame, the
            // detector pair, the view's scope and the module's state flow.
            Field moduleField = FaceRecognitionFragment.class.getDeclaredField("faceRecognitionModule");
            moduleField.setAccessible(true);
            // The module is private in FaceRecognitionFragment and read by reflection; casting its
            // flow to MutableStateFlow lets assertScan read the same flow the analyzer writes.
            FaceRecognitionModule module = (FaceRecognitionModule) moduleField.get(page);
            @SuppressWarnings("unchecked")
            MutableStateFlow<ScanResult> states = (MutableStateFlow<ScanResult>) module.getDetectingStateFlow();
            FaceShotFrameLayout frame = view.findViewById(R.id.shotFrameView);
            // Building the FaceAnalyzer by hand from the page's frame, a new FaceDetectorPair, the
            // view lifecycle scope and that flow lets the test call analyze directly with its own
            // frames.
            FaceAnalyzer analyzer = new FaceAnalyzer(frame, new FaceDetectorPair(),
                    LifecycleOwnerKt.getLifecycleScope(page.getViewLifecycleOwner()), states);

            // No faces are set yet, so this first frame ends as NoFaceFound.
            analyzer.analyze(TestFrame.yuv(640, 480, 270));
            assertScan(view, ScanResult.NoFaceFound.class, R.string.label_detection_not_an_face, R.drawable.ic_scanning_idle, states);

            // A face in the whole frame but none inside the scan frame.
            FaceDetector.setDetectedFaces(FaceDetector.LANDMARK, Collections.singletonList(new Face(0, 0, Collections.emptyList())));
            // Only the LANDMARK list holds a face while FAST is still empty, which yields Scanning
            // with the not-in-rect label.
            analyzer.analyze(TestFrame.yuv(640, 480, 270));
            assertScan(view, ScanResult.Scanning.class, R.string.label_detection_not_in_rect, R.drawable.ic_scanning_idle, states);

            // A face inside the frame, tilted beyond 20.1 degrees.
            FaceDetector.setDetectedFaces(FaceDetector.FAST, Collections.singletonList(new Face(25, 0, Collections.emptyList())));
            // LANDMARK keeps its face from the step before, since nothing clears it, and FAST now
            // reports one too; with 25 as its first value the result is Idle.
            analyzer.analyze(TestFrame.yuv(640, 480, 270));
            assertScan(view, ScanResult.Idle.class, R.string.label_should_portrait, R.drawable.ic_scanning_idle, states);

            FaceDetector.setDetectedFaces(FaceDetector.FAST, Collections.singletonList(new Face(5, -8, Collections.emptyList())));
            analyzer.analyze(TestFrame.yuv(640, 480, 270));
            // The same setup with the smaller values 5 and -8 gives Found and switches the icon to
            // the detected drawable.
            assertScan(view, ScanResult.Found.class, R.string.label_detected_face, R.drawable.ic_scanning_detected, states);
        } finally {
            cameras.shutdownAsync().get();
        }
    }

    /**
     * Idles the main looper first so the page has collected the new state, then checks the flow's
     * class, the label text and, through the shadow, the resource the icon was created from.
     */
    private void assertScan(View page, Class<?> state, int label, int drawable, MutableStateFlow<ScanResult> states) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(state.isInstance(states.getValue()));
        assertEquals(app.getString(label), ((TextView) page.findViewById(R.id.detectionLabel)).getText().toString());
        assertEquals(drawable, shadowOf(((ImageView) page.findViewById(R.id.scanningImageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deniedCameraSendsOnboardingOnWithTheErrorSession() {
        FaceRecognitionFragment page = new OnboardingFaceRecognitionFragment();
        OnboardingActivity activity = host(page);
        assertEquals(View.GONE, page.requireView().findViewById(R.id.buttonCapture).getVisibility());

        // The page asked for both permissions in this order; the denial goes back through the
        // activity's onRequestPermissionsResult as the system would deliver it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        OnboardingViewModel model = new ViewModelProvider(activity).get(OnboardingViewModel.class);
        // A denial still moves onboarding to page 1, but with an EmptyHighlightPlugin where the
        // granted path has a HighlightPluginImpl.
        assertTrue(model.getHighlightPlugin().getValue() instanceof EmptyHighlightPlugin);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
