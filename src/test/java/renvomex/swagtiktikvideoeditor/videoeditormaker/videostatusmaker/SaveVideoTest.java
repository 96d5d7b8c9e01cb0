/*
 * Drives Tik_SwagSave_Video_Activity under Robolectric on a small file written to the app's files
 * directory, covering its playback controls, the WhatsApp share, the home button and its rating
 * dialog. Each test starts with Host.start() and opens the activity through open(), which passes
 * the file path as the videourl extra. Playback is checked through ShadowVideoView states and
 * drawable resource ids, and navigation through the activity shadow's queue of started activities.
 * The rating outcome is checked through SessionManager's PREF_APP_RATED flag, which outlives the
 * activity and decides whether a later open shows the dialog again.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class SaveVideoTest {
    /**
     * The file the activity plays and shares; setUp writes it again before each test.
     */
    File video;

    @Before
    public void setUp() throws IOException {
        Host.start();
        video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The file only has to exist with some content, since the tests check paths and states
            // rather than playback output.
            out.write(new byte[]{0, 0, 0, 24});
        }
    }

    private Tik_SwagSave_Video_Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tik_SwagSave_Video_Activity.class);
        intent.putExtra("videourl", video.getPath());
        // setup() runs create, start, postCreate, resume and visible, so the activity is on screen
        // and playback has started before any assertion.
        return Robolectric.buildActivity(Tik_SwagSave_Video_Activity.class, intent).setup().get();
    }

    /**
     * A lone ACTION_DOWN with no matching UP; the assertions after each call show that this is
     * enough for the activity to toggle playback.
     */
    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void playsTheSavedVideoAndTouchPausesAndResumes() {
        Tik_SwagSave_Video_Activity activity = open();
        VideoView videoView = activity.findViewById(R.id.vv);
        View overlay = activity.findViewById(R.id.playing_status);
        ImageView playPause = activity.findViewById(R.id.play_pause);
        assertEquals(video.getPath(), shadowOf(videoView).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
        assertEquals(View.GONE, overlay.getVisibility());

        touch(videoView);
        assertEquals(ShadowVideoView.PAUSE, shadowOf(videoView).getCurrentVideoState());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // getCreatedFromResId tells which drawable resource the button was given, here the play
        // icon that offers resuming.
        assertEquals(R.drawable.ic_play_new, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        touch(videoView);
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
        assertEquals(R.drawable.ic_pause_new, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        // Right after resuming, the overlay is still visible; it is gone once two seconds of
        // main-looper time have run, so hiding it is posted with a delay of at most two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void whatsappSharesTheFileThroughTheProvider() throws Exception {
        Tik_SwagSave_Video_Activity activity = open();
        ComponentName picker = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(picker, filter);
        activity.findViewById(R.id.whatsapp).performClick();
        // The click starts a chooser that wraps the real send intent, so the send intent is taken
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        // The file goes out as a content URI under the <package>.provider authority, with path
        // files/saved.mp4. The read-grant flag checked next lets the receiving app open that URI.
        assertEquals(Uri.parse("content://" + activity.getPackageName() + ".provider/files/saved.mp4"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void homeWithoutAnInterstitialReachesTheMainScreen() {
        Tik_SwagSave_Video_Activity activity = open();
        activity.findViewById(R.id.home).performClick();
        // The test does not read the queue right after the click; it waits until a started
        // activity appears there.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Tik_SwagMainActivity.class.getName(), intent.getComponent().getClassName());
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing main-screen instance is brought forward and
        // the activities above it are finished, instead of a new one being stacked.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void ratingDialogShowsUntilRatedAndAHighRatingOpensThePlayStore() {
        Tik_SwagSave_Video_Activity activity = open();
        // The dialog is already showing once open() returns, so the activity shows it during setup
        // without any user action.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Tik_SwaRatingDialog && dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.dialog_rating_bar)).setRating(5);
        assertFalse(dialog.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(new SessionManager(activity).getBooleanData(SessionManager.PREF_APP_RATED));

        // A second open after rating adds no dialog, so the latest dialog is still the first one;
        // the stored flag suppresses it.
        open();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void lowRatingAsksForFeedbackAndHandsOnlyNonEmptyFeedbackOn() {
        Tik_SwagSave_Video_Activity activity = open();
        List<String> submitted = new ArrayList<>();
        // The dialog is built directly so that the test owns the submit callback, and submitted
        // records every value that callback receives.
        Tik_SwaRatingDialog dialog = new Tik_SwaRatingDialog.Builder(activity)
                .title("Rate")
                .positiveButtonTextColor(R.color.grey_500)
                .negativeButtonTextColor(R.color.grey_500)
                .playstoreUrl("https://play.google.com/store/apps/details?id=x")
                .onRatingBarFormSumbit(submitted::add).build();
        dialog.show();
        ((RatingBar) dialog.findViewById(R.id.dialog_rating_bar)).setRating(2);
        // Two stars show the feedback field instead of opening a store page, which is why no
        // started activity follows.
        EditText feedback = dialog.findViewById(R.id.dialog_rating_feedback);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Submitting with the field empty does not call the callback and leaves the dialog open.
        dialog.findViewById(R.id.dialog_rating_positive).performClick();
        assertTrue(submitted.isEmpty() && dialog.isShowing());
        // The text is trimmed before it is handed on: "  More love songs please " arrives as "More
        // love songs please".
        feedback.setText("  More love songs please ");
        dialog.findViewById(R.id.dialog_rating_positive).performClick();
        assertEquals(List.of("More love songs please"), submitted);
        assertFalse(dialog.isShowing());
        // Sending feedback also marks the app as rated, so the dialog stops coming back on the
        // low-rating path too.
        assertTrue(new SessionManager(activity).getBooleanData(SessionManager.PREF_APP_RATED));
    }
}
