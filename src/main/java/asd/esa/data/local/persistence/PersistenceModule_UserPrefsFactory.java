/*
 * Supplies IUserPrefs to the Dagger graph: each call to get takes a fresh UserPrefs from its
 * provider and passes it through PersistenceModule.userPrefs, the binding that module defines.
 */
package asd.esa.data.local.persistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes UserPrefs as IUserPrefs through the PersistenceModule instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PersistenceModule_UserPrefsFactory implements Factory<IUserPrefs> {
  private final PersistenceModule module;

  private final Provider<UserPrefs> userPrefsProvider;

  public PersistenceModule_UserPrefsFactory(PersistenceModule module, Provider<UserPrefs> userPrefsProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public IUserPrefs get() {
    return userPrefs(module, userPrefsProvider.get());
  }

  public static PersistenceModule_UserPrefsFactory create(PersistenceModule module, Provider<UserPrefs> userPrefsProvider) {
    return new PersistenceModule_UserPrefsFactory(module, userPrefsProvider);
  }

  public static IUserPrefs userPrefs(PersistenceModule instance, UserPrefs userPrefs) {
    // checkNotNullFromProvides throws if the module method returns null, so neither get nor this
    // static path hands out a null IUserPrefs.
    return Preconditions.checkNotNullFromProvides(instance.userPrefs(userPrefs));
  }
}
