/*
 * Routes menu taps, identified by integer item ids, to app screens, web pages or companion apps.
 * Each public menu function takes a nullable Context and does nothing when it is null. It then
 * maps the id through a `when`, and ids it does not list have no effect. Web destinations go
 * either to customTabs, which opens a Custom Tab with a black toolbar and no title, or to
 * launchWeb, which passes the URL and a fromType to WebActivity. Companion apps go through
 * onLunchAnotherApp, which turns a short key into a package name, launches the app if installed
 * and otherwise opens its store page when a connection exists.
 */
package asd.esa.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.webkit.URLUtil
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import asd.esa.R
import asd.esa.activities.NosotrosActivity
import asd.esa.activities.WebActivity
import asd.esa.donate.DonationIAPActivity
import asd.esa.lesson.audio.AudioActivity2
import asd.esa.maps.MapsGoogleActivity
import asd.esa.meditations.list.OptionListActivity
import asd.esa.news.NewsActivity
import asd.esa.persistent.ESApp
import asd.esa.pray.Pray2Activity
import asd.esa.sketch.SketchActivity
import asd.esa.song.SongActivity
import asd.esa.verses.VerseActivity

import timber.log.Timber

/**
 * A singleton with no mutable state, so its functions can be called from any screen in any order;
 * TAG is its only field.
 */
object MenuUtil {

    /**
     * Passed to Timber by firebaseGenericReport, the single logging path for the exceptions caught
     * below.
     */
    const val TAG = "MenuUtil"

    /* Menu Inferior Principal en Español */
    fun spanishMenu(context: Context?, itemId: Int) {

        // Declared without a value; Kotlin's definite-assignment rule is met because every branch
        // that reads it sets it to 0 first.
        var fromTypeIni: Int
        // Used only by item 8. On API 19 (KITKAT) and newer it is replaced with the youth category
        // page, and older devices keep this first page.
        var linkDevocionalMatutino = "https://devocionmatutina.org/matutina-mujeres/"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            linkDevocionalMatutino = "https://devocionmatutina.com/category/devocion-matutina/matutina-jovenes/"
        }

