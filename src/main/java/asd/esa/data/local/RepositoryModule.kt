/*
 * Binds each domain repository interface to its data-layer implementation in the application-wide
 * Hilt component. Every binding is scoped @Singleton, so all injection points, including the
 * ViewModel-scoped use cases, share one instance of each repository for the life of the process.
 * The methods are abstract and have no bodies, because Hilt generates the wiring.
 */
package asd.esa.data.local

import asd.esa.data.repository.AppUpdateRepositoryImpl
import asd.esa.data.repository.EgwLessonRepositoryImpl
import asd.esa.data.repository.LessonNoteRepositoryImpl
import asd.esa.data.repository.LessonRepositoryImpl
import asd.esa.data.repository.MenuRepositoryImpl
import asd.esa.data.repository.PrayRepositoryImpl
import asd.esa.data.repository.SongRepositoryImpl
import asd.esa.domain.repository.IAppUpdateRepository
import asd.esa.domain.repository.IEgwLessonRepository
import asd.esa.domain.repository.ILessonNoteRepository
import asd.esa.domain.repository.ILessonRepository
import asd.esa.domain.repository.IMenuRepository
import asd.esa.domain.repository.IPrayRepository
import asd.esa.domain.repository.ISongRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindSongRepository(
        impl: SongRepositoryImpl
    ): ISongRepository

    @Binds
    @Singleton
    abstract fun bindEgwLessonRepository(
        impl: EgwLessonRepositoryImpl
    ): IEgwLessonRepository

    @Binds
    @Singleton
    abstract fun bindLessonNoteRepository(
        impl: LessonNoteRepositoryImpl
    ): ILessonNoteRepository

    @Binds
    @Singleton
    abstract fun bindLessonRepositoryImpl(
        impl: LessonRepositoryImpl
    ): ILessonRepository

    @Binds
    @Singleton
    abstract fun bindMenuRepository(
        impl: MenuRepositoryImpl
    ): IMenuRepository

    @Binds
    @Singleton
    abstract fun bindPrayRepository(
        impl: PrayRepositoryImpl
    ): IPrayRepository

    @Binds
    @Singleton
    abstract fun provideAppUpdateRepository(
        impl: AppUpdateRepositoryImpl
    ): IAppUpdateRepository
}
