/*
 * Gathers the storage for lessons, Ellen lessons and lesson comments behind one injected
 * singleton, passing each call to one of three DAOs, plus one network fetch through a Retrofit
 * service built when the repository is created. Most methods are thin suspend pass-throughs.
 * highlightText is a read-modify-write: it loads a lesson, changes one day's text in that loaded
 * object and saves the whole lesson back. getLesson turns both a missing service and any thrown
 * error into null.
 */
package asd.esa.lesson

import asd.esa.base.RestClient
import asd.esa.database.room.dao.EllenLessonDao
import asd.esa.database.room.dao.LessonDao
import asd.esa.database.room.entity.EllenLessonData
import asd.esa.database.room.entity.LessonData
import asd.esa.lesson.comment.LessonCommentDao
import asd.esa.lesson.comment.LessonCommentEntity
import com.bravilia.core.models.ResponseData
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LessonRepository
@Inject
constructor(
    private val lessonDao: LessonDao,
    private val ellenDAO: EllenLessonDao,
    private val lessonCommentDao: LessonCommentDao
    ) {

    // Stays null when RestClient.es7ConfigClient returns null; getLesson then returns null
    // without making a request.
    private var apiService: LessonApiService?

    init {
        val client = RestClient.es7ConfigClient?.create(LessonApiService::class.java)
        apiService = client
    }

    // region Note Comment Handlers
    suspend fun insertComment(lessonComment: LessonCommentEntity){
        lessonCommentDao.insertComment(lessonComment)
    }

    suspend fun getCommentByLessonDay(language: String, lessonDay:Int, lessonNumber: String )
    = lessonCommentDao.getCommentByLessonDay(language, lessonDay, lessonNumber)

    suspend fun getCommentByLessonAndLanguage(language: String, lessonNumber: String)
    = lessonCommentDao.getCommentByLessonLanguage(language, lessonNumber)

    // endregion

    // region Ellen Lesson Repository
    suspend fun insert(egwLesson: EllenLessonData){
        ellenDAO.insertEgw(egwLesson)
    }

    suspend fun getIntroList(lessonNumber: String) = ellenDAO.getEllenDataWithId(lessonNumber)

    suspend fun getEgwQuarter() = ellenDAO.getEllenDataQuarter()

    //endregion

    // region Adult Lesson Repository
    suspend fun saveAdultLesson( lesson: LessonData){
        lessonDao.saveLesson(lesson)
    }

    suspend fun getLessonByNumber(lessonNumber: String) = lessonDao.getLessonByNumber(lessonNumber)

    suspend fun getLessonByIdAndLanguage(id: Int, language: String) = lessonDao.getLessonByLessonAndLanguage(id, language)

    // Returns true whenever the lesson exists, even if no day matches dayId or lessonDays is null;
    // in those cases the lesson is saved back unchanged.
    suspend fun highlightText(dayId: Int, lessonId: Int, language: String, newText: String): Boolean {
        val data = getLessonByIdAndLanguage(lessonId, language)
        if (data != null){
            // Only the first day with a matching idDay is edited, so any later days with the same
            // id keep their old text.
            val lessonDay = data.lessonDays?.firstOrNull { it.idDay == dayId }
            lessonDay?.lessonText = newText
            // Saves the whole loaded lesson, not just the edited day, so every field is written
            // back as it was read.
            saveAdultLesson(data)
            return true
        }

        return false
    }

    suspend fun deleteAll() {
        lessonDao.deleteAllData()
    }

    suspend fun deleteCommentById(lessonCommentId: Int) {
        lessonCommentDao.deleteCommentById(lessonCommentId)
    }


    // A null result cannot tell a missing apiService apart from a failed request; callers only see
    // that no response came back.
    suspend fun getLesson(id: String): Response<ResponseData<LessonData>>? = try {
            apiService?.fetchApiLessonById(id, "master")
        } catch (e: Exception) {
            // The exception is logged with the class tag and then swallowed.
            Timber.tag("LessonRepository").e(e)
            null
        }

    //endregion

    suspend fun updateComment(commentId: Int,
                              comment: String,
                              title: String,
                              type: String,
                              bgColor: Int,
                              day: String) {
        lessonCommentDao.updateComment(commentId,
            comment,
            title,
            type,
            bgColor,
            day)
    }

}
