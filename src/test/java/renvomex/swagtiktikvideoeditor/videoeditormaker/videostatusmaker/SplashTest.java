/*
 * Checks SwSplash_Activity's start-up paths under Robolectric: login with the stored key, a wrong
 * key, nothing stored, and no network. Host.start() runs before each test. Outcomes are read from
 * SharedUtils preferences, toasts and the activity shadow's queue of started activities. The
 * offline toast appears only once four seconds of main-looper time have passed, so the other tests
 * also idle the looper that long before checking.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.download.Tik_Utils;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedString;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void storedKeyLogsInAndOpensTheTutorial() {
        SwSplash_Activity splash = Host.login();
        // Access_Token holds the token type and value joined by a space, that is "Bearer "
        // followed by a 36-character UUID.
        assertTrue(SharedUtils.getPref(Tik_Utils.Access_Token).matches("Bearer [0-9a-f-]{36}"));
        assertEquals("media", SharedUtils.getPref(Tik_Utils.Mainbase));
        assertEquals("uploads", SharedUtils.getPref(Tik_Utils.BaseU01));
        assertEquals("categories", SharedUtils.getPref(Tik_Utils.BaseC02));
        assertEquals("videos", SharedUtils.getPref(Tik_Utils.BaseV03));
        assertEquals("ads", SharedUtils.getPref(Tik_Utils.BaseA04));
        // The splash finishes itself once it has moved on, so waiting for isFinishing also waits
        // for the tutorial to be started.
        Host.waitFor(splash::isFinishing);
        assertEquals(SwTutorialActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongKeyToastsAndStays() {
        // SecretKey is a static field shared by every test in the JVM, so finally restores it even
        // when an assertion fails.
        String key = Tik_Utils.SecretKey;
        Tik_Utils.SecretKey = "wrong";
        try {
            SwSplash_Activity splash = Robolectric.buildActivity(SwSplash_Activity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Something Went Wrong.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivity());
            // After the rejected login the token preference still reads as an empty string, so
            // nothing was stored.
            assertEquals("", SharedUtils.getPref(Tik_Utils.Access_Token));
        } finally {
            Tik_Utils.SecretKey = key;
        }
    }

    @Test
    public void withNothingStoredAFailedRemoteConfigFetchStoresNothingAndStays() throws Exception {
        // Empty key and API base put the splash on the path where it has nothing stored to log in
        // with.
        SharedUtils.set(SharedString.MYGST_KEY, "");
        SharedUtils.set(SharedString.MYGST_APIB, "");
        SwSplash_Activity splash = Robolectric.buildActivity(SwSplash_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Twenty rounds of 50 ms real sleep plus 50 ms of looper time give background work about a
        // second to report back before the checks.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("", SharedUtils.get(SharedString.MYGST_KEY));
        assertEquals("", SharedUtils.getPref(Tik_Utils.Access_Token));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // No toast at all: this failure stays silent, unlike the wrong-key case.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineToastsAfterTheDelay() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwSplash_Activity splash = Robolectric.buildActivity(SwSplash_Activity.class).setup().get();
        // At 3900 ms the delay has not yet elapsed, so there is no toast; the next 100 ms reach
        // 4000 ms and the toast appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Please Connect to Internet.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
