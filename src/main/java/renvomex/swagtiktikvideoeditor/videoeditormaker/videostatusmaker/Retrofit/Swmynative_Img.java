/*
 * Gson model for the bottomnativeads.php GET response, mapping ReportData to a list of
 * Swmynative_Model and ResponseMsg to a string.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Swmynative_Img {

    @SerializedName("ResponseMsg")
    String responseMsg;
    /**
     * Null when the ReportData key is absent, so check it before iterating.
     */
    @SerializedName("ReportData")
    ArrayList<Swmynative_Model> reportData;

    public ArrayList<Swmynative_Model> getReportData() {
        return reportData;
    }

    public void setReportData(ArrayList<Swmynative_Model> reportData) {
        this.reportData = reportData;
    }



    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }
}
