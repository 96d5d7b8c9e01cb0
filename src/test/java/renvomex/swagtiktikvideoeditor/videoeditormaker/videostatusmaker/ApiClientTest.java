package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.SwCat_Video_Resp;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.SwUserService;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.SwVideo_Model;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.Tik_APIClientSwag;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit.Tik_SwOption_Model;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.download.Tik_Utils;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedUtils;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void everyCallAnswersThroughTheClient() throws IOException {
        // Must run before getInterface, which builds the client from the base URL stored here.
        String base = Host.start();
        Host.login();
        SwUserService api = Tik_APIClientSwag.getInterface();
        HashMap<String, String> headers = new HashMap<>();
        // Only Authorization is sent; the Content-Type header that the app adds is left out.
        headers.put("Authorization", SharedUtils.getPref(Tik_Utils.Access_Token));

        // Unknown credentials give a non-2xx reply, so isSuccessful is false rather than the call
        // throwing.
        assertFalse(api.login_api(new HashMap<>(), "wrong").execute().isSuccessful());
        assertEquals(3, api.get_adds(headers, Tik_Utils.appId).execute().body().getData().size());
        assertEquals("Sad", api.get_all_Category(headers, Tik_Utils.appId).execute().body().getReportData().get(2).getCatname());
        assertEquals("1", api.get_all_mydialgue(headers, Tik_Utils.appId).execute().body().getReportData().get(0).getId());
        assertEquals(2, api.get_all_mynativeads().execute().body().getReportData().size());
        assertEquals(2, api.get_all_ads().execute().body().data.size());

        SwCat_Video_Resp page = api.getCat_Video(headers, Tik_Utils.appId, "1", "2", "").execute().body();
        assertEquals("21,22,23", page.getIds());
        // An empty next page means category "2" has no more pages after page 1.
        assertEquals("", page.getNext_page());
        Tik_SwOption_Model option = api.getCat_Video_ooptions(headers, "21", Tik_Utils.appId).execute().body().getReportData().get(0);
        assertEquals("Diwali Lights", option.getVname());

        JsonObject like = new JsonObject();
        like.addProperty("id", "21");
        assertEquals(13, api.likeVideo(like).execute().body().get("vcount").getAsInt());
        assertEquals(14, api.likeVideo(like).execute().body().get("vcount").getAsInt());
        JsonObject contact = new JsonObject();
        contact.addProperty("mobile", "9999999999");
        assertEquals("1", api.update_contact_api(contact).execute().body().getResult());

        // The media URLs: "crt" becomes "mp4" in the video and preview names, not in the thumbnail.
        String prefix = base + "media/uploads/videos/1/";
        assertEquals(prefix + "v21.mp4", option.getVurl());
        assertEquals(prefix + "p21.mp4", option.getPurl());
        assertEquals(prefix + "thumb.png", option.getVthumb());
        // A model with no fields set yields "" for all three URLs, not the media prefix or null.
        SwVideo_Model empty = new SwVideo_Model();
        assertEquals(List.of("", "", ""), List.of(empty.getVurl(), empty.getPurl(), empty.getVthumb()));
    }
}
