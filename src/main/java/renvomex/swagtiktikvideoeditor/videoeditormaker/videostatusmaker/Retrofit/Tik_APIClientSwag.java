/*
 * Hands out the backend service, built on one shared Retrofit whose base URL is the stored
 * MYGST_APIB value, with Gson parsing the replies; the instance is reused until that stored value
 * changes.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import android.os.Handler;
import android.os.Looper;

import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedString;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client, on the API base URL stored under MYGST_APIB. Callbacks run on the main
 * thread, because they touch views.
 */
public class Tik_APIClientSwag {

    private static Retrofit retrofit;

    public static SwUserService getInterface() {
        String baseUrl = SharedUtils.get(SharedString.MYGST_APIB);
        // A newly stored base URL takes effect on the next call; Retrofit throws
        // IllegalArgumentException for an empty one or one not ending in "/", so the value must be
        // stored first.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit.create(SwUserService.class);
    }
}
