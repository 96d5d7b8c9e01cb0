/*
 * Gson model for one item of the get-update list, holding nine string fields keyed id,
 * newversionname, name, type, icon_app, what, des, must and packag. Gson fills the fields
 * directly, so lower-case accessor names such as getname have no effect on parsing; only the
 * @SerializedName strings do.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.SerializedName;

public class Swmydialgue_Model {


    @SerializedName("id")
    private String id;
    @SerializedName("newversionname")
    private String newversionname;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("icon_app")
    private String icon_app;
    @SerializedName("what")
    private String what;
    @SerializedName("des")
    private String des;
    /**
     * Stored as the raw string; nothing in this class interprets its value.
     */
    @SerializedName("must")
    private String must;

    /**
     * Accessor for packag, declared before the field it reads, which Java permits in method
     * bodies.
     */
    public String getpackag() {
        return packag;
    }

    public void setpackag(String packag) {
        this.packag = packag;
    }

    @SerializedName("packag")
    private String packag;

    public String getId() {
        return id;
    }

    public String getnewversionname() {
        return newversionname;
    }

    public String getname() {
        return name;
    }

    public String gettype() {
        return type;
    }

    public String geticon_app() {
        return icon_app;
    }

    public String getwhat() {
        return what;
    }

    public String getdes() {
        return des;
    }

    public String getmust() {
        return must;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setnewversionname(String newversionname) {
        this.newversionname = newversionname;
    }

    public void setname(String name) {
        this.name = name;
    }

    public void settype(String type) {
        this.type = type;
    }

    public void seticon_app(String icon_app) {
        this.icon_app = icon_app;
    }

    public void setwhat(String what) {
        this.what = what;
    }

    public void setdes(String des) {
        this.des = des;
    }

    public void setmust(String must) {
        this.must = must;
    }

}
