/*
 * Declares the Retrofit endpoints the app calls. Each returns a Call that runs only when executed
 * or enqueued, and the configured converter turns its body into one of the response models. Six of
 * the ten methods POST form-encoded fields with caller-supplied headers, two POST a JSON body with
 * fixed headers, and two are plain GETs. Paths are relative, so they resolve against the base URL
 * of the Retrofit instance that creates this interface.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Retrofit;

import com.google.gson.JsonObject;

import java.util.Map;

import renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker.Ads;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SwUserService {

    @FormUrlEncoded
    @POST("ads")
    Call<add_home_Resp> get_adds(@HeaderMap Map<String, String> headers,
                                 @Field("appid") String appid);


    @FormUrlEncoded
    @POST("categories")
    Call<Tik_SWCategory_Img> get_all_Category(@HeaderMap Map<String, String> headers,
                                              @Field("appid") String appid);

    @FormUrlEncoded
    @POST("video")
    Call<SwOptions_Response> getCat_Video_ooptions(@HeaderMap Map<String, String> headers,
                                                   @Field("id") String id,
                                                   @Field("appid") String appid);


    /**
     * Page and ids travel as strings. Retrofit omits a form field whose value is null, so a null
     * ids sends only appid, page and cid.
     */
    @FormUrlEncoded
    @POST("videos-by-category")
    Call<SwCat_Video_Resp> getCat_Video(@HeaderMap Map<String, String> headers,
                                        @Field("appid") String appid,
                                        @Field("page") String page,
                                        @Field("cid") String cid,
                                        @Field("ids") String ids);

    // like video
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("like.php")
    Call<JsonObject> likeVideo(@Body JsonObject jsonData);


    /**
     * The converter writes the JsonObject as the raw request body, which matches the fixed
     * Content-Type header.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("preq.php")
    Call<SwSend_PayTM> update_contact_api(@Body JsonObject mainjson);

    @FormUrlEncoded
    @POST("login")
    Call<LoginModel> login_api(@HeaderMap Map<String, String> headers, @Field("secrateKey") String secrateKey);

    //dialgue
    @FormUrlEncoded
    @POST("get-update")
    Call<Swmydialgue_Img> get_all_mydialgue(@HeaderMap Map<String, String> headers,
                                            @Field("appid") String appid);

    @GET("bottomnativeads.php")
    Call<Swmynative_Img> get_all_mynativeads();

    @GET("test/main.php")
    Call<Ads> get_all_ads();
}
