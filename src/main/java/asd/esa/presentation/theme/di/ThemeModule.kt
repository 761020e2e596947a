package asd.esa.presentation.theme.di

import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.presentation.theme.ThemeManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ThemeModule {

    /**
     * One shared instance for the Singleton scope, built from the injected user prefs.
     */
    @Singleton
    @Provides
    fun provideThemeManager(userPrefs: IUserPrefs): ThemeManager = ThemeManager(userPrefs)

}
