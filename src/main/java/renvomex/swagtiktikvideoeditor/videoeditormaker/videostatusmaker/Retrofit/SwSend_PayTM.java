/*
 * Gson model for the reply to update_contact_api, holding the Result and ResponseMsg strings.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SwSend_PayTM {

    /**
     * Keys are capitalized to match the JSON exactly, because Gson matches names case-sensitively.
     */
    @SerializedName("Result")
    @Expose
    private String Result;
    @SerializedName("ResponseMsg")
    @Expose
    private String ResponseMsg;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        this.Result = result;
    }

    public String getResponseMsg() {
        return ResponseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.ResponseMsg = responseMsg;
    }
}
