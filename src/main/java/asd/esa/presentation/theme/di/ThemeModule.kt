/*
 * Registers a single app-wide ThemeManager with Hilt, built from the injected IUserPrefs, so every
 * injection site shares one instance.
 */
package asd.esa.presentation.theme.di

import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.presentation.theme.ThemeManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ThemeModule {

    @Singleton
    @Provides
    fun provideThemeManager(userPrefs: IUserPrefs): ThemeManager = ThemeManager(userPrefs)

}
