/*
 * Gson model for one native advert entry with seven string fields keyed id, ads, adstype, adtitle,
 * addes, adsurl and adsicon. Values are read through lower-case getters and written through
 * matching setters.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.SerializedName;

public class Swmynative_Model {

    @SerializedName("id")
    private String id;
    @SerializedName("ads")
    private String ads;
    @SerializedName("adstype")
    private String adstype;
    @SerializedName("adtitle")
    private String adtitle;
    @SerializedName("addes")
    private String addes;
    @SerializedName("adsurl")
    private String adsurl;
    @SerializedName("adsicon")
    private String adsicon;



    public String getId() {
        return id;
    }

    public String getads() {
        return ads;
    }

    public String getadstype() {
        return adstype;
    }

    public String getadtitle() {
        return adtitle;
    }

    public String getaddes() {
        return addes;
    }

    public String getadsurl() {
        return adsurl;
    }

    public String getadsicon() {
        return adsicon;
    }



    /**
     * Only setId uses a capital after set; the other setters are all lower case, which matters to
     * callers but not to Gson.
     */
    public void setId(String id) {
        this.id = id;
    }
    public void setads(String ads) {
        this.ads = ads;
    }
    public void setadstype(String adstype) {
        this.adstype = adstype;
    }
    public void setadtitle(String adtitle) {
        this.adtitle = adtitle;
    }
    public void setaddes(String addes) {
        this.addes = addes;
    }
    public void setadsurl(String adsurl) {
        this.adsurl = adsurl;
    }
    public void setadsicon(String adsicon) {
        this.adsicon = adsicon;
    }

}
