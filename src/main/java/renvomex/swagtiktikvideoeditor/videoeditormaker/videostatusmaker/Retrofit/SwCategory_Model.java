/*
 * Gson model for one item of the categories call, holding its id, catimg and catname values as
 * strings.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.SerializedName;

public class SwCategory_Model {


    @SerializedName("id")
    private String id;
    @SerializedName("catimg")
    private String catimg;
    @SerializedName("catname")
    private String catname;
    String selection;

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getId() {
        return id;
    }

    public String getCatimg() {
        return catimg;
    }

    public String getCatname() {
        return catname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCatimg(String catimg) {
        this.catimg = catimg;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

}
