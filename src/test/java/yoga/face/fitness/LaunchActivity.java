package yoga.face.fitness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.core.DaggerApplicationComponent;
import app.locale.LocaleRepository;
import contentserver.ContentServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start command (README). Starts the content server stand-in and the app's Application from
 * the manifest, opens the launcher activity or the one named by -Dlaunch.activity (extras from
 * -Dlaunch.extras=key=value,... where a value may be typed as int:1, long:1 or bool:true), with
 * the permissions of -Dlaunch.grant=p,p granted, as a user who has chosen the language
 * (-Dlaunch.user=language) or also passed the onboarding (-Dlaunch.user=onboarded); shows the
 * fragment named by -Dlaunch.fragment (arguments from -Dlaunch.fragment.args, typed as extras) on
 * it; answers its pending permission request with Deny when -Dlaunch.deny=true; lets the main
 * looper and Rx's timers run (10 s, or -Dlaunch.idle=S), prints the visible texts and saves
 * target/launch-N.png. Then it clicks in turn what -Dlaunch.clicks=a,b,... names: a view id,
 * text:Shown text, swipe:pagerId (the next page) or wait:S (S seconds pass), in the showing dialog
 * first, following every activity a screen starts and going back when the top one finishes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchActivity {
    private final Deque<Activity> stack = new ArrayDeque<>();
    private int shot;
    /** Rx's computation scheduler (the workout timers), moved on together with the main looper. */
    private static final TestScheduler RX_CLOCK = new TestScheduler();

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LaunchActivity.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> RX_CLOCK);
        // As on a device, MediaPlayer.create gives a player for the bundled sounds (res/raw).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        try (ContentServer server = ContentServer.start()) {
            YogaApplication app = (YogaApplication) RuntimeEnvironment.getApplication();
            // a device has free space; Robolectric reports none unless told
            ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 100_000, 100_000);
            String name = System.getProperty("launch.activity", "");
            Intent intent = name.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, name);
            intent.putExtras(bundle(System.getProperty("launch.extras", "")));
            for (String permission : System.getProperty("launch.grant", "").split(",")) {
                if (!permission.isEmpty()) shadowOf(app).grantPermissions(permission);
            }
            String user = System.getProperty("launch.user", "");
            if (user.equals("language") || user.equals("onboarded")) {
                new LocaleRepository(app).saveLocale("en");
            }
            if (user.equals("onboarded")) {
                ((DaggerApplicationComponent) app.generatedComponent()).getTimerService().setRemindersEnabled(true);
            }
            start(intent);
            String fragment = System.getProperty("launch.fragment", "");
            if (!fragment.isEmpty()) {
                Fragment shown = (Fragment) Class.forName(fragment).getDeclaredConstructor().newInstance();
                shown.setArguments(bundle(System.getProperty("launch.fragment.args", "")));
                FragmentManager manager = ((FragmentActivity) stack.peek()).getSupportFragmentManager();
                if (shown instanceof DialogFragment) {
                    ((DialogFragment) shown).show(manager, fragment);
                } else {
                    manager.beginTransaction().add(android.R.id.content, shown, fragment).commit();
                }
                idle();
                show(stack.peek());
            }
            ShadowActivity.PermissionsRequest request = shadowOf(stack.peek()).getLastRequestedPermission();
            if (Boolean.getBoolean("launch.deny") && request != null) {
                int[] denied = new int[request.requestedPermissions.length];
                Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
                System.out.println("== deny " + String.join(",", request.requestedPermissions));
                stack.peek().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
                idle();
                settle();
            }
            for (String step : System.getProperty("launch.clicks", "").split(",")) {
                if (!step.isEmpty()) click(step);
            }
        }
    }

    private void click(String step) throws IOException, ClassNotFoundException {
        if (step.startsWith("wait:")) {
            System.out.println("== wait " + step.substring(5) + " s");
            advance(Long.parseLong(step.substring(5)) * 1000);
            settle();
            return;
        }
        Activity activity = stack.peek();
        View view = null;
        for (View root : roots(activity)) {
            view = step.startsWith("text:") ? findShownText(root, step.substring(5)) : findShownId(root, step.replace("swipe:", ""));
            if (view != null) break;
        }
        if (view == null) {
            System.out.println("== click " + step + ": no such view shown on this screen");
            return;
        }
        if (step.startsWith("swipe:")) {
            System.out.println("== swipe " + step.substring(6));
            if (view instanceof ViewPager2) ((ViewPager2) view).setCurrentItem(((ViewPager2) view).getCurrentItem() + 1);
            if (view instanceof ViewPager) ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + 1);
        } else {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            if (!view.isEnabled()) {
                System.out.println("== click " + step + ": disabled");
                return;
            }
            System.out.println("== click " + step);
            view.performClick();
        }
        idle();
        // a click's work may finish on another thread: wait a while for what it starts
        for (int i = 0; i < 5 && shadowOf(activity).peekNextStartedActivity() == null && !activity.isFinishing(); i++) {
            idle();
        }
        settle();
    }

    /** Builds the activity of the intent on top of the stack, then follows what it starts. */
    private void start(Intent intent) throws IOException, ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup().get());
        idle();
        settle();
    }

    /** Shows the top activity, after opening what it started or going back from a finished one. */
    private void settle() throws IOException, ClassNotFoundException {
        Activity top = stack.peek();
        Intent next = shadowOf(top).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            System.out.println("   started: " + next.toUri(0));
            next = shadowOf(top).getNextStartedActivity();
        }
        if (top.isFinishing()) System.out.println("   finishing");
        show(top);
        if (next != null) {
            if (top.isFinishing()) stack.pop();
            start(next);
        } else if (top.isFinishing() && stack.size() > 1) {
            stack.pop();
            System.out.println("== back");
            settle();
        }
    }

    private void show(Activity activity) throws IOException {
        System.out.println("== screen " + (++shot) + ": " + activity.getClass().getName());
        View[] roots = roots(activity);
        draw(roots);
        // a second draw after a moment shows transitions that the first draw started at their end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Bitmap bitmap = draw(roots);
        for (View root : roots) {
            if (root != activity.getWindow().getDecorView()) System.out.println("   -- dialog:");
            printTexts(root);
        }
        File file = new File("target/launch-" + shot + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
    }

    /** Draws the window, then the dimmed dialog over it. */
    private static Bitmap draw(View[] roots) {
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = roots.length - 1; i >= 0; i--) {
            View root = roots[i];
            if (i == roots.length - 1) {
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 720, 1280);
                root.draw(canvas);
            } else {
                root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((720 - root.getMeasuredWidth()) / 2f, (1280 - root.getMeasuredHeight()) / 2f);
                root.draw(canvas);
                canvas.restore();
            }
        }
        return bitmap;
    }

    /** The activity's window, then the showing dialog on top of it (looked at first for clicks). */
    private static View[] roots(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = activity.getWindow().getDecorView();
        boolean ours = dialog != null && dialog.isShowing()
                && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == activity);
        return ours ? new View[] {dialog.getWindow().getDecorView(), window} : new View[] {window};
    }

    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static View findShownId(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        return id == 0 ? null : find(root, v -> v.getId() == id);
    }

    private static View findShownText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (!onScreen(view)) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        if (!onScreen(view)) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            try {
                id = view.getId() == View.NO_ID ? "" : " [" + view.getResources().getResourceEntryName(view.getId()) + "]";
            } catch (RuntimeException unnamed) {
                // an id made in code has no name
            }
            System.out.println("   " + ((TextView) view).getText() + id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** key=value pairs, comma-separated; a value may be typed int:1, long:1 or bool:true. */
    private static Bundle bundle(String pairs) {
        Bundle bundle = new Bundle();
        for (String pair : pairs.split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (value.startsWith("int:")) {
                bundle.putInt(key, Integer.parseInt(value.substring(4)));
            } else if (value.startsWith("long:")) {
                bundle.putLong(key, Long.parseLong(value.substring(5)));
            } else if (value.startsWith("bool:")) {
                bundle.putBoolean(key, Boolean.parseBoolean(value.substring(5)));
            } else {
                bundle.putString(key, value);
            }
        }
        return bundle;
    }

    private static void idle() {
        advance(Long.getLong("launch.idle", 10) * 1000);
    }

    /** Moves the main looper and the Rx timers on together, a quarter second at a time. */
    private static void advance(long millis) {
        for (long t = 0; t < millis; t += 250) {
            RX_CLOCK.advanceTimeBy(250, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                // downloads, database queries and image loads run on their own threads
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
