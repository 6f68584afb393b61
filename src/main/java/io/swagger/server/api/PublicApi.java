/*
 * Declares three Retrofit GET requests for mobile app and control system version data; Retrofit
 * builds the implementation, and each returned Call runs one request when it is executed or
 * enqueued.
 */
package io.swagger.server.api;

import io.swagger.server.model.ControlSystemVersionsResponse;
import io.swagger.server.model.VcMobileVersionGetResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import retrofit2.Call;

public interface PublicApi {

    @Headers("Content-Type:application/json")
    @GET("v1/vc/mobile_version.json")
    Call<VcMobileVersionGetResponse> v1VcMobileVersionGet(@Query("realm") String realm,
        @Query("os") String os
    );

    /**
     * The v2 variant adds an app query; any null query argument is left out of the URL rather than
     * sent as an empty value.
     */
    @Headers("Content-Type:application/json")
    @GET("v2/vc/mobile_version.json")
    Call<VcMobileVersionGetResponse> v2VcMobileVersionGet(@Query("app") String app,
        @Query("realm") String realm,
        @Query("os") String os
    );

    @Headers("Content-Type:application/json")
    @GET("v1/vc/control_system_versions/android.json")
    Call<ControlSystemVersionsResponse> vcControlSystemVersionsAndroid(@Header("app-type") String appType
    );

}
