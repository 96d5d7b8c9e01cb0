package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of "ads"; the list is null when the "data" key is absent.
 */
public class add_home_Resp {

    @SerializedName("data")
    ArrayList<Swhomeadd_Model> data;

    public ArrayList<Swhomeadd_Model> getData() {
        return data;
    }
}
