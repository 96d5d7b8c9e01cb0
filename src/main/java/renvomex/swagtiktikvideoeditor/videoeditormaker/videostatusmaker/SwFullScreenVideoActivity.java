package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the tutorial video, res/raw/tutorial, full screen.
 */
public class SwFullScreenVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1024 is FLAG_FULLSCREEN, as on the splash.
        getWindow().setFlags(1024, 1024);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.tutorial));
        videoView.start();
    }
}
