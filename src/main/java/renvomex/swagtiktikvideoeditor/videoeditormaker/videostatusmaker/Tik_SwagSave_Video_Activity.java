/*
 * Shows a finished video on a looping player with tap-to-pause, lets the user share it, and leads
 * back to the main screen. onCreate drives everything: it starts loading an interstitial, fills
 * the banner slot, may show a rating dialog, then plays the path passed in the "videourl" extra
 * and wires the buttons. Each share button turns that same path into a content URI through
 * FileProvider, so the extra must be a local file path inside the provider's configured roots.
 * When the primary banner or interstitial is not available, a helper in Tik_SwAdmob_Utils is used
 * instead; for the home button that helper gets adCallback, whose two callbacks both open the main
 * screen. onPause and onResume pause and restart the player.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Tik_SwagSave_Video_Activity extends Activity {
    /**
     * Looked up in onCreate; the three app buttons and moreButton each build their own share
     * intent from the same "videourl" extra.
     */
    ImageView whatsappButton, facebookButton, instaButton, moreButton;
    ImageView backButton;
    ImageView playPauseButton;
    private VideoView videoView;
    RelativeLayout playingStatusLayout;
    /**
     * Read once in onCreate, only to decide whether the rating dialog is shown.
     */
    SessionManager sessionManager;
    /**
     * Holds the banner AdView, or the fallback banner after a failure; advertiseText is made
     * visible when the banner fails and hidden when it loads.
     */
    private RelativeLayout rnl_googleBanner;
    TextView advertiseText;
    /**
     * Created and loaded in onCreate before the home listener is attached, so the home click can
     * call isLoaded on it directly.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The adaptive banner size is given in density-independent units, so the display width is
     * converted from pixels before asking for the anchored size of the current orientation.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: 1080 px at density 2.625 gives 411.43, and the cast truncates it to 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                adWidth);
    }

    /**
     * The size is set before loadAd because an AdView needs a fixed size before it can load. The
     * load runs in the background and its result reaches the listener that load_banner attaches.
     */
    private void loadBanner(AdView adView) {
        // Create an ad request with a registered test device.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice(
                                "5FFF423E2C5498CD860574BA3EEAB469")
                        .build();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(getAdSize());

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Both callbacks ignore their argument and open the main screen. CLEAR_TOP closes any screens
     * above an existing main screen in its task instead of stacking another copy on top.
     */
    Tik_SwAdmob_Utils.MyListener adCallback = new Tik_SwAdmob_Utils.MyListener() {
        @Override
        public void callback(String data) {
            Intent intent = new Intent(Tik_SwagSave_Video_Activity.this, Tik_SwagMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        @Override
        public void callback2(String number) {
            Intent intent = new Intent(Tik_SwagSave_Video_Activity.this, Tik_SwagMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    };
    /**
     * Makes a fresh AdView for the given unit id the only child of the banner container, so a
     * repeated call replaces the banner rather than adding a second one.
     */
    private void load_banner(String adId) {

        rnl_googleBanner = findViewById(R.id.rnl_googleBanner);
        advertiseText = findViewById(R.id.tv_advertise);

        /** Google Ad */
        final AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(adId);
        rnl_googleBanner.removeAllViews();
        rnl_googleBanner.addView(mAdView);

        loadBanner(mAdView);

        // On failure the placeholder text is shown and the same container is handed to the
        // fallback banner helper. On success the container is shown and the placeholder hidden.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                advertiseText.setVisibility(View.VISIBLE);
                Tik_SwAdmob_Utils.ShowFbBannerAd(Tik_SwagSave_Video_Activity.this, rnl_googleBanner, advertiseText);
            }
            @Override
            public void onAdLoaded() {
                rnl_googleBanner.setVisibility(View.VISIBLE);
                advertiseText.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Starts a background interstitial load for the unit id in resources. Nothing is shown here:
     * the home click checks isLoaded. Devices in the test list receive test ads.
     */
    private void loadinterstialAd()
    {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_init));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("FCDEC1BE76E1E2CCE0AB6E53BFF1A888")
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("BA6A84BD72156920C1097A8901E6C712")
                .addTestDevice("9BE8707E2ED2397AC39B743D41D8CCFF")
                .build();

        mInterstitialAd.loadAd(adRequest);


    }

    /**
     * Builds and shows the rating dialog with a store link for this app's package name. The form
     * listener does nothing with the feedback text.
     */
    private void showRateDialog(){
        new Tik_SwaRatingDialog.Builder(this)
                .title("Like Swag!! Then Rate Us")
                .positiveButtonTextColor(R.color.grey_500)
                .negativeButtonTextColor(R.color.grey_500)
                .playstoreUrl("https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName())
                .onRatingBarFormSumbit(new Tik_SwaRatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                    }
                }).build().show();

    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        // Keeps the display on while this screen is in front, so the screen timeout does not cut
        // into playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sessionManager = new SessionManager(this);

        loadinterstialAd();

        load_banner(getResources().getString(R.string.admob_banner));
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        CardView homeBtn = findViewById(R.id.home);

        // The dialog appears on each creation of this screen for as long as the stored rated flag
        // reads false.
        boolean appRated = sessionManager.getBooleanData(SessionManager.PREF_APP_RATED);

        if (!appRated) {
            showRateDialog();

        }

        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the interstitial has finished loading, going home waits until the ad is
                // closed. Otherwise the fallback interstitial helper runs, and adCallback opens
                // the main screen.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(Tik_SwagSave_Video_Activity.this, Tik_SwagMainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });

                    mInterstitialAd.show();
                } else
                {

                    Tik_SwAdmob_Utils.ShowFbIntrestitialAds(Tik_SwagSave_Video_Activity.this, adCallback, "");
                }

            }
        });

        videoView = findViewById(R.id.vv);
        playPauseButton = findViewById(R.id.play_pause);
        playingStatusLayout = findViewById(R.id.playing_status);


        // Getting the intent which was started this activity
        if (getIntent() != null && getIntent().hasExtra("videourl")) {
            try {
                String videoUrl = getIntent().getStringExtra("videourl");
                videoView.setVideoURI(Uri.parse(videoUrl));
                // Playback starts right away, so the play/pause overlay is hidden.
                playingStatusLayout.setVisibility(View.GONE);
                videoView.requestFocus();
                videoView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // On completion of playback, playback restarts from beginning
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });

        // Play pause functionality of the video
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // If playing,pause the video on touch
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playingStatusLayout.setVisibility(View.VISIBLE);
                    playPauseButton.setImageResource(R.drawable.ic_play_new);
                } else {
                    playPauseButton.setImageResource(R.drawable.ic_pause_new);
                    videoView.start();
                    // After a resume, the overlay shows the pause icon for 2000 ms and is then
                    // hidden. Returning false leaves the touch event unconsumed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playingStatusLayout.setVisibility(View.GONE);
                        }
                    }, 2000);
                }
                return false;
            }
        });


        whatsappButton = findViewById(R.id.whatsapp);
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("video/*");


                // The authority is the package name plus ".provider" and must match the
                // FileProvider declared for the app. A path outside that provider's roots makes
                // getUriForFile throw IllegalArgumentException.
                Uri imUri = FileProvider.getUriForFile(
                        Tik_SwagSave_Video_Activity.this,
                        getApplicationContext().getPackageName() + ".provider",
                        new File(getIntent().getStringExtra("videourl")));

                // Lets whichever app handles the send read the content URI without needing storage
                // access of its own.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.putExtra(Intent.EXTRA_STREAM, imUri);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                // Limits the share to this one package. When no activity of it takes the share (the
                // chooser itself always starts), the catch below shows an install prompt.
                sendIntent.setPackage("com.whatsapp");

                try {
                    // resolveActivity returns null when no activity in the set package accepts the
                    // send. That case goes through the same catch as a thrown
                    // ActivityNotFoundException.
                    if (sendIntent.resolveActivity(getPackageManager()) == null) throw new ActivityNotFoundException();
                    startActivity(Intent.createChooser(sendIntent, "Share Video..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Tik_SwagSave_Video_Activity.this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same flow as the button above, except that the message goes in EXTRA_TITLE rather than
        // EXTRA_TEXT and the share is limited to a different package.
        facebookButton = findViewById(R.id.facebook);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("video/*");

                Uri imUri = FileProvider.getUriForFile(
                        Tik_SwagSave_Video_Activity.this,
                        getApplicationContext().getPackageName() + ".provider",
                        new File(getIntent().getStringExtra("videourl")));

                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.putExtra(Intent.EXTRA_STREAM, imUri);
                sendIntent.putExtra(Intent.EXTRA_TITLE, "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setPackage("com.facebook.katana");

                try {
                    if (sendIntent.resolveActivity(getPackageManager()) == null) throw new ActivityNotFoundException();
                    startActivity(Intent.createChooser(sendIntent, "Share Video..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Tik_SwagSave_Video_Activity.this, "Please Install Facebook", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same as the previous button apart from the target package and the install prompt.
        instaButton = findViewById(R.id.insta);
        instaButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("video/*");

                Uri imUri = FileProvider.getUriForFile(
                        Tik_SwagSave_Video_Activity.this,
                        getApplicationContext().getPackageName() + ".provider",
                        new File(getIntent().getStringExtra("videourl")));

                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.putExtra(Intent.EXTRA_STREAM, imUri);
                sendIntent.putExtra(Intent.EXTRA_TITLE, "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setPackage("com.instagram.android");

                try {
                    if (sendIntent.resolveActivity(getPackageManager()) == null) throw new ActivityNotFoundException();
                    startActivity(Intent.createChooser(sendIntent, "Share Video..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Tik_SwagSave_Video_Activity.this, "Please Install Instagram", Toast.LENGTH_LONG).show();
                }
            }
        });

        // No package is set, so the chooser lists every app that accepts a video send. The broad
        // catch also covers failures of getUriForFile and shows a generic message.
        moreButton = findViewById(R.id.more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/*");


                    Uri imUri = FileProvider.getUriForFile(
                            Tik_SwagSave_Video_Activity.this,
                            getApplicationContext().getPackageName() + ".provider",
                            new File(getIntent().getStringExtra("videourl")));

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, imUri);
                    intent.putExtra(Intent.EXTRA_TEXT, "I’ve use this Application. Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());

                    startActivity(Intent.createChooser(intent, "Share Your Video!"));
                } catch (Exception e) {
                    Toast.makeText(Tik_SwagSave_Video_Activity.this, "Unable to share this video", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Pauses the player whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    /**
     * Also runs right after onCreate, so start is called again even when playback began there. The
     * overlay is hidden to match the playing state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        playingStatusLayout.setVisibility(View.GONE);
        videoView.start();
    }
}
