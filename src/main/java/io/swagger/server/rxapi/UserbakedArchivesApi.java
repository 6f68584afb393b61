/*
 * Declares the baked-archive endpoints as a Retrofit interface, and each call returns an RxJava
 * Observable of the parsed response. The paths are relative, so they resolve against the base URL
 * of the Retrofit instance that builds the interface. Creation goes to a v2 path with a
 * UserCamerasBakedArchivesCreateParams body, while the cameras, delete, info, index, limits,
 * names, update and zip calls use v1 paths. Get, patch and delete share one URL template and fill
 * {baked_archive_id} from their Integer argument.
 */
package io.swagger.server.rxapi;

import io.swagger.server.CollectionFormats;
import io.swagger.server.model.BakedArchive;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserBakedArchivesCamerasResponse;
import io.swagger.server.model.UserBakedArchivesIndexResponse;
import io.swagger.server.model.UserBakedArchivesLimitsResponse;
import io.swagger.server.model.UserBakedArchivesNamesResponse;
import io.swagger.server.model.UserBakedArchivesZipResponse;
import io.swagger.server.model.UserCamerasBakedArchivesCreateParams;
import io.swagger.server.model.UserCamerasBakedArchivesPatchParams;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface UserbakedArchivesApi  {


    /**
     * Get user baked archives cameras list
     */
    @GET("v1/user/baked_archives/cameras.json")
    @Headers({
        "Content-Type:application/json"
    })
    Observable<UserBakedArchivesCamerasResponse> userBakedArchivesCameras();
    

    /**
     * Bake archive from cameras using v2 api
     */
    @POST("v2/user/baked_archives.json")
    @Headers({
        "Content-Type:application/json"
    })
    Observable<ResponseOk> userBakedArchivesCreate(
                    @Body UserCamerasBakedArchivesCreateParams body
    );
    

    /**
     * Delete a baked archive
     */
    @DELETE("v1/user/baked_archives/{baked_archive_id}.json")
    @Headers({
        "Content-Type:application/json"
    })
    Observable<ResponseOk> userBakedArchivesDelete(
                    @Path("baked_archive_id") Integer bakedArchiveId
    );
    

    /**
     * baked_archive: Info
     */
    @GET("v1/user/baked_archives/{baked_archive_id}.json")
    @Headers({
        "Content-Type:application/json"
    })
    Observable<BakedArchive> userBakedArchivesGet(
                    @Path("baked_archive_id") Integer bakedArchiveId
    );
    

    /**
     * baked_archives module: index method
     */
    @GET("v1/user/baked_archives.json")
    @Headers({
        "Content-Type:application/json"
    })
    Observable<UserBakedArchivesIndexResponse> userBakedArchivesIndex(
                    @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("name") String name, @Query("since") Double since, @Query("till") Double till, @Query("offset") Integer offset, @Query("limit") Integer limit, @Query("sort_column") String sortColumn, @Query("sort_order") String sortOrder
    );
    

    /**
     * baked_archives module: limits method
     */
    @GET("v1/user/baked_archives/limits.json")
    @Headers({
        "Content-Type:application/json"
    })
    Observable<UserBakedArchivesLimitsResponse> userBakedArchivesLimits();
    

    /**
     * baked_archives module: names method
     */
    @GET("v1/user/baked_archives/names.json")
    @Headers({
        "Content-Type:application/json"
    })
    Observable<UserBakedArchivesNamesResponse> userBakedArchivesNames();
    

    /**
     * Update a baked archive
     */
    @PATCH("v1/user/baked_archives/{baked_archive_id}.json")
    @Headers({
        "Content-Type:application/json"
    })
    Observable<ResponseOk> userBakedArchivesPatch(
                    @Path("baked_archive_id") Integer bakedArchiveId, @Body UserCamerasBakedArchivesPatchParams body
    );
    

    /**
     * Compress archive
     */
    @GET("v1/user/baked_archives/zip")
    @Headers({
        "Content-Type:application/json"
    })
    Observable<UserBakedArchivesZipResponse> userBakedArchivesZip(
                    @Query("baked_file_ids") CollectionFormats.CSVParams bakedFileIds
    );

}
