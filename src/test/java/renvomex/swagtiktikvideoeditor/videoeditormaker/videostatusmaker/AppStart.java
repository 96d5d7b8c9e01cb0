/*
 * Drives the app from its launcher activity through the splash, the tutorial and the main screen.
 * print lays each screen out at 1080×1920 and prints its visible texts. next waits for an activity
 * to be started, then builds and sets it up from the same intent. Between steps, waitFor holds
 * until a list gets its adapter, which happens once a network reply has arrived. Taps go through
 * performClick, so the real listeners run.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app in its host here, Robolectric, against the backend stand-in, and prints
 * each screen it reaches with the texts it shows. Run by the README's start command, not by the
 * test command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static void texts(View view, List<String> out) {
        // GONE and INVISIBLE views are skipped with all their children, so only what the user
        // would see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void print(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Without measure and layout a RecyclerView has no child views, so tile texts would be
        // missing and getChildAt would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        texts(root, out);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", out));
    }

    /** Opens the screen the activity started, once it has started one. */
    private static Activity next(Activity activity) {
        // peek leaves the intent queued; getNextStartedActivity below takes it, so the next call
        // waits for a new one.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            // Building from the started intent passes on its extras; setup runs create, start and
            // resume.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void run() throws ClassNotFoundException {
        System.out.println("Backend stand-in at " + Host.start());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(splash);
        // Moves simulated main-thread time past the splash's 4 s so its delayed step fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity tutorial = next(splash);
        Host.waitFor(() -> ((RecyclerView) tutorial.findViewById(R.id.addlist)).getAdapter() != null);
        print(tutorial);
        System.out.println("(tap Start)");
        tutorial.findViewById(R.id.tv_start).performClick();
        Activity main = next(tutorial);
        RecyclerView categories = main.findViewById(R.id.categoryList);
        Host.waitFor(() -> categories.getAdapter() != null);
        print(main);
        System.out.println("(tap the first category)");
        // The first child exists only because print at the line above laid out the list.
        categories.getChildAt(0).findViewById(R.id.cat_img).performClick();
        Host.waitFor(() -> ((RecyclerView) main.findViewById(R.id.videoList)).getAdapter() != null);
        print(main);
    }
}
