/*
 * Declares one static method that takes an Android Context and returns nothing.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import android.content.Context;

public class FacebookAdNew {

    public static void loadFacebookNew(Context context) {
    }
}
