package asd.esa.data.local;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudioModule_ProvideFirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirebaseFirestore();
  }

  public static AudioModule_ProvideFirebaseFirestoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFirebaseFirestore() {
    return Preconditions.checkNotNullFromProvides(AudioModule.INSTANCE.provideFirebaseFirestore());
  }

  // Lazily holds the one stateless factory. The JVM initializes this holder class on the first
  // access to INSTANCE, which happens in create().
  private static final class InstanceHolder {
    private static final AudioModule_ProvideFirebaseFirestoreFactory INSTANCE = new AudioModule_ProvideFirebaseFirestoreFactory();
  }
}
