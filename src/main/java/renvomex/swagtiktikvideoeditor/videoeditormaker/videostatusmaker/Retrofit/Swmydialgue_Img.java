/*
 * Gson model for the get-update response, mapping the ReportData array to a list of
 * Swmydialgue_Model and the ResponseMsg key to a string.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Swmydialgue_Img {

    /**
     * Keys are capitalized and matched case-sensitively; a missing ReportData leaves the list
     * null.
     */
    @SerializedName("ReportData")
    ArrayList<Swmydialgue_Model> reportData;


    @SerializedName("ResponseMsg")
    String responseMsg;

    public ArrayList<Swmydialgue_Model> getReportData() {
        return reportData;
    }

    public void setReportData(ArrayList<Swmydialgue_Model> reportData) {
        this.reportData = reportData;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

}
