/*
 * Test helper that logs the demo account in on a local StubServer once and hands out authorised
 * Retrofit services and raw JSON reads. The token taken in the constructor is shared by every
 * service built by service and every GET made by get.
 */
package ru.quadenex.videocomfort.wizard;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.swagger.server.ApiClient;
import io.swagger.server.network.repository.UserApiRepositoryImpl;
import io.swagger.server.rxapi.UserApi;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;

/** The app's Retrofit services on the stand-in server, logged in as the demo account. */
final class StubApi {
    final OkHttpClient http = new OkHttpClient();
    final StubServer server;
    final String base;
    final String token;

    StubApi(StubServer server) throws Exception {
        this.server = server;
        base = server.baseUrl();
        // The login happens once per instance; later services and reads reuse this token.
        token = AppUnderTest.sessionToken(server, "demo@example.com", "demo1234");
    }

    <S> S service(Class<S> type) {
        ApiClient client = AppUnderTest.apiClient(server, token);
        return client.createService(type);
    }

    UserApiRepositoryImpl userApiRepository() {
        return new UserApiRepositoryImpl(service(UserApi.class));
    }

    /**
     * Sends a plain GET with the bearer header and parses the body as a JSON object; a body that
     * is not an object throws. try-with-resources closes the response.
     */
    JsonObject get(String path) throws Exception {
        try (Response r = http.newCall(new Request.Builder().url(base + path)
                .header("Authorization", "Bearer token=" + token).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }
}
