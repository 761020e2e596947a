package asd.esa.data.local;

import android.content.Context;

import asd.esa.data.local.dao.AudioResourceDao;
import asd.esa.domain.repository.IAudioRepository;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudioModule_ProvideAudioRepositoryFactory implements Factory<IAudioRepository> {
  // These providers are stored unresolved, so creating this factory does not build Firestore, the
  // context or the DAO; each is first requested inside get().
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AudioResourceDao> audioResourceDaoProvider;

  public AudioModule_ProvideAudioRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider, Provider<Context> contextProvider,
      Provider<AudioResourceDao> audioResourceDaoProvider) {
    this.firestoreProvider = firestoreProvider;
    this.contextProvider = contextProvider;
    this.audioResourceDaoProvider = audioResourceDaoProvider;
  }

  @Override
  public IAudioRepository get() {
    return provideAudioRepository(firestoreProvider.get(), contextProvider.get(), audioResourceDaoProvider.get());
  }

  public static AudioModule_ProvideAudioRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<Context> contextProvider,
      Provider<AudioResourceDao> audioResourceDaoProvider) {
    return new AudioModule_ProvideAudioRepositoryFactory(firestoreProvider, contextProvider, audioResourceDaoProvider);
  }

  public static IAudioRepository provideAudioRepository(FirebaseFirestore firestore, Context context,
      AudioResourceDao audioResourceDao) {
    // A null return from the module method is turned into a NullPointerException here instead of
    // being handed to callers.
    return Preconditions.checkNotNullFromProvides(AudioModule.INSTANCE.provideAudioRepository(firestore, context, audioResourceDao));
  }
}
