/*
 * Exercises SwTutorialActivity after Host.start() and Host.login(): its list of promoted apps, its
 * fixed store and navigation buttons, its offline behaviour and the full-screen tutorial video.
 * The promoted apps come from Backend.data, which one test edits in place. restoreBackend
 * therefore reloads the data after every test so that the edit cannot leak into the next one.
 * started() clicks a view and returns either the started activity's class name or, for an intent
 * with no component, its data URL, so one helper covers navigation buttons and store links alike.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import backend.Backend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Before
    public void setUp() {
        Host.start();
        Host.login();
    }

    @After
    public void restoreBackend() {
        // Backend.reload re-reads data.json into Backend.data, undoing any edits a test made.
        Backend.reload();
    }

    private SwTutorialActivity open() {
        return Robolectric.buildActivity(SwTutorialActivity.class).setup().get();
    }

    private String started(SwTutorialActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void showsTwoOfThreePromotedAppsAndTheirRows() {
        SwTutorialActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.addlist);
        // The adapter is set only once the ads have arrived, so the test waits for it before
        // laying out.
        Host.waitFor(() -> list.getAdapter() != null);
        // A manual layout pass at 1080 by 1920 makes the RecyclerView bind its rows, so getChildAt
        // can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());

        View row = list.getChildAt(1);
        assertEquals("Music Slideshow", ((TextView) row.findViewById(R.id.iv_ads_title)).getText().toString());
        assertEquals("Turn pictures into music videos", ((TextView) row.findViewById(R.id.iv_ads_description)).getText().toString());
        ImageView icon = row.findViewById(R.id.iv_ads_icon);
        // The icon URL joins the media base, the stored bases and the app id: the stand-in only
        // serves that path.
        Host.waitFor(() -> icon.getDrawable() != null);
        // The install button opens the store page for that row's package id,
        // com.example.slideshow.
        row.findViewById(R.id.iv_ads_install).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.slideshow",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noPromotedAppsForThisAppToasts() {
        // Drops every ad whose appid is "1" from Backend.data before the activity opens, so its
        // ads request gets an empty list.
        JsonArray others = new JsonArray();
        Backend.data.getAsJsonArray("ads").forEach(ad -> {
            if (!ad.getAsJsonObject().get("appid").getAsString().equals("1")) others.add(ad);
        });
        Backend.data.add("ads", others);
        SwTutorialActivity activity = open();
        Host.waitFor(() -> "No data available.".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView list = activity.findViewById(R.id.addlist);
        // With no ads the adapter is never set, and the toast is the only outcome.
        assertNull(list.getAdapter());
    }

    @Test
    public void buttonsOpenStoreLinksTheMainScreenAndTheVideo() {
        // A fresh activity is opened for each button, so each started() reads only the intent from
        // its own click.
        assertEquals("http://play.google.com/store/apps/details?id=videostatusmaker.lyricalvideostatus.lyricalvideostatusmaker.lyricalphotomaker",
                started(open(), R.id.iv_ads_install));
        assertEquals("https://play.google.com/store/apps/details?id=videomaster.swagvideo.effectmaster",
                started(open(), R.id.iv_ads_install2));
        assertEquals(Tik_SwagMainActivity.class.getName(), started(open(), R.id.tv_start));
        assertEquals(Tik_SwagMainActivity.class.getName(), started(open(), R.id.iv_close));
    }

    @Test
    public void offlineToastsAndGoesNowhere() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwTutorialActivity activity = open();
        // getNextStartedActivity removes what it returns, so this loop drains the queue and the
        // null check below sees only starts caused by the clicks.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the splash's start of the tutorial, from the login
        }
        assertEquals("Please Connect to Internet.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_start).performClick();
        activity.findViewById(R.id.iv_close).performClick();
        activity.findViewById(R.id.iv_play).performClick();
        // Four toasts fit one on opening offline plus one for each of the three clicks, none of
        // which starts anything.
        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void playOpensTheTutorialVideoFullScreen() {
        SwTutorialActivity tutorial = open();
        tutorial.findViewById(R.id.iv_play).performClick();
        // Play finishes the tutorial at the same time as it starts the video screen.
        assertTrue(tutorial.isFinishing());
        Intent intent = shadowOf(tutorial).getNextStartedActivity();
        // The intent the tutorial started is given to a new SwFullScreenVideoActivity, so the test
        // checks what that screen does with it.
        SwFullScreenVideoActivity activity = Robolectric.buildActivity(SwFullScreenVideoActivity.class, intent).setup().get();
        // The video view is taken from the content frame's first child, which is where
        // setContentView places a view.
        VideoView video = (VideoView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // An android.resource URI made of the package name and R.raw.tutorial's id points at the
        // bundled raw video.
        assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.tutorial, shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
