/*
 * Gson model for the categories call, turning the data array into a list of SwCategory_Model that
 * stays null when the key is missing.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Tik_SWCategory_Img {

    @SerializedName("data")
    ArrayList<SwCategory_Model> reportData;

    public ArrayList<SwCategory_Model> getReportData() {
        return reportData;
    }

    public void setReportData(ArrayList<SwCategory_Model> reportData) {
        this.reportData = reportData;
    }


}
