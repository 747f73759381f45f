package yoga.face.fitness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core.DaggerApplicationComponent;
import app.locale.LocaleRepository;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the app's Application from the manifest, opens the launcher
 * activity or the one named by -Dlaunch.activity (extras from -Dlaunch.extras=key=value,... where a
 * value may be typed as int:1, long:1 or bool:true), with the permissions of -Dlaunch.grant=p,p
 * granted, as a user who has chosen the language (-Dlaunch.user=language) or also passed the
 * onboarding (-Dlaunch.user=onboarded); shows the fragment named by -Dlaunch.fragment on it; lets the main looper run, prints
 * the visible texts and saves target/launch-N.png; then clicks the views named by
 * -Dlaunch.clicks=id,id,... in turn, following every activity a screen starts and going back when
 * the top one finishes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchActivity {
    private final Deque<Activity> stack = new ArrayDeque<>();
    private int shot;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LaunchActivity.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        for (String pair : System.getProperty("launch.extras", "").split(",")) {
            if (pair.contains("=")) {
                String value = pair.substring(pair.indexOf('=') + 1);
                String key = pair.substring(0, pair.indexOf('='));
                if (value.startsWith("int:")) {
                    intent.putExtra(key, Integer.parseInt(value.substring(4)));
                } else if (value.startsWith("long:")) {
                    intent.putExtra(key, Long.parseLong(value.substring(5)));
                } else if (value.startsWith("bool:")) {
                    intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        for (String permission : System.getProperty("launch.grant", "").split(",")) {
            if (!permission.isEmpty()) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        String user = System.getProperty("launch.user", "");
        YogaApplication app = (YogaApplication) RuntimeEnvironment.getApplication();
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
            FragmentManager manager = ((FragmentActivity) stack.peek()).getSupportFragmentManager();
            if (shown instanceof DialogFragment) {
                ((DialogFragment) shown).show(manager, fragment);
            } else {
                manager.beginTransaction().add(android.R.id.content, shown, fragment).commit();
            }
            idle();
            show(stack.peek());
        }
        for (String id : System.getProperty("launch.clicks", "").split(",")) {
            if (id.isEmpty()) continue;
            Activity activity = stack.peek();
            int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            View view = resId == 0 ? null : activity.findViewById(resId);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (view == null && resId != 0 && dialog != null && dialog.isShowing()) {
                view = dialog.findViewById(resId);
            }
            System.out.println("== click " + id + (view == null ? ": no such view on this screen" : ""));
            if (view == null) continue;
            view.performClick();
            idle();
            settle();
        }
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
        show(top);
        if (next != null && next.getComponent() != null) {
            if (top.isFinishing()) stack.pop();
            start(next);
        } else if (top.isFinishing() && stack.size() > 1) {
            stack.pop();
            System.out.println("== back");
            settle();
        }
    }

    private Activity show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + (++shot) + ": " + activity.getClass().getName());
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            System.out.println("   -- dialog:");
            printTexts(top);
            top.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            canvas.translate((720 - top.getMeasuredWidth()) / 2f, (1280 - top.getMeasuredHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File("target/launch-" + shot + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
        return activity;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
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

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
    }
}
