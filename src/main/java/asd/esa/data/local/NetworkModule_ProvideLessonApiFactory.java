/*
 * Hands out a LessonApi. get() pulls a Retrofit from the stored provider and passes it to
 * provideLessonApi, which delegates to NetworkModule and throws NullPointerException if the module
 * returns null.
 */
package asd.esa.data.local;

import asd.esa.data.remote.api.LessonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates LessonApi from the @Named("LessonRetrofit") Retrofit.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideLessonApiFactory implements Factory<LessonApi> {
  private final Provider<Retrofit> retrofitProvider;

  // Only the provider is kept. No Retrofit is resolved until get() runs, so constructing the
  // factory creates nothing else.
  public NetworkModule_ProvideLessonApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LessonApi get() {
    return provideLessonApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLessonApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLessonApiFactory(retrofitProvider);
  }

  public static LessonApi provideLessonApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLessonApi(retrofit));
  }
}
