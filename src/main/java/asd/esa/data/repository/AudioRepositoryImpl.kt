/*
 * Keeps lesson audio in step between a Firestore collection, the local table behind
 * AudioResourceDao, and files under filesDir. getAudioResources reads the remote documents and, in
 * the background, rewrites the table with one row per resource, alternating English and Spanish
 * file names. downloadAudio reports whole percentages through a callbackFlow and mirrors progress
 * into the table. On completion it writes a sidecar ".version" file and marks the row downloaded.
 * needsAudioUpdate combines the row, the file size and the sidecar to decide whether a download is
 * due. Throughout, a file counts as present only when it exists and is larger than MIN_FILE_SIZE.
 */
package asd.esa.data.repository

import asd.esa.data.local.dao.AudioResourceDao
import asd.esa.data.local.entity.AudioResourceEntity
import asd.esa.domain.model.AudioFirestore
import asd.esa.domain.model.AudioResource
import asd.esa.domain.repository.IAudioRepository
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Scoped as a singleton by the injector; filesDir holds both the audio files and their ".version"
 * sidecars, which are always named by appending ".version" to the audio file name.
 */
@Singleton
class AudioRepositoryImpl @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val audioResourceDao: AudioResourceDao,
    private val filesDir: File
) : IAudioRepository {

    companion object {
        private const val RESOURCES_COLLECTION = "Resources"
        /**
         * 1024 * 1024 = 1,048,576 bytes, and every check uses a strict greater-than, so a file of
         * exactly 1 MB is treated as missing or invalid.
         */
        private const val MIN_FILE_SIZE = 1024 * 1024 // 1MB
        /**
         * Written into every saved row; getCurrentAudioResource queries with AUDIO_TYPE_LESSON, so
         * only rows saved here are found by it.
         */
        private const val CURRENT_LESSON_ID = "current_lesson"
        private const val AUDIO_TYPE_LESSON = "lesson"
    }

    // REMOTE AUDIO OPERATIONS

    override suspend fun getAudioResources(): Result<List<AudioResource>> {
        return try {
            // Suspends until one of the two Firestore listeners resumes it; the outer catch turns
            // anything thrown while setting up the query into a failed Result.
            suspendCancellableCoroutine { continuation ->
                firestore.collection(RESOURCES_COLLECTION)
                    .get()
                    .addOnSuccessListener { snapshot ->
                        try {
                            val resources = mutableListOf<AudioResource>()

                            for (doc in snapshot) {
                                try {
                                    // A document that cannot be mapped or converted is logged and
                                    // skipped, so one bad document shortens the list instead of
                                    // failing the call; an empty collection gives success with an
                                    // empty list.
                                    val audioFirestore = doc.toObject(AudioFirestore::class.java)
                                    val audioResource = audioFirestore.toAudioResource()
                                    resources.add(audioResource)
                                } catch (e: Exception) {
                                    Timber.e(e, "Error parsing document: ${doc.id}")
                                }
                            }

                            // Save single audio to database
                            CoroutineScope(Dispatchers.IO).launch {
                                // Runs in a fresh IO scope that is not awaited, so the result is
                                // returned before the table is rewritten; a cache read right after
                                // this call may still see the old rows.
                                saveSingleAudioResourceToDb(resources)
                            }

                            continuation.resume(Result.success(resources))
                        } catch (e: Exception) {
                            continuation.resume(Result.failure(e))
                        }
                    }
                    .addOnFailureListener { exception ->
                        continuation.resume(Result.failure(exception))
                    }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // CACHE OPERATIONS

    override suspend fun getCachedAudioResources(): List<AudioResource> {
        return try {
            // Get the single cached audio resource
            val entities = audioResourceDao.getAllAudioResources()
            // Returns at most one resource, the first row, even when the table holds both language
            // variants; an empty table or a DAO exception both give an empty list.
            entities.takeIf { it.isNotEmpty() }?.let { listOf(it.first().toAudioResource()) } ?: emptyList()
        } catch (e: Exception) {
            Timber.e(e, "Error getting cached audio resources from DB")
            emptyList()
        }
    }

    override suspend fun getCurrentAudioResource(language: String): AudioResource? {
        return try {
            // Get the single audio resource for the specified language
            val entities = audioResourceDao.getAudioResourcesByLanguageAndType(language, AUDIO_TYPE_LESSON)
            // Takes the first lesson row for the language in whatever order the DAO query returns;
            // no row or a DAO exception gives null.
            entities.firstOrNull()?.toAudioResource()
        } catch (e: Exception) {
            Timber.e(e, "Error getting current audio resource")
            null
        }
    }

    override suspend fun getAudioResourcesByLesson(lessonId: String, language: String): List<AudioResource> {
        return emptyList()
    }

    // DOWNLOAD OPERATIONS

    override suspend fun downloadAudio(url: String, fileName: String, id: String): Flow<Int> {
        // The flow emits percentages from 0 to 100 and ends normally only after a valid file is on
        // disk; every failure path ends it with an exception instead.
        return callbackFlow {
            try {
                // isCompleted stops the completion and error callbacks from both acting and blocks
                // late progress; lastProgress starts at -1 so a first report of 0 is still sent.
                var isCompleted = false
                var lastProgress = -1

                // Removes any old audio and sidecar first, so a stale file or version cannot
                // outlive a failed download; until completion, needsAudioUpdate sees no valid
                // file.
                cleanupExistingFiles(fileName)

                // Percentage is integer math on bytes: 524,288 of 2,097,152 gives 52,428,800 /
                // 2,097,152 = 25; an unknown total of zero or less reports 0.
                val downloadId = PRDownloader.download(url, filesDir.absolutePath, fileName)
                    .build()
                    .setOnProgressListener { progress ->
                        val percentage = if (progress.totalBytes > 0) {
                            ((progress.currentBytes * 100) / progress.totalBytes).toInt()
                        } else 0

                        // Only changed values are sent, so reports of 25, 25, 26 emit 25 and 26;
                        // trySend is used because the listener cannot suspend.
                        if (!isCompleted && !isClosedForSend && percentage != lastProgress) {
                            lastProgress = percentage
                            trySend(percentage)

                            // Update download progress in database
                            CoroutineScope(Dispatchers.IO).launch {
                                // Each changed percentage starts its own database write in a new
                                // scope; these writes are not awaited by the flow.
                                updateDownloadProgress(fileName, percentage)
                            }
                        }
                    }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            if (!isCompleted) {
                                isCompleted = true
                                val file = File(filesDir, fileName)
                                // The same size rule as isAudioFileValid decides success; a
                                // smaller file closes the flow with an exception but stays on
                                // disk.
                                if (file.exists() && file.length() > MIN_FILE_SIZE) {
                                    Timber.d("Download completed: $fileName, size: ${file.length()}")

                                    // The id argument is what gets written to the .version
                                    // file, so needsAudioUpdate later compares remoteVersion
                                    // against this id. It is written before 100 is sent, so the
                                    // update check that follows finds it.
                                    saveAudioVersion(fileName, id)
                                    // The database update runs in its own scope. The flow may
                                    // close before it finishes.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        markAudioAsDownloaded(fileName, file.absolutePath, file.length())
                                    }

                                    // 100 is sent explicitly before closing, so collectors see it
                                    // as the last value even if the final progress callback
                                    // reported less.
                                    trySend(100)
                                    close()
                                } else {
                                    Timber.e("Download failed - invalid file: $fileName")
                                    close(Exception("Downloaded file is invalid"))
                                }
                            }
                        }

                        // Closes with an exception carrying the library's error text; a null error
                        // puts "null" in the message.
                        override fun onError(error: Error?) {
                            if (!isCompleted) {
                                isCompleted = true
                                Timber.e("Download failed for $fileName: ${error?.toString()}")
                                close(Exception("Download failed: ${error?.toString()}"))
                            }
                        }
                    })

                // Keeps the flow open until one of the callbacks closes it or the collector
                // cancels; the download is cancelled only when neither callback has finished it.
                awaitClose {
                    if (!isCompleted) {
                        PRDownloader.cancel(downloadId)
                    }
                }

            } catch (e: Exception) {
                // Exceptions from building or starting the request end the flow with that same
                // exception.
                Timber.e(e, "Error starting download for $fileName")
                close(e)
            }
        }
    }

    /**
     * Returns true when a download is due; the checks below run in order and the first matching
     * case decides.
     */
    override suspend fun needsAudioUpdate(fileName: String, remoteVersion: String): Boolean {
        return try {
            // Rows are matched by file name across the whole table, and the first match wins.
            val dbResource = audioResourceDao.getAllAudioResources()
                .find { it.fileName == fileName }

            val file = File(filesDir, fileName)
            val fileExists = file.exists() && file.length() > MIN_FILE_SIZE

            // Caso 1: No está en BD
            if (dbResource == null) {
                if (fileExists) {
                    // Archivo existe físicamente, verificar versión desde archivo .version
                    val versionFile = File(filesDir, "$fileName.version")
                    if (versionFile.exists()) {
                        val storedVersion = versionFile.readText().trim()
                        // Compares strings after trimming the sidecar, so a sidecar holding "abc"
                        // plus a newline and a remote "abc" give false.
                        val needsUpdate = storedVersion != remoteVersion
                        Timber.d("Legacy version check - File: '$fileName', Stored: '$storedVersion', Remote: '$remoteVersion', NeedsUpdate: $needsUpdate")
                        return needsUpdate
                    } else {
                        // Archivo existe pero no hay info de versión - asumir que necesita actualización
                        Timber.d("Physical file exists but no version file, needs update")
                        return true
                    }
                } else {
                    // No está en BD y no existe archivo físico - necesita descarga
                    Timber.d("No file and no DB entry, needs download")
                    return true
                }
            }

            // Caso 2: Está en BD pero no marcado como descargado
            if (!dbResource.isDownloaded) {
                if (fileExists) {
                    // Archivo existe, actualizar BD y verificar versión
                    audioResourceDao.markAsDownloaded(dbResource.id, true, file.absolutePath, file.length())

                    val versionFile = File(filesDir, "$fileName.version")
                    if (versionFile.exists()) {
                        val storedVersion = versionFile.readText().trim()
                        val needsUpdate = storedVersion != remoteVersion
                        Timber.d("Updated DB, legacy version check - Stored: '$storedVersion', Remote: '$remoteVersion', NeedsUpdate: $needsUpdate")
                        return needsUpdate
                    } else {
                        // Archivo existe pero sin versión, asumir que necesita actualización
                        Timber.d("File exists, DB updated, but no version file - assume needs update")
                        return true
                    }
                } else {
                    // Marcado como no descargado y no hay archivo - necesita descarga
                    Timber.d("Audio not downloaded and file missing")
                    return true
                }
            }

            // Caso 3: Está descargado pero el archivo físico no existe o está corrupto
            if (!fileExists) {
                Timber.d("Physical file missing/corrupted")
                return true
            }

            // Caso 4: Está descargado y existe - verificar versión
            val versionFile = File(filesDir, "$fileName.version")
            // The sidecar takes precedence; the row's version is used only when no sidecar exists.
            val storedVersion = if (versionFile.exists()) {
                versionFile.readText().trim()
            } else {
                // Fallback a la versión en BD si no hay archivo .version
                dbResource.version
            }

            val needsUpdate = storedVersion != remoteVersion
            Timber.d("Final version check - File: '$storedVersion', DB: '${dbResource.version}', Remote: '$remoteVersion', NeedsUpdate: $needsUpdate")
            return needsUpdate

        } catch (e: Exception) {
            Timber.e(e, "Error checking audio update for $fileName")
            false // En caso de error, no se fuerza la descarga
        }
    }

    override suspend fun getAudioFile(fileName: String): Result<String> {
        return try {
            val file = File(filesDir, fileName)
            // Checks existence only, not size, so a file that isAudioFileValid rejects can still
            // be returned here as a success.
            if (file.exists()) {
                Result.success(file.absolutePath)
            } else {
                Result.failure(Exception("Audio file not found: $fileName"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun isAudioFileValid(fileName: String): Boolean {
        return try {
            val file = File(filesDir, fileName)
            val isValid = file.exists() && file.length() > MIN_FILE_SIZE
            Timber.d("File $fileName validation: exists=${file.exists()}, size=${file.length()}, valid=$isValid")
            isValid
        } catch (e: Exception) {
            Timber.e(e, "Error validating file: $fileName")
            false
        }
    }

    override suspend fun deleteAudioFile(fileName: String): Result<Boolean> {
        return try {
            val file = File(filesDir, fileName)
            // A missing file counts as deleted, and a delete that returns false gives
            // success(false), not a failure; the ".version" sidecar is left in place.
            val deleted = if (file.exists()) file.delete() else true
            Timber.d("File $fileName deletion result: $deleted")
            Result.success(deleted)
        } catch (e: Exception) {
            Timber.e(e, "Error deleting file: $fileName")
            Result.failure(e)
        }
    }

    // HELPER METHODS

    private suspend fun saveSingleAudioResourceToDb(resources: List<AudioResource>) {
        try {
            // For single audio resource, we need to create entities for both languages
            if (resources.isEmpty()) {
                Timber.w("No audio resources to save")
                return
            }

            val entities = mutableListOf<AudioResourceEntity>()

            // Create entities for both languages using the same resource ID
            resources.forEachIndexed { index, audioResource ->
                val language = if (index % 2 == 0) "en" else "es"
                val fileName = if (language == "es") "audioleccion.mp3" else "audioleccion-en.mp3"
                val file = File(filesDir, fileName)
                // The downloaded flag reflects the disk at save time, judged by the same size
                // rule.
                val isDownloaded = file.exists() && file.length() > MIN_FILE_SIZE

                // Use the same resource ID for both languages
                val entity = AudioResourceEntity.fromAudioResource(
                    audioResource = audioResource,
                    lessonId = CURRENT_LESSON_ID,
                    language = language,
                    audioType = AUDIO_TYPE_LESSON,
                    fileName = fileName,
                    version = audioResource.id, // Use same ID for both languages
                    isDownloaded = isDownloaded
                )
                entities.add(entity)
            }

            // Delete not downloaded audio resources and insert the new ones
            audioResourceDao.deleteNotDownloadedResources()
            audioResourceDao.insertAudioResources(entities)

            Timber.d("Saved single audio resource (${entities.size} language variants) to DB")
        } catch (e: Exception) {
            Timber.e(e, "Error saving audio resource to DB")
        }
    }

    /**
     * Finds the row by file name; if none exists yet, for example because the fetch has not saved
     * its rows, nothing is recorded and no error is raised.
     */
    suspend fun markAudioAsDownloaded(fileName: String, filePath: String, fileSize: Long) {
        try {
            val resource = audioResourceDao.getAllAudioResources()
                .find { it.fileName == fileName }

            resource?.let {
                audioResourceDao.markAsDownloaded(it.id, true, filePath, fileSize)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error marking audio as downloaded")
        }
    }

    /**
     * Uses the same lookup as markAudioAsDownloaded, so progress for a file with no row is
     * silently dropped.
     */
    suspend fun updateDownloadProgress(fileName: String, progress: Int) {
        try {
            val resource = audioResourceDao.getAllAudioResources()
                .find { it.fileName == fileName }

            resource?.let {
                audioResourceDao.updateDownloadProgress(it.id, progress)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error updating download progress")
        }
    }

    /**
     * Uses the same file-name lookup as markAudioAsDownloaded; with no matching row, the position
     * is not stored.
     */
    suspend fun updatePlaybackPosition(fileName: String, position: Int) {
        try {
            val resource = audioResourceDao.getAllAudioResources()
                .find { it.fileName == fileName }

            resource?.let {
                audioResourceDao.updatePlaybackPosition(it.id, position)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error updating playback position")
        }
    }

    suspend fun getCurrentDownloadedAudio(language: String): AudioResource? {
        return try {
            // The DAO query filters to downloaded rows for the language; this takes the first one,
            // or null when none exist or the query throws.
            val entities = audioResourceDao.getDownloadedAudioResourcesByLanguage(language)
            entities.firstOrNull()?.toAudioResource()
        } catch (e: Exception) {
            Timber.e(e, "Error getting downloaded audio")
            null
        }
    }

    // Método auxiliar para guardar versión
    private fun saveAudioVersion(fileName: String, version: String) {
        try {
            val versionFile = File(filesDir, "$fileName.version")
            // writeText overwrites any earlier sidecar. A failure is only logged, and
            // needsAudioUpdate then falls back to the row's version, or returns true when no row
            // exists.
            versionFile.writeText(version)
            Timber.d("Saved version '$version' for file $fileName")
        } catch (e: Exception) {
            Timber.e(e, "Error saving version for $fileName")
        }
    }

    private fun cleanupExistingFiles(fileName: String) {
        try {
            val audioFile = File(filesDir, fileName)
            val versionFile = File(filesDir, "$fileName.version")

            // The delete results are ignored, and only exceptions are logged, so a file that could
            // not be deleted stays on disk.
            if (audioFile.exists()) audioFile.delete()
            if (versionFile.exists()) versionFile.delete()

        } catch (e: Exception) {
            Timber.e(e, "Error cleaning up existing files for $fileName")
        }
    }
}
