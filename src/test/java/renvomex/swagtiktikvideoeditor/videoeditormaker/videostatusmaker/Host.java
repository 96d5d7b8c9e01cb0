package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import org.robolectric.Robolectric;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.download.Tik_Utils;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedString;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedUtils;

/**
 * The host's part that Robolectric leaves out, for the tests and the start: the backend stand-in
 * running, the values a successful Remote Config fetch stores, the manifest's Picasso provider.
 */
public class Host {

    public static String start() {
        String base = Backend.start();
        SharedUtils.set(SharedString.MYGST_APIB, base + "api/");
        SharedUtils.set(SharedString.MYGST_APIV, base);
        SharedUtils.set(SharedString.MYGST_KEY, Backend.data.get("secretKey").getAsString());
        Robolectric.setupContentProvider(PicassoProvider.class, App.class.getPackage().getName() + ".com.squareup.picasso");
        return base;
    }

    /** Runs the main looper, and lets other threads work, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Logs in the way the app does: the splash, its 4 s, its login request. */
    public static SwSplash_Activity login() {
        SwSplash_Activity splash = Robolectric.buildActivity(SwSplash_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> !SharedUtils.getPref(Tik_Utils.Access_Token).isEmpty());
        return splash;
    }
}
