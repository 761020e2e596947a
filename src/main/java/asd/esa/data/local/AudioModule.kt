/*
 * Supplies the default Firestore client and builds the single IAudioRepository from it, the audio
 * DAO and the app's private files directory.
 */
package asd.esa.data.local

import android.content.Context

import asd.esa.data.local.dao.AudioResourceDao
import asd.esa.data.repository.AudioRepositoryImpl
import asd.esa.domain.repository.IAudioRepository

import com.google.firebase.firestore.FirebaseFirestore

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Módulo de Hilt para dependencias relacionadas con audio
 */
@Module
@InstallIn(SingletonComponent::class)
object AudioModule {

    @Provides
    @Singleton
    fun provideFirebaseFirestore(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

    /**
     * The DAO comes from DatabaseModule. Only context.filesDir, the internal storage directory, is
     * passed on, so the repository receives a File and does not hold the Context.
     */
    @Provides
    @Singleton
    fun provideAudioRepository(
        firestore: FirebaseFirestore,
        @ApplicationContext context: Context,
        audioResourceDao: AudioResourceDao
    ): IAudioRepository {
        return AudioRepositoryImpl(
            firestore = firestore,
            audioResourceDao = audioResourceDao,
            filesDir = context.filesDir
        )
    }
}
