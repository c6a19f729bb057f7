/*
 * Retrofit service declaring the app's REST calls; each method returns a Call that the caller must
 * execute or enqueue. The object and list calls send apiKey, profile, lookupKey and eventType as
 * headers and differ only in path and in how the options map travels: as query parameters for GET,
 * as url-encoded form fields for POST.
 */
package melneren.companyuser.mobileapp.event;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import melneren.companyuser.mobileapp.object.RealName;

public interface IRetroEvent {

    /**
     * Multipart upload of one file part to the container named in the path; token goes out as an
     * int header and the reply is read as a String.
     */
    @POST("legacy/file/{containerName}")
    @Multipart
    Call<String> uploadFile(@Header("__tp") int token
            , @Header("__lk") String lookupKey
            , @Path("containerName") String containerName
            , @Part MultipartBody.Part file);

    /**
     * The caller-built body is sent as it is, so its content type comes from that RequestBody.
     */
    @POST("legacy/SaveVanReqFile")
    Call<JsonObject> savePicture(@Header("__ak") String apiKey, @Header("__lk") String lookupKey, @Body RequestBody body);

    @GET("legacy/object")
    Call<JsonObject> getObject(@Header("__ak") String apiKey, @Header("__pr") String profile
            , @Header("__lk") String lookupKey, @Header("__et") String eventType, @QueryMap Map<String,  String> options);

    @FormUrlEncoded
    @POST("legacy/object")
    Call<JsonObject> postObject(@Header("__ak") String apiKey, @Header("__pr") String profile
            , @Header("__lk") String lookupKey, @Header("__et") String eventType, @FieldMap Map<String,  String> options);

    @GET("legacy/list")
    Call<JsonObject> getList(@Header("__ak") String apiKey, @Header("__pr") String profile
            , @Header("__lk") String lookupKey, @Header("__et") String eventType, @QueryMap Map<String,  String> options);

    @FormUrlEncoded
    @POST("legacy/list")
    Call<JsonObject> postList(@Header("__ak") String apiKey, @Header("__pr") String profile
            , @Header("__lk") String lookupKey, @Header("__et") String eventType, @FieldMap Map<String,  String> options);

    /**
     * Deletes the file addressed by container and hash; Call<Void> discards any response body.
     */
    @DELETE("legacy/file/{containerName}/{hash}")
    Call<Void> deleteFile(@Header("__tp") int token, @Header("__lk") String lookupKey
            , @Path("containerName") String containerName, @Path("hash") String fileHash);



    // User realname check
    @GET("realname")
    Call<RealName> getIsRealName(@Header("__ak") String __ak
            , @Header("__lk") String __lk
            , @Query("name") String name
            , @Query("ssnOrResidenceNo") String ssnOrResidenceNo
            , @Query("foreigner") boolean foreigner);


    // 이 앱의 브랜드 상태를 받아오는 URL
    @GET("brand")
    Call<JsonObject> getLoadAppBrandInfo(@QueryMap Map<String, String> options);


    // 가상계좌를 부여 받는 부트
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("easypay_request.aspx")
    Call<JsonObject> getVAccountAssignKicc(@Header("Authorization") String header, @Body RequestBody body);


    /**
     * The fixed header declares url-encoded form content, so the body must already hold
     * form-encoded text; the Authorization value is passed through unchanged.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("welcome_vacc_request.aspx")
    Call<JsonObject> getVAccountAssignWelcome(@Header("Authorization") String header, @Body RequestBody body);


    // 웹서버 도메인을 받아오는 요청
    @GET("rest/where")
    Call<JsonObject> getWebAddress(@QueryMap Map<String, String> options);

}
