/*
 * Builds the domain use cases that ViewModels inject, each from its data-layer dependencies. The
 * study-metrics use case reads two Room DAOs and the user preferences directly. Every song use
 * case wraps only ISongRepository. The first five providers are @ViewModelScoped, while the last
 * three are unscoped, so Hilt calls those three again for every injection request.
 */
package asd.esa.data.local

import asd.esa.data.local.dao.LessonDao
import asd.esa.data.local.dao.StudiedDayDao
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.domain.repository.ISongRepository
import asd.esa.domain.usecase.GetSongDetailUseCase
import asd.esa.domain.usecase.GetSongStatisticsUseCase
import asd.esa.domain.usecase.GetSongsByLanguageUseCase
import asd.esa.domain.usecase.GetStudyMetricsUseCase
import asd.esa.domain.usecase.ManageFavoriteSongsUseCase
import asd.esa.domain.usecase.ManageSongCacheUseCase
import asd.esa.domain.usecase.RefreshSongsUseCase
import asd.esa.domain.usecase.SearchSongsUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Installed per ViewModel; the scoped use cases are built once per ViewModel component. All the
 * song use cases share the one singleton ISongRepository bound in RepositoryModule.
 */
@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {

    /**
     * StudiedDayDao and LessonDao come from the database graph, not from a repository binding, so
     * this use case depends on the Room schema directly.
     */
    @Provides
    @ViewModelScoped
    fun provideGetStudyMetricsUseCase(
        studiedDayDao: StudiedDayDao,
        lessonDao: LessonDao,
        userPrefs: IUserPrefs
    ): GetStudyMetricsUseCase {
        // The arguments are positional, so they must follow the order of GetStudyMetricsUseCase's
        // constructor parameters.
        return GetStudyMetricsUseCase(studiedDayDao, lessonDao, userPrefs)
    }



    @Provides
    @ViewModelScoped
    fun provideGetSongsByLanguageUseCase(
        songRepository: ISongRepository
    ): GetSongsByLanguageUseCase {
        return GetSongsByLanguageUseCase(songRepository)
    }

    @Provides
    @ViewModelScoped
    fun provideGetSongDetailUseCase(
        songRepository: ISongRepository
    ): GetSongDetailUseCase {
        return GetSongDetailUseCase(songRepository)
    }

    @Provides
    @ViewModelScoped
    fun provideSearchSongsUseCase(
        songRepository: ISongRepository
    ): SearchSongsUseCase {
        return SearchSongsUseCase(songRepository)
    }

    @Provides
    @ViewModelScoped
    fun provideManageFavoriteSongsUseCase(
        songRepository: ISongRepository
    ): ManageFavoriteSongsUseCase {
        return ManageFavoriteSongsUseCase(songRepository)
    }

    @Provides
    fun provideRefreshSongsUseCase(
        songRepository: ISongRepository
    ): RefreshSongsUseCase {
        return RefreshSongsUseCase(songRepository)
    }

    /**
     * This is unscoped like the refresh use case, so any state it holds is not shared between
     * injection sites.
     */
    @Provides
    fun provideGetSongStatisticsUseCase(
        songRepository: ISongRepository
    ): GetSongStatisticsUseCase {
        return GetSongStatisticsUseCase(songRepository)
    }

    @Provides
    fun provideManageSongCacheUseCase(
        songRepository: ISongRepository
    ): ManageSongCacheUseCase {
        return ManageSongCacheUseCase(songRepository)
    }
}
