/*
 * Holds the result of the login call in SwUserService. Gson fills it from JSON by matching each
 * @SerializedName key to a private String field. Callers read the values through plain getters and
 * can overwrite them through setters. No value is parsed, checked or derived here, so an absent
 * key simply leaves its field null. The annotation strings, not the Java field names, define the
 * wire format: renaming a field is harmless, but editing a key quietly stops that value from being
 * read.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    /**
     * Kept as the raw string from the server; no date parsing or expiry check happens in this
     * class.
     */
    @SerializedName("expires_at")
    @Expose
    private String expiresAt;
    @SerializedName("main_base_Ads")
    @Expose
    private String mainBaseAds;
    @SerializedName("main_base_video")
    @Expose
    private String mainBaseVideo;
    @SerializedName("main_base_image")
    @Expose
    private String mainBaseImage;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    /**
     * The four base_0x keys are stored verbatim, each in its own field, with no joining or
     * validation.
     */
    @SerializedName("base_01")
    @Expose
    private String base01;
    @SerializedName("base_02")
    @Expose
    private String base02;
    @SerializedName("base_03")
    @Expose
    private String base03;
    @SerializedName("base_04")
    @Expose
    private String base04;

    /**
     * Declared above the field it reads, which Java permits because method bodies may refer to
     * fields in any declaration order.
     */
    public String getMaskingVideoUrl() {
        return maskingVideoUrl;
    }

    @SerializedName("masking_image_url")
    @Expose
    private String maskingImageUrl;
    @SerializedName("masking_effects_url")
    @Expose
    private String maskingEffectsUrl;
    @SerializedName("masking_video_url")
    @Expose
    private String maskingVideoUrl;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getMainBaseAds() {
        return mainBaseAds;
    }

    public void setMainBaseAds(String mainBaseAds) {
        this.mainBaseAds = mainBaseAds;
    }

    public String getMainBaseVideo() {
        return mainBaseVideo;
    }

    public void setMainBaseVideo(String mainBaseVideo) {
        this.mainBaseVideo = mainBaseVideo;
    }

    public String getMainBaseImage() {
        return mainBaseImage;
    }

    public void setMainBaseImage(String mainBaseImage) {
        this.mainBaseImage = mainBaseImage;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getBase01() {
        return base01;
    }

    public void setBase01(String base01) {
        this.base01 = base01;
    }

    public String getBase02() {
        return base02;
    }

    public void setBase02(String base02) {
        this.base02 = base02;
    }

    public String getBase03() {
        return base03;
    }

    public void setBase03(String base03) {
        this.base03 = base03;
    }

    public String getBase04() {
        return base04;
    }

    public void setBase04(String base04) {
        this.base04 = base04;
    }

    public String getMaskingImageUrl() {
        return maskingImageUrl;
    }

    public void setMaskingImageUrl(String maskingImageUrl) {
        this.maskingImageUrl = maskingImageUrl;
    }

    public String getMaskingEffectsUrl() {
        return maskingEffectsUrl;
    }

    public void setMaskingVideoUrl(String maskingVideoUrl) {
        this.maskingVideoUrl = maskingVideoUrl;
    }

    public void setMaskingEffectsUrl(String maskingEffectsUrl) {
        this.maskingEffectsUrl = maskingEffectsUrl;
    }

}
