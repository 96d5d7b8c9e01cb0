/*
 * Gson model for the video call's response, wrapping its data array as a list of
 * Tik_SwOption_Model.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SwOptions_Response {


    /**
     * Null when the response carries no data key.
     */
    @SerializedName("data")
    public ArrayList<Tik_SwOption_Model> ReportData;


    public ArrayList<Tik_SwOption_Model> getReportData() {
        return ReportData;
    }

    public void setReportData(ArrayList<Tik_SwOption_Model> reportData) {
        ReportData = reportData;
    }
}
