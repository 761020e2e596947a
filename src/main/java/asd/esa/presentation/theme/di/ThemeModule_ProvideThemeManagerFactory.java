package asd.esa.presentation.theme.di;

import asd.esa.data.local.persistence.IUserPrefs;
import asd.esa.presentation.theme.ThemeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ThemeManager built from the user prefs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ThemeModule_ProvideThemeManagerFactory implements Factory<ThemeManager> {
  private final Provider<IUserPrefs> userPrefsProvider;

  public ThemeModule_ProvideThemeManagerFactory(Provider<IUserPrefs> userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public ThemeManager get() {
    return provideThemeManager(userPrefsProvider.get());
  }

  public static ThemeModule_ProvideThemeManagerFactory create(Provider<IUserPrefs> userPrefsProvider) {
    return new ThemeModule_ProvideThemeManagerFactory(userPrefsProvider);
  }

  public static ThemeManager provideThemeManager(IUserPrefs userPrefs) {
    return Preconditions.checkNotNullFromProvides(ThemeModule.INSTANCE.provideThemeManager(userPrefs));
  }
}
