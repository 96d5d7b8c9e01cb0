package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of "test/main.php": the promoted apps in its "data" array.
 */
public class Ads {

    @SerializedName("data")
    public ArrayList<Swagmyadsmodel> data;
}
