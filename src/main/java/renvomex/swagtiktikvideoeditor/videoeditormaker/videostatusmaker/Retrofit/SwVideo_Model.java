/*
 * Gson model for one video item. getVurl, getPurl and getVthumb turn the stored relative names
 * into full URLs by joining Tik_Utils.imagevideourl, three values read from SharedUtils
 * preferences and Tik_Utils.appId. Their output therefore depends on preference state at the
 * moment each getter runs.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.download.Tik_Utils;
import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.utils.SharedUtils;

public class SwVideo_Model {

    @SerializedName("id")
    private String id;
    @SerializedName("vname")
    private String vname;

    public int getVcount() {
        return vcount;
    }

    public void setVcount(int vcount) {
        this.vcount = vcount;
    }

    /**
     * A missing vcount key leaves this at 0, since it is a primitive int.
     */
    @SerializedName("vcount")
    private int vcount;

    @SerializedName("vthumb")
    private String vthumb;

    public String getVurl() {


        // Null yields an empty string instead of a URL ending in null.
        if (vurl == null) return "";

        if (vurl != null && !vurl.isEmpty()) {
            // Rewrites the field itself, replacing every occurrence of crt, so later calls see the
            // new value. For example, crt1.crt becomes mp41.mp4.
            vurl = vurl.replace("crt", "mp4");
        }


        // An empty vurl skips the rewrite and produces just the prefix, ending in a slash.
        return Tik_Utils.imagevideourl + SharedUtils.getPref(Tik_Utils.Mainbase)+ "/" + SharedUtils.getPref(Tik_Utils.BaseU01)
                + "/" + SharedUtils.getPref(Tik_Utils.BaseV03) + "/" + Tik_Utils.appId + "/" + vurl;


    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }

    @SerializedName("vurl")
    private String vurl;


    @SerializedName("purl")
    private String purl;


    public String getPurl() {

        if (purl == null) return "";

        if (purl != null && !purl.isEmpty()) {
            // Same in-place rewrite as vurl: a second call finds no crt left and leaves the field
            // unchanged.
            purl = purl.replace("crt", "mp4");
        }
        return Tik_Utils.imagevideourl +  SharedUtils.getPref(Tik_Utils.Mainbase)+ "/" +  SharedUtils.getPref(Tik_Utils.BaseU01)
                + "/" + SharedUtils.getPref(Tik_Utils.BaseV03) + "/" + Tik_Utils.appId + "/" + purl;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }


    public String getId() {
        return id;
    }

    public String getVname() {
        return vname;
    }

    public String getVthumb() {

        // Unlike vurl and purl, the thumbnail name gets no crt replacement before being appended.
        if (vthumb == null) return "";

        return Tik_Utils.imagevideourl  + SharedUtils.getPref(Tik_Utils.Mainbase)+ "/" +  SharedUtils.getPref(Tik_Utils.BaseU01)
                + "/" + SharedUtils.getPref(Tik_Utils.BaseV03) + "/" + Tik_Utils.appId + "/" + vthumb;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public void setVthumb(String vthumb) {
        this.vthumb = vthumb;
    }

}
