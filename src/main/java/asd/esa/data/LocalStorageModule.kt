/*
 * Binds IUserPrefs and IStudyPrefs to UserPrefs and StudyPrefs built from the Application, and
 * @Singleton keeps one instance of each per component.
 */
package asd.esa.data

import android.app.Application
import asd.esa.data.storage.StudyPrefs
import asd.esa.data.storage.UserPrefs
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LocalStorageModule {

    @Provides
    @Singleton
    fun provideUserPref(app: Application): IUserPrefs = UserPrefs(app)

    @Provides
    @Singleton
    fun provideStudyPref(app: Application): IStudyPrefs = StudyPrefs(app)
}
