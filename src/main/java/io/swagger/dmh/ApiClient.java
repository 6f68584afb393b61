package io.swagger.dmh;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the OkHttp and Retrofit builders the services are made from. The base URL is set by the
 * caller (adapterBuilder.baseUrl) before createService; calls return RxJava 2 types, bodies go
 * through Gson (see JSON).
 */
public class ApiClient {
    private OkHttpClient.Builder okBuilder;
    private Retrofit.Builder adapterBuilder;
    private JSON json;

    public ApiClient() {
        createDefaultAdapter();
    }

    public void createDefaultAdapter() {
        json = new JSON();
        okBuilder = new OkHttpClient.Builder();
        adapterBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(json.getGson()));
    }

    public <S> S createService(Class<S> serviceClass) {
        return adapterBuilder.client(okBuilder.build()).build().create(serviceClass);
    }

    public JSON getJSON() {
        return json;
    }

    public OkHttpClient.Builder getOkBuilder() {
        return okBuilder;
    }

    public Retrofit.Builder getAdapterBuilder() {
        return adapterBuilder;
    }
}
