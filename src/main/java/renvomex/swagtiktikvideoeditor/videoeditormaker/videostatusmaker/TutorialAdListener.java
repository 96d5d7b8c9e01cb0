/*
 * Moves the user from the tutorial to the main screen whether an ad is closed or fails to load,
 * then finishes the tutorial. The activity field must be set before either callback fires.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class TutorialAdListener extends AdListener {

    SwTutorialActivity activity;

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Tik_SwagMainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Intent intent = new Intent(activity, Tik_SwagMainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
