/*
 * Retrofit endpoints that fetch the banner list as JSON from a fixed path and download any banner
 * image as raw bytes from a full URL.
 */
package melneren.companyuser.mobileapp.event;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import melneren.companyuser.mobileapp.object.Banner;

public interface ApiBanner {



    @GET("/down/bannerInfo/company/bannerList.json")
    Call<List<Banner>> getBannerList();
    @GET
    Call<ResponseBody> getBannerImage(@Url String url);

}
