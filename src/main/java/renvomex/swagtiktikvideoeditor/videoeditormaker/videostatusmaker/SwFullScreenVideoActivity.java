/*
 * Plays the packaged raw video full screen in a VideoView built in code, with no layout file.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.VideoView;

/**
 * Plays the tutorial video, res/raw/tutorial, full screen.
 */
public class SwFullScreenVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Full screen, as on the splash.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.tutorial));
        // VideoView holds the start request until the video is prepared, so starting right after
        // setting the URI works.
        videoView.start();
    }
}
