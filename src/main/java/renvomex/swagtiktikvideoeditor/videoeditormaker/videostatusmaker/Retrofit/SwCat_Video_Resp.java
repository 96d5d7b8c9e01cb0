/*
 * Gson model for the paged result of getCat_Video. The data array becomes a list of SwVideo_Model
 * items, and the ids, message and next_page keys land in strings exposed through getters and
 * setters.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SwCat_Video_Resp {
    
    /**
     * Null rather than empty when the JSON has no data key, so code iterating getData has to check
     * for null first.
     */
    @SerializedName("data")
    ArrayList<SwVideo_Model> videos;

    @SerializedName("ids")
    String videoIds;

    @SerializedName("message")
    private String ResponseMsg;

    public String getResponseMsg() {
        return ResponseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        ResponseMsg = responseMsg;
    }

    public String getNext_page() {
        return nextPage;
    }

    public void setNext_page(String next_page) {
        this.nextPage = next_page;
    }

    @SerializedName("next_page")
    String nextPage;

    public String nextpage;

    public ArrayList<SwVideo_Model> getData() {
        return videos;
    }

    public void setData(ArrayList<SwVideo_Model> videos) {
        this.videos = videos;
    }

    public String getIds() {
        return videoIds;
    }

    public void setIds(String ids) {
        this.videoIds = ids;
    }

}
