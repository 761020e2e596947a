/*
 * Passes each call straight through to the injected IAudioRepository and adds no logic of its own,
 * so errors, caching and file handling all live in the repository. Results keep the repository's
 * shapes: some methods wrap values in Result, others return plain lists, booleans, nullable values
 * or a Flow.
 */
package asd.esa.domain.usecase

import asd.esa.domain.model.AudioResource
import asd.esa.domain.repository.IAudioRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AudioUseCase @Inject constructor(
    private val audioRepository: IAudioRepository
) {
    suspend fun getAudioResources(): Result<List<AudioResource>> {
        return audioRepository.getAudioResources()
    }

    suspend fun getAudioResourcesByLesson(lessonId: String, language: String): List<AudioResource> {
        return audioRepository.getAudioResourcesByLesson(lessonId, language)
    }

    /**
     * The Int flow from the repository is returned as is.
     */
    suspend fun downloadAudio(url: String, fileName: String, id: String): Flow<Int> {
        return audioRepository.downloadAudio(url, fileName, id)
    }

    suspend fun isAudioFileValid(fileName: String): Boolean {
        return audioRepository.isAudioFileValid(fileName)
    }

    suspend fun deleteAudioFile(fileName: String): Result<Boolean> {
        return audioRepository.deleteAudioFile(fileName)
    }

    /**
     * The Result<String> comes from the repository's getAudioFile call.
     */
    suspend fun getAudioFilePath(fileName: String): Result<String> {
        return audioRepository.getAudioFile(fileName)
    }

    suspend fun needsAudioUpdate(fileName: String, remoteVersion: String): Boolean {
        return audioRepository.needsAudioUpdate(fileName, remoteVersion)
    }

    suspend fun getCachedAudioResources(): List<AudioResource> {
        return audioRepository.getCachedAudioResources()
    }
    
    /**
     * A null from the repository reaches the caller unchanged.
     */
    suspend fun getCurrentAudioResource(language: String): AudioResource? {
        return audioRepository.getCurrentAudioResource(language)
    }



}
