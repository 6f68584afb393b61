/*
 * A Retrofit interface with one RxJava call that POSTs an EventsPlaybackCreateParams body as JSON
 * to b2bgate/events/playback, passes the token as a query parameter and emits the parsed
 * EventsPlaybackCreateResponse.
 */
package io.swagger.server.rxapi;

import io.swagger.server.model.EventsPlaybackCreateParams;
import io.swagger.server.model.EventsPlaybackCreateResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface LoggingApi {

    /**
     * Create a events_playback record
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("b2bgate/events/playback")
    Observable<EventsPlaybackCreateResponse> eventsPlaybackCreate(
                    @Query("token") String token, @Body EventsPlaybackCreateParams body
    );
    

}