        // With a null context the whole dispatch is skipped and no message is shown.
        if (context != null) {
            // Each id appears in only one branch, so branch order does not matter. Ids with no
            // branch, such as 2, 13, 21 and 25, reach the empty else and do nothing.
            when (itemId) {
                // Opens with no connectivity check, unlike most of the entries that show a page.
                18 -> context.startActivity(Intent(context, DonationIAPActivity::class.java))
                1 -> {
                    // When this check returns false nothing is launched, and the Toast with the
                    // menu label appears only after the check succeeds.
                    if (ESApp.checkConnectivity(context, true)) {
                        val verso = context.resources.getString(R.string.web_menu)
                        Toast.makeText(context, verso, Toast.LENGTH_SHORT).show()
                        val url = "https://open.spotify.com/show/52ThBERK3jvIKY0oggETLn?si=ecf40a44cc9e4225"
                        // customTabs skips a URL that URLUtil rejects and logs any launch
                        // exception, so a failure here never reaches the caller.
                        customTabs(context, url, 0)
                    }
                }
                // Companion apps run no connectivity check here. onLunchAnotherApp checks the
                // network only when it has to fall back to the store.
                28 -> onLunchAnotherApp(context, "radio")
                27 -> onLunchAnotherApp(context, "madrugadas")
                26 -> onLunchAnotherApp(context, "ca7")

                // Opens the audio lesson screen with no connectivity check.
                3 -> context.startActivity(Intent(context, AudioActivity2::class.java))
                24 -> if (ESApp.checkConnectivity(context, true)) {
                    val web = context.resources.getString(R.string.ellen_menu)
                    Toast.makeText(context, web, Toast.LENGTH_SHORT).show()
                    customTabs(context, "https://m.egwwritings.org/es/folders/56", 0)
                }
                23 -> if (ESApp.checkConnectivity(context, true)) {
                    val bibleBiblia= context.resources.getString(R.string.bible_menu)
                    Toast.makeText(context, bibleBiblia, Toast.LENGTH_SHORT).show()
                    // launchWeb opens the page inside the app's own WebActivity, not a Custom Tab,
                    // and does not validate the URL first.
                    launchWeb(context, "https://www.bible.com/es/bible/149/GEN.1.RVR1960", 0)
                }

                22 -> if (ESApp.checkConnectivity(context, true)) {
                    val jovenesLesson = context.resources.getString(R.string.lesson_jovenes)
                    Toast.makeText(context, jovenesLesson, Toast.LENGTH_SHORT).show()
                    // The video channel also goes to WebActivity rather than an external tab.
                    launchWeb(context, "https://www.youtube.com/channel/UColCSnd93kJGZCuV4UgfkgA/videos",
                            0)
                }
                20 -> if (ESApp.checkConnectivity(context, true)) {
                    val menuEventosServicios = context.resources.getString(R.string.eventos_menu)
                    Toast.makeText(context, menuEventosServicios, Toast.LENGTH_SHORT).show()
                    // The news screen is only started after the connectivity check passes.
                    context.startActivity(Intent(context, NewsActivity::class.java))
                }
                19 -> if (ESApp.checkConnectivity(context, true)) {
                    val oracion = context.resources.getString(R.string.oracion_menu)
                    Toast.makeText(context, oracion, Toast.LENGTH_SHORT).show()
                    context.startActivity(Intent(context, Pray2Activity::class.java))
                }
                17 -> {
                    // A fixed literal rather than a string resource, so this Toast text does not
                    // change with the device language.
                    val msgNosotros = "ministry.example"
                    Toast.makeText(context, msgNosotros, Toast.LENGTH_SHORT).show()
                    context.startActivity(Intent(context, NosotrosActivity::class.java))
                }
                16 -> context.startActivity(Intent(context, SongActivity::class.java))
                15 -> if (ESApp.checkConnectivity(context, true)) {
                    val iglesiasCerca = context.resources.getString(R.string.iglesias_menu)
                    Toast.makeText(context, iglesiasCerca, Toast.LENGTH_SHORT).show()
                    context.startActivity(Intent(context, MapsGoogleActivity::class.java))
                }
                14 -> if (ESApp.checkConnectivity(context, true)) {
                    // The meditation list gets a connectivity check but, unlike its neighbours, no
                    // Toast.
                    context.startActivity(Intent(context, OptionListActivity::class.java))
                }
                5 -> if (ESApp.checkConnectivity(context, true)) {
                    val sketchMenu = context.resources.getString(R.string.sketch_menu)
                    Toast.makeText(context, sketchMenu, Toast.LENGTH_SHORT).show()
                    context.startActivity(Intent(context, SketchActivity::class.java))
                }
                6 -> {
                    if (ESApp.checkConnectivity(context, true)) {
                        val menuEsuUnida = context.resources.getString(R.string.esu_menu)
                        Toast.makeText(context, menuEsuUnida, Toast.LENGTH_SHORT).show()
                        // The trailing comma after the last argument is valid Kotlin and has no
                        // effect on the call.
                        launchWeb(context,"https://www.youtube.com/playlist?list=PLnEWn_yzEqTvxZB-2PxQqorbdJpka7ABr",
                                0,
                        )
                    }
                }
                7 -> {
                    if (ESApp.checkConnectivity(context, true)) {
                        val menuJovenes = context.resources.getString(R.string.jovenes_menu)
                        Toast.makeText(context, menuJovenes, Toast.LENGTH_SHORT).show()
                        // A plain http URL; URLUtil.isValidUrl accepts http as well as https, so
                        // this still opens in a Custom Tab.
                        customTabs(context, "http://www.adventistas.org/es/jovenes/", 0)
                    }
                }
                4 -> {
                    if (ESApp.checkConnectivity(context, true)) {
                        val swebsite = context.resources.getString(R.string.sabath_school_online)
                        Toast.makeText(context, swebsite, Toast.LENGTH_SHORT).show()
                        val url = "https://sabbath-school.adventech.io/es/"
                        customTabs(context, url, 0)
                    }
                }
                11 -> {
                    if (ESApp.checkConnectivity(context, true)) {
                        Toast.makeText(context, "Devocional de Niños", Toast.LENGTH_SHORT).show()
                        // fromTypeIni is reset to 0 in each branch that uses it, so no value
                        // carries over between taps.
                        fromTypeIni = 0
                        customTabs(context,"https://devocionmatutina.com/category/videos-matinales/matutina-pequenos-1/",
                                fromTypeIni,
                        )
                    }
                }
                10 -> {
                    if (ESApp.checkConnectivity(context, true)) {
                        Toast.makeText(context, "Devocional de Damas", Toast.LENGTH_SHORT).show()
                        var urlDevMatutino = "https://devocionmatutina.org/matutina-mujeres/"
                        // On API 19 and newer the video category for women replaces the first
                        // page, and below API 19 the first page is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            urlDevMatutino = "https://devocionmatutina.com/category/videos-matinales/matutina-mujer/"
                        }
                        customTabs(context, urlDevMatutino, 0)
                    }
                }
                9 -> {
                    if (ESApp.checkConnectivity(context, true)) {
                        // An `if` expression picks the URL: API 19 and newer get the adult video
                        // category, and older devices get the site's home page.
                        val urlAdultos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            "https://devocionmatutina.com/category/videos-matinales/matutinas-adultos/"
                        }  else {
                            "https://devocionmatutina.com"
                        }
                        Toast.makeText(context, "Devocional de Adultos", Toast.LENGTH_SHORT).show()
                        fromTypeIni = 0
                        customTabs(context, urlAdultos, fromTypeIni)
                    }
                }
                8 -> {
                    if (ESApp.checkConnectivity(context, true)) {
                        Toast.makeText(context, "Devocional de Jóvenes", Toast.LENGTH_SHORT).show()
                        fromTypeIni = 0
                        // Reuses linkDevocionalMatutino, which was chosen by API level at the top
                        // of this function.
                        customTabs(context, linkDevocionalMatutino, fromTypeIni)
                    }
                }
                12 -> {
                    if (ESApp.checkConnectivity(context, true)) {
                        val tv = context.resources.getString(R.string.tv_menu)
                        Toast.makeText(context, tv, Toast.LENGTH_SHORT).show()
                        // The TV page is opened in a Custom Tab after the connectivity check and
                        // Toast.
                        val url = "http://3abnlatino.tv/tv/"
                        fromTypeIni = 0
                        customTabs(context, url, fromTypeIni)
                    }
                }
                else -> {
                }
            }

        }
    }

    //Menu principal remoto
    fun remoteMenu(context: Context?, itemId: Int) {
        // Every id from 1 to 14 has exactly one branch and there is no else, so any other id does
        // nothing. No branch here checks connectivity or shows a Toast. Id 13 leads to the "fdj"
        // companion app, which spanishMenu never opens.
        if (context != null) {
            when (itemId) {
                1 -> context.startActivity(Intent(context, AudioActivity2::class.java))
                2 -> context.startActivity(Intent(context, OptionListActivity::class.java))
                3 -> context.startActivity(Intent(context, MapsGoogleActivity::class.java))
                5 -> context.startActivity(Intent(context, Pray2Activity::class.java))
                6 -> context.startActivity(Intent(context, NewsActivity::class.java))
                7 -> context.startActivity(Intent(context, SketchActivity::class.java))
                // Only this menu opens VerseActivity.
                14 -> context.startActivity(Intent(context, VerseActivity::class.java))
                8 -> context.startActivity(Intent(context, DonationIAPActivity::class.java))
                9 -> context.startActivity(Intent(context, NosotrosActivity::class.java))
                4 -> context.startActivity(Intent(context, SongActivity::class.java))
                10 -> onLunchAnotherApp(context, "ca7")
                11 -> onLunchAnotherApp(context, "madrugadas")
                12 -> onLunchAnotherApp(context, "radio")
                13 -> onLunchAnotherApp(context, "fdj")
            }
        }
    }

    //Menu en inglés
    fun englishMenu(context: Context?, itemId: Int) {
        // Reused as the Toast text in each branch; each branch assigns it before reading it.
        var inicialMessage: String
        if (context != null) {
            // These outer branches cover 702, 704, 707, 708, 711, 712, 716 and 721. Every other id
            // in 701..722 has its own branch in the inner `when`, so each of the 22 ids in that
            // range is handled.
            when (itemId) {
                702 -> if (ESApp.checkConnectivity(context, true)) {
                    inicialMessage = context.resources.getString(R.string.web_menu)
                    Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                    val url = "https://www.sabbath.school/LessonBook"
                    val fromTypeIni = 0
                    customTabs(context, url, fromTypeIni)
                }
                712 -> if (ESApp.checkConnectivity(context, true)) {
                    // The trailing semicolon is allowed in Kotlin and changes nothing.
                    inicialMessage = context.resources.getString(R.string.podcast_menu);
                    Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                    customTabs(context,"https://open.spotify.com/show/3wsWZnuiNO7MyVAUr2fbUY?si=HTdShGp2QBuYuqLL6F2Hlg",
                            0,
                    )
                }
                // The safe call is on a non-null literal, so `let` always runs and this behaves
                // like a direct onLunchAnotherApp(context, "radio").
                721 -> "radio"?.let { onLunchAnotherApp(context, it) }
                // Like the other screens in this outer group, the audio screen opens with no
                // connectivity check.
                704 -> context.startActivity(Intent(context, AudioActivity2::class.java))
                707 -> {
                    inicialMessage = "ministry.example"
                    Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                    context.startActivity(Intent(context, NosotrosActivity::class.java))
                }
                708 -> context.startActivity(Intent(context, DonationIAPActivity::class.java))
                711 -> context.startActivity(Intent(context, SongActivity::class.java))
                // This web page is opened without a connectivity check. An offline failure inside
                // customTabs is caught and logged, and the user gets no message.
                716 -> {
                    inicialMessage = context.resources.getString(R.string.ellen_menu)
                    Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                    customTabs(context, "https://m.egwwritings.org/en/folders/2", 0)
                }
                // The remaining menu ids all require a connection
                else -> if (itemId in 701..722 && ESApp.checkConnectivity(context, true)) {
                    // The range test runs before the connectivity check and short-circuits it. For
                    // example, id 730 fails the range test, so checkConnectivity is never called
                    // and nothing happens. Id 720 passes both tests and reaches its branch below.
                    when (itemId) {
                        701 -> {
                            inicialMessage = context.resources.getString(R.string.sabath_school_online)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            val url = "https://sabbath-school.adventech.io/en/"
                            val fromTypeIni = 0
                            customTabs(context, url, fromTypeIni)
                        }
                        706 -> {
                            inicialMessage = context.resources.getString(R.string.webvideos_menu)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            val web = "https://www.youtube.com/user/hopesabbathschool/playlists"
                            val fromTypeIni = 0
                            // Goes to the in-app WebActivity rather than a Custom Tab, like the
                            // video entries in the Spanish menu.
                            launchWeb(context, web, fromTypeIni)
                        }
                        705 -> {
                            inicialMessage = context.resources.getString(R.string.iglesias_menu)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            context.startActivity(Intent(context, MapsGoogleActivity::class.java))
                        }
                        // The meditation list shows no Toast but still relies on the connectivity
                        // check above.
                        703 -> context.startActivity(Intent(context, OptionListActivity::class.java))
                        709 -> {
                            inicialMessage = context.resources.getString(R.string.oracion_menu)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            context.startActivity(Intent(context, Pray2Activity::class.java))
                        }
                        710 -> {
                            inicialMessage = context.resources.getString(R.string.eventos_menu)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            context.startActivity(Intent(context, NewsActivity::class.java))
                        }
                        713 -> {
                            inicialMessage = context.resources.getString(R.string.adventist_mision)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            val url = "https://am.adventistmission.org/mq-adult"
                            // Each URL branch shows its label Toast before the tab opens, so the
                            // label stays visible while the page loads.
                            customTabs(context, url, 0)
                        }
                        722 -> {
                            inicialMessage = context.resources.getString(R.string.tv_menu)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            customTabs(context, "http://www.hopetv.org/", 0)
                        }
                        717 -> {
                            inicialMessage = context.resources.getString(R.string.web_menu)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            customTabs(context,"http://www.sabbathschoolpersonalministries.org/",
                                    0,
                            )
                        }
                        714 -> {
                            inicialMessage = context.resources.getString(R.string.my_place_withJesus)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            customTabs(context, "http://myplacewithjesus.org/", 0)
                        }
                        718 -> {
                            inicialMessage = context.resources.getString(R.string.ellen_menu)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            customTabs(context, "https://www.bible.com/bible/1/GEN.1.KJV", 0)
                        }
                        719 -> {
                            inicialMessage = context.resources.getString(R.string.abn_menu)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            customTabs(context,"http://3abnsabbathschoolpanel.com/",
                                    0,
                            )
                        }
                        715 -> {
                            inicialMessage = context.resources.getString(R.string.abnKids)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            customTabs(context, "http://3abnkids.tv/devotional.php", 0)
                        }
                        720 -> {
                            inicialMessage = context.resources.getString(R.string.ss_hope_chanel)
                            Toast.makeText(context, inicialMessage, Toast.LENGTH_SHORT).show()
                            val url = "https://www.hopetv.org/hopess"
                            customTabs(context, url, 0)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs through Timber at priority 6, the value of Log.ERROR, and prints the stack trace to
     * standard error. Every catch block in this object goes through here.
     */
    private fun firebaseGenericReport(whereException: String, exceptionType: Exception) {
        Timber.log(6, TAG, whereException + ",Error caught")
        exceptionType.printStackTrace()
    }

    /**
     * Any exception while building or launching the tab, for example when no app can handle the
     * URL, is caught and logged, so the menu tap never crashes.
     */
    private fun customTabs( mContext: Context, url: String, fromType: Int,) {
        try {
            val introURL = url
            // A URL that URLUtil rejects is skipped without a Toast or a log entry.
            if (URLUtil.isValidUrl(introURL)) {
                val builder = CustomTabsIntent.Builder()
                // The toolbar color is read from resources through ContextCompat, so it resolves
                // against the caller's context and theme.
                builder.setToolbarColor(ContextCompat.getColor(mContext, R.color.black))
                builder.setShowTitle(false)
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(mContext, Uri.parse(introURL))
            }
        } catch (exceptionCustom: Exception) {
            firebaseGenericReport("customTabs", exceptionCustom)
        }
    }


    /**
     * Turns a short key into a package name, then either starts that app or sends the user to its
     * store page.
     */
    private fun onLunchAnotherApp(context: Context?, nameApp: String) {
        if (context != null) {
            var appPackageName = ""
            when (nameApp) {
                "fdj" -> appPackageName = "com.bravilia.jesusfaith"
                "radio" -> appPackageName = "cm.radio7"
                "paypal" -> appPackageName = "com.paypal.android.p2pmobile"
                "ca7" -> appPackageName = "cm.ca7"
                "madrugadas" -> appPackageName = "dot7.madrugadas"
            }
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, and both cases go to the store fallback.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(appPackageName)
            if (launchIntent != null) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an Activity.
                // Starting an activity from a non-Activity context without this flag throws.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launchIntent)
            } else {
                // The network is checked only for the store fallback, because launching an
                // installed app needs no connection.
                if (ESApp.checkConnectivity(context, true)) {
                    onGoToAnotherInAppStoreRadio(context, appPackageName)
                } else {
                    // When offline, a vertically centered Toast asks the user to turn on the
                    // internet, and nothing is launched.
                    val toast = Toast.makeText(context, context.resources.getString(R.string.turn_on_internet), Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                    toast.show()
                }
            }
        }
    }

    /**
     * Only the five package names below build a store URI. Any other name leaves uri null, and
     * nothing is launched.
     */
    private fun onGoToAnotherInAppStoreRadio(context: Context?, appPackageName: String) {
        if (context != null) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // The same NEW_TASK flag as in onLunchAnotherApp, for the same non-Activity
                // context reason.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package names compared below are all distinct, so at most one of the
                // independent `if` blocks sets uri.
                var uri: Uri? = null
                if (appPackageName == "cm.radio7") {
                    try {
                        uri = Uri.parse("market://details?id=cm.radio7&hl=es$appPackageName")
                    } catch (anfe: ActivityNotFoundException) {
                        uri = Uri.parse("http://play.google.com/store/apps/details?id=cm.radio7&hl=es$appPackageName")
                    }
                }
                if (appPackageName == "dot7.madrugadas") {
                    try {
                        uri = Uri.parse("market://details?id=dot7.madrugadas&hl=es$appPackageName")
                    } catch (anfe: ActivityNotFoundException) {
                        uri = Uri.parse("https://play.google.com/store/apps/details?id=dot7.madrugadas&hl=es$appPackageName")
                    }
                }
                if (appPackageName == "cm.ca7") {
                    try {
                        uri = Uri.parse("market://details?id=cm.ca7&hl=es$appPackageName")
                    } catch (anfe: ActivityNotFoundException) {
                        uri = Uri.parse("http://play.google.com/store/apps/details?id=cm.ca7&hl=es$appPackageName")
                    }
                }
                if (appPackageName == "com.bravilia.jesusfaith") {
                    uri = Uri.parse("market://details?id=com.bravilia.jesusfaith")
                }
                if (appPackageName == "com.paypal.android.p2pmobile") {
                    try {
                        uri = Uri.parse("market://details?id=com.paypal.android.p2pmobile&hl=es$appPackageName")
                    } catch (anfe: ActivityNotFoundException) {
                        uri = Uri.parse("http://play.google.com/store/apps/details?id=com.paypal.android.p2pmobile&hl=es$appPackageName")
                    }
                }

                if (uri != null) {
                    intent.data = uri
                    // If no installed app handles the URI, startActivity throws
                    // ActivityNotFoundException. The outer catch logs it, and the user sees
                    // nothing.
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                firebaseGenericReport("goStoreAppExcep",e)
            }

        }
    }

    /**
     * Hands the URL and fromType to WebActivity as the extras "webUrl" and "fromType". WebActivity
     * must read the same keys. There is no try/catch here, so a failure to start propagates to the
     * menu function that called it.
     */
    private fun launchWeb(mContext: Context, url: String, fromType: Int) {
        val intent = Intent(mContext, WebActivity::class.java)
        intent.putExtra("webUrl", url)
        intent.putExtra("fromType", fromType)
        mContext.startActivity(intent)
    }

    /**
     * Builds one line of the form "versionName - manufacturer model release codename". The
     * codename is found by reflection: the method reads the field list of Build.VERSION_CODES at
     * index SDK_INT and takes that field's name.
     */
    fun setAppInfo(context: Context): String {
        var packageinfoVersion = ""
        try {
            packageinfoVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName + " - " + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " " + Build.VERSION_CODES::class.java.getFields()[Build.VERSION.SDK_INT].getName();

        } catch (e: PackageManager.NameNotFoundException) {
            // If this package's own info cannot be found, the error is logged and the initial
            // value is returned.
            firebaseGenericReport("NameNotFoundException",e)
        } catch (e: Exception) {
            // Any other failure, including the reflective field lookup, is also logged, and the
            // method returns the initial value instead of throwing.
            firebaseGenericReport("setAppInfo",e)
        }
        return packageinfoVersion
    }
}
