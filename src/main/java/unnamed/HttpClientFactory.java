/*
 * The constructor and create only store the module and the providers. get() fetches a fresh value
 * from each provider and passes them, with the module, to provideClient. provideClient can also be
 * called directly, and it throws rather than return a null result from the module's method.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

/**
 * Dagger factory for the okhttp3.Interceptor built by AppModule2.provideNetworkErrorInterceptor. Each get()
 * resolves all four providers again.
 */
@DaggerGenerated
public final class HttpClientFactory implements Provider {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PublishSubject<Throwable>> subjectProvider;

  private final Provider<MockDelegate> mockDelegateProvider;

  public HttpClientFactory(
      AppModule2 module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<PublishSubject<Throwable>> subjectProvider,
      Provider<MockDelegate> mockDelegateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.subjectProvider = subjectProvider;
    this.mockDelegateProvider = mockDelegateProvider;
  }

  @Override
  public okhttp3.Interceptor get() {
    // Nothing is cached here; whether repeated calls share one interceptor depends on what
    // provideNetworkErrorInterceptor returns.
    return provideClient(module, contextProvider.get(), gsonProvider.get(), subjectProvider.get(), mockDelegateProvider.get());
  }

  public static HttpClientFactory create(AppModule2 module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<PublishSubject<Throwable>> subjectProvider,
      Provider<MockDelegate> mockDelegateProvider) {
    return new HttpClientFactory(module, contextProvider, gsonProvider, subjectProvider, mockDelegateProvider);
  }

  public static okhttp3.Interceptor provideClient(AppModule2 instance,
      Context context, Gson gson, PublishSubject<Throwable> subject, MockDelegate mockDelegate) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never get a null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkErrorInterceptor(context, gson, subject, mockDelegate));
  }
}
