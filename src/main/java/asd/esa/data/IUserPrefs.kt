/*
 * Preference contract for user and app settings that extends BasePrefs. It has typed properties
 * for display, quarter, language, help lesson, alarm and update values, plus reads and writes by
 * key. Lists of ConfigCode and lists of strings are written under a key the caller gives, but only
 * ConfigCode lists have a matching read.
 */
package asd.esa.data

import com.bravilia.core.models.ConfigCode

interface IUserPrefs : BasePrefs {

    var lastNewCode: Int

    var textSize: Int

    var lastIamShown: Long

    //last week in study
    var weekPosition: Int

    /*
     * configuration data
     */
    var quarterColor: String
    var quarterTitle: String
    var quarterText: String

    //mission info
    var missionQuarter: String

    var helpLessonId: Int

    /*
     * quarter code used locally
     */
    var localQuarterCode: String

    /*
     * quarter code from remote
     */
    var remoteQuarterCode: String


    //app screen current language
    var language: String

    //study week language
    var selectedLanguage: String


    var alarmHour: Long

    // help lesson
    var helpLessonTitle: String
    var helpLessonYoutubeUrl: String
    var videoHelpUrl: String
    var helpLessonMsg: String
    var helpLessonLastSeenId: Int



    var isNightMode: Boolean
    var isOnScreenActive: Boolean
    var isFirstStart: Boolean
    /**
     * Deprecated; its annotation says this value is to be migrated into isNightMode.
     */
    @Deprecated("Migrate oldNightMode to isNightMode")
    var oldNightMode: Int
    var isUpdateActive: Boolean
    var isFlexibleUpdate: Boolean
    var studyVersionCode: Int
    var latestVersionCode: Int
    var lastPrayFetch: String

    fun getCodeList(key: String): List<ConfigCode>

    fun getGenericStringValue(key: String): String

    fun getGenericIntValue(key: String): Int

    fun writeGenericValue(key: String, value: String)

    fun writeGenericValue(key: String, value: Int)

    fun writeCodeList(list: List<ConfigCode>, key: String)

    fun writeStringList(list: List<String>, key: String)
}
