/*
 * Declares Retrofit calls for the user's account: push token registration, baked files, checks,
 * feedback, invites, password, email, registration hash and sessions. Paths have no leading slash,
 * so they resolve under the base URL's path, which Retrofit requires to end with a slash. Each
 * method returns an unexecuted Call, and a Call object can run only once; clone it to repeat the
 * request.
 */
package io.swagger.server.api;

import io.swagger.server.CollectionFormats;
import io.swagger.server.model.PushTokenRegistrationParams;
import io.swagger.server.model.PushTokenRegistrationResponse;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserBakedFilesIndexResponse;
import io.swagger.server.model.UserChecksIndexResponse;
import io.swagger.server.model.UserFeedbacksPostParams;
import io.swagger.server.model.UserFeedbacksPostV2Params;
import io.swagger.server.model.UserInvitesAcceptParams;
import io.swagger.server.model.UserInvitesAcceptResponse;
import io.swagger.server.model.UserPasswordPutParams;
import io.swagger.server.model.UserProfileChangeEmailParams;
import io.swagger.server.model.UserRegHashGetResponse;
import io.swagger.server.model.UserSessionsUpdateParams;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

public interface UserApi {

    @Headers("Content-Type:application/json")
    @POST("v1/session/register_push_token.json")
    Call<PushTokenRegistrationResponse> postUserPushRegisterToken(@Body PushTokenRegistrationParams body
    );

    /**
     * The id is substituted into the path; Retrofit rejects a null path argument with an
     * IllegalArgumentException when the request is built.
     */
    @Headers("Content-Type:application/json")
    @DELETE("v1/user/baked_files/{baked_file_id}.json")
    Call<ResponseOk> userBakedFilesDelete(@Path("baked_file_id") Integer bakedFileId
    );

    /**
     * The camera uid collection becomes a single query value through Retrofit's string conversion
     * of the CSVParams object; a null argument leaves the parameter out.
     */
    @Headers("Content-Type:application/json")
    @GET("v1/user/baked_files.json")
    Call<UserBakedFilesIndexResponse> userBakedFilesIndex(@Query("camera_uids") CollectionFormats.CSVParams cameraUids
    );

    @Headers("Content-Type:application/json")
    @GET("v1/user/checks.json")
    Call<UserChecksIndexResponse> userChecksIndex();

    @Deprecated
    @Headers("Content-Type:application/json")
    @POST("v1/user/feedbacks.json")
    Call<ResponseOk> userFeedbacksPost(@Body UserFeedbacksPostParams body
    );

    @Headers("Content-Type:application/json")
    @POST("v2/user/feedbacks.json")
    Call<ResponseOk> userFeedbacksPostV2(@Body UserFeedbacksPostV2Params body
    );

    @Headers("Content-Type:application/json")
    @POST("v1/user/invites/accept.json")
    Call<UserInvitesAcceptResponse> userInvitesAccept(@Body UserInvitesAcceptParams body
    );

    @Headers("Content-Type:application/json")
    @PUT("v1/user/password.json")
    Call<ResponseOk> userPasswordPut(@Body UserPasswordPutParams body
    );

    @Headers("Content-Type:application/json")
    @POST("v1/user/profile/change_email.json")
    Call<ResponseOk> userProfileChangeEmail(@Body UserProfileChangeEmailParams body
    );

    /**
     * Takes no arguments, so Retrofit sends this POST with an empty body and only the static
     * header.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/user/profile/confirm_email.json")
    Call<ResponseOk> userProfileConfirmEmail();

    @Headers("Content-Type:application/json")
    @GET("v1/user/reg_hash.json")
    Call<UserRegHashGetResponse> userRegHashGet();

    @Headers("Content-Type:application/json")
    @DELETE("v1/user/sessions/{session_id}.json")
    Call<ResponseOk> userSessionsDelete(@Path("session_id") Integer sessionId
    );

    @Headers("Content-Type:application/json")
    @PUT("v1/user/sessions/{session_id}.json")
    Call<ResponseOk> userSessionsUpdate(@Body UserSessionsUpdateParams body,
        @Path("session_id") Integer sessionId
    );

}
