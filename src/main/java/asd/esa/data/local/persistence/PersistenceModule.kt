/*
 * Binds the injected UserPrefs class to IUserPrefs as one singleton in the application component.
 */
package asd.esa.data.local.persistence

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PersistenceModule {

    @Singleton
    @Provides
    fun userPrefs(userPrefs: UserPrefs): IUserPrefs = userPrefs
}
