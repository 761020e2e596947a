/*
 * Combines a Room DAO for cached meditation collections with a Retrofit service for remote posts.
 * The service is built once in init from RestClient.meditationClient. If that client is null,
 * remote calls return null without sending a request. Remote fetches always ask for page 1, with
 * up to 20 posts, published after the first day of the current month.
 */
package asd.esa.meditations

import asd.esa.base.RestClient
import asd.esa.meditations.room.MeditationDao
import asd.esa.meditations.room.entity.MeditationCollectionEntity
import asd.esa.meditations.room.entity.MeditationEntity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

import timber.log.Timber

@Singleton
class MeditationRepository @Inject constructor(
	private val meditationDao: MeditationDao
) {
	companion object {
		// Day offsets to reach the last business day
		const val DEFAULT_LESS_1_DAY = -1
		const val DEFAULT_LESS_2_DAYs = -2

		// HTTP Requests
		const val DEFAULT_PER_PAGE = "20"
		const val DEFAULT_PAGE = "1"
		const val DEFAULT_TIME_FORMAT = "T00:00:00"
		const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
	}

	// Use HTTP requests
	private var apiService: MeditationApiService? = null

	init {

		val client = RestClient.meditationClient
		apiService = client?.create(MeditationApiService::class.java)
	}

	suspend fun getLocalMeditationList(id: String): MeditationCollectionEntity? {
		return	meditationDao.getMeditationsById(id)
	}

	suspend fun insert(collection: MeditationCollectionEntity) {
		meditationDao.insertMeditations(collection)
	}

	/**
	 * Returns null when the service is missing or the call throws. HTTP error codes still come
	 * back as a Response, so callers must check it.
	 */
	suspend fun getMeditationCategory(category: String) : Response<List<MeditationEntity>>? {
		try {
			if (apiService != null) {
				val after = this.getFirstDayOfCurrentMonth()
				return apiService!!.getRemoteMeditations(
					category, DEFAULT_PER_PAGE, DEFAULT_PAGE, after)
			}
		} catch (e: Exception) {
			Timber.tag("meditaciones: ").e(e)
			Timber.e(e)
		}

		return null
	}

	/**
	 * Any day of a month gives "yyyy-MM-01T00:00:00" for that month. Only the date part of the
	 * calendar is formatted, so its current time of day does not matter.
	 */
	private fun getFirstDayOfCurrentMonth(): String {
		val calendar = Calendar.getInstance()

		calendar.set(Calendar.DAY_OF_MONTH, 1);

		// Locale.US keeps the digits ASCII whatever the device locale is.
		val dateFormatter = SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.US)
		return dateFormatter.format(calendar.time) + DEFAULT_TIME_FORMAT
	}

	private fun getLastBusinessDay(): String {
		val calendar  = Calendar.getInstance()
		val today = calendar.get(Calendar.DAY_OF_WEEK)

		// Sunday moves back two days and Saturday back one, so both land on Friday; other days
		// keep today's date.
		when(today) {
			Calendar.SUNDAY -> calendar.add(Calendar.DAY_OF_YEAR, DEFAULT_LESS_2_DAYs)
			Calendar.SATURDAY -> calendar.add(Calendar.DAY_OF_YEAR, DEFAULT_LESS_1_DAY)
		}

		val dateFormatter = SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.US)

		return dateFormatter.format(calendar.time) + DEFAULT_TIME_FORMAT
	}
}
