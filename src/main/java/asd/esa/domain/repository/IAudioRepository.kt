/*
 * Declares the audio contract: listing audio resources from a source or a cache, downloading a URL
 * under a file name and id, and reading, validating, versioning or deleting that local file by
 * name.
 */
package asd.esa.domain.repository

import asd.esa.domain.model.AudioResource
import kotlinx.coroutines.flow.Flow

interface IAudioRepository {
    suspend fun getAudioResources(): Result<List<AudioResource>>
    /**
     * Returns a bare list, unlike getAudioResources, which wraps its list in Result.
     */
    suspend fun getAudioResourcesByLesson(lessonId: String, language: String): List<AudioResource>
    suspend fun getCurrentAudioResource(language: String): AudioResource?
    suspend fun downloadAudio(url: String, fileName: String, id: String): Flow<Int>
    suspend fun getAudioFile(fileName: String): Result<String>
    suspend fun isAudioFileValid(fileName: String): Boolean
    suspend fun deleteAudioFile(fileName: String): Result<Boolean>
    suspend fun needsAudioUpdate(fileName: String, remoteVersion: String): Boolean
    suspend fun getCachedAudioResources(): List<AudioResource>
}
