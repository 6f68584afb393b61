package ru.quadenex.videocomfort.wizard;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.swagger.server.ApiClient;
import io.swagger.server.network.repository.UserApiRepositoryImpl;
import io.swagger.server.rxapi.UserApi;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ru.quadenex.stubs.server.StubServer;

/** The app's Retrofit services on the stand-in server, logged in as the demo account. */
final class StubApi {
    final OkHttpClient http = new OkHttpClient();
    final String base;
    final String token;

    StubApi(StubServer server) throws Exception {
        base = server.baseUrl();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"email\":\"demo@example.com\",\"password\":\"demo1234\",\"device_name\":\"test\"}");
        try (Response r = http.newCall(new Request.Builder().url(base + "v2/vc/sso_sessions.json").post(body).build()).execute()) {
            token = JsonParser.parseString(r.body().string()).getAsJsonObject().get("token").getAsString();
        }
    }

    <S> S service(Class<S> type) {
        ApiClient client = new ApiClient();
        client.getOkBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer token=" + token).build()));
        client.getAdapterBuilder().baseUrl(base);
        return client.createService(type);
    }

    UserApiRepositoryImpl userApiRepository() {
        return new UserApiRepositoryImpl(service(UserApi.class));
    }

    JsonObject get(String path) throws Exception {
        try (Response r = http.newCall(new Request.Builder().url(base + path)
                .header("Authorization", "Bearer token=" + token).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }
}
