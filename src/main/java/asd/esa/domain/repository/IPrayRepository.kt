/*
 * Declares the prayer contract: remote lists, random picks and additions as Flows of Result,
 * alongside local inserts, counter updates and a local list read.
 */
package asd.esa.domain.repository

import asd.esa.data.local.entity.PrayEntity
import asd.esa.data.remote.dto.PrayDto
import asd.esa.data.remote.dto.PrayResponseDto
import asd.esa.domain.model.PrayDataResult
import kotlinx.coroutines.flow.Flow

interface IPrayRepository {
    suspend fun getPrays(): Flow<Result<List<PrayDto>>>
    suspend fun getPraysWithConnectivityInfo(): Flow<Result<PrayDataResult>>

    suspend fun getRandomPrayForLesson(): Flow<Result<PrayDto?>>
    /**
     * Same shape as getRandomPrayForLesson, but yields the local entity type instead of the DTO.
     */
    suspend fun getRandomPrayEntityForLesson(): Flow<Result<PrayEntity?>>
    suspend fun addNewPray(body: PrayDto): Flow<Result<PrayResponseDto?>>

    /**
     * Returns nothing, whereas updateCounter reports its outcome through a Flow of
     * Result<Boolean>.
     */
    suspend fun updatePrayCounter(prayId: Int, counter: Int)
    suspend fun updateCounter(id: Int, counter: Int): Flow<Result<Boolean>>

    /**
     * Overloaded insert: this one takes a list, and the other takes a single entity.
     */
    suspend fun insert(prayList: List<PrayEntity>)
    suspend fun insert(pray: PrayEntity)
    suspend fun markPrayAsPrayedLocal(prayId: Int)
    suspend fun getLocalPrayList(): List<PrayEntity>
}
