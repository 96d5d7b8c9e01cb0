package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.SwVideo_Model;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    String base;

    @Before
    public void setUp() {
        base = Host.start();
        Host.login();
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec, and layout then sets the bounds, which makes the
     * RecyclerView create its child views.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * position is a child index, which equals the adapter position only while the list is
     * unscrolled.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.cat_title)).getText().toString();
    }

    @Test
    public void categoryTilesListTheTappedCategorysVideos() {
        Tik_SwagMainActivity activity = Robolectric.buildActivity(Tik_SwagMainActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.categoryList);
        RecyclerView videos = activity.findViewById(R.id.videoList);
        Host.waitFor(() -> categories.getAdapter() != null);
        layout(categories);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("Festival", title(categories, 1));

        // The tap goes to cat_img inside the tile, not to the tile's root view.
        categories.getChildAt(1).findViewById(R.id.cat_img).performClick();
        assertEquals("2", Tik_SwagMainActivity.selectedCat);
        Host.waitFor(() -> videos.getAdapter() != null);
        layout(videos);
        assertEquals(3, videos.getAdapter().getItemCount());
        assertEquals("Diwali Lights", title(videos, 0));
        SwVideo_Model first = ((Tik_SwagMainActivity.VideoAdapter) videos.getAdapter()).videos.get(0);
        assertEquals(base + "media/uploads/videos/1/thumb.png", first.getVthumb());
        // The drawable is set only after Picasso fetches the thumbnail, which needs the provider
        // that Host.start registers.
        Host.waitFor(() -> ((ImageView) videos.getChildAt(0).findViewById(R.id.cat_img)).getDrawable() != null);

        categories.getChildAt(2).findViewById(R.id.cat_img).performClick();
        // The empty reply arrives asynchronously, so the test waits for its toast instead of
        // checking right away.
        Host.waitFor(() -> "No data available.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", Tik_SwagMainActivity.selectedCat);
        // Still 3, because an empty reply keeps the previous adapter.
        assertEquals(3, videos.getAdapter().getItemCount());

        // Offline, a tap still selects the category, but only toasts.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        categories.getChildAt(0).findViewById(R.id.cat_img).performClick();
        assertEquals("1", Tik_SwagMainActivity.selectedCat);
        assertEquals("Please Connect to Internet.", ShadowToast.getTextOfLatestToast());
        // Lets a second of main-thread time pass so any request would have landed; the grid still
        // shows the earlier videos.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Diwali Lights", title(videos, 0));
    }
}
