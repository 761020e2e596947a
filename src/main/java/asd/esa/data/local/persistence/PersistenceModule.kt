package asd.esa.data.local.persistence

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PersistenceModule {

    /**
     * Only IUserPrefs is scoped; injecting UserPrefs directly builds another instance.
     */
    @Singleton
    @Provides
    fun userPrefs(userPrefs: UserPrefs): IUserPrefs = userPrefs
}
