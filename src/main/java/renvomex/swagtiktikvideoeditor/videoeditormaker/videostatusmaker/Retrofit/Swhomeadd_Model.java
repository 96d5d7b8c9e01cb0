/*
 * Gson model for one advert record with eight string fields keyed id, ads, appid, adstype,
 * adtitle, addes, adsurl and adsicon, each with a getter and a setter. It carries the same keys as
 * Swmynative_Model plus appid. Unlike that class, it marks every field with @Expose, which matters
 * only when Gson is configured to skip unexposed fields.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Swhomeadd_Model {

    /**
     * Kept as a string even if the server sends a number, because Gson reads a JSON number into a
     * String field as its text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ads")
    @Expose
    private String ads;
    @SerializedName("appid")
    @Expose
    private String appid;
    @SerializedName("adstype")
    @Expose
    private String adstype;
    @SerializedName("adtitle")
    @Expose
    private String adtitle;
    @SerializedName("addes")
    @Expose
    private String addes;
    @SerializedName("adsurl")
    @Expose
    private String adsurl;
    @SerializedName("adsicon")
    @Expose
    private String adsicon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAdstype() {
        return adstype;
    }

    public void setAdstype(String adstype) {
        this.adstype = adstype;
    }

    public String getAdtitle() {
        return adtitle;
    }

    public void setAdtitle(String adtitle) {
        this.adtitle = adtitle;
    }

    public String getAddes() {
        return addes;
    }

    public void setAddes(String addes) {
        this.addes = addes;
    }

    public String getAdsurl() {
        return adsurl;
    }

    public void setAdsurl(String adsurl) {
        this.adsurl = adsurl;
    }

    public String getAdsicon() {
        return adsicon;
    }

    public void setAdsicon(String adsicon) {
        this.adsicon = adsicon;
    }

}
