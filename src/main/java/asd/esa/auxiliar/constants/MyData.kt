/*
 * Supplies fixed menu data: ten Int category codes and two lists of DataModelMenu entries, one
 * with Spanish titles and one with English titles. Each entry is built by position from a leading
 * number, a drawable resource, a title, a link string, a Boolean flag and one of the category
 * codes. The link string is either empty or a web address. In both lists, every entry with a
 * non-empty link string has the flag set to true. Nothing here is computed; the lists are built
 * once, when the object is initialized.
 */
package asd.esa.auxiliar.constants

import asd.esa.R
import asd.esa.auxiliar.menus.DataModelMenu

/**
 * Being an object, it has one shared instance. Because numArray and both lists are var,
 * reassigning one is seen by every reader. The lists themselves come from listOf and are
 * read-only, so changing them means assigning a new list.
 */
object MyData {
    /**
     * Fourteen strings in order, where index i holds the text of the number i + 1: index 0 is "1"
     * and index 13 is "14".
     */
    var numArray = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14")
    /**
     * Category codes run from 0 to 9 with no gaps or repeats, so each code names one category.
     * Entries store the code as their last argument; for example, the Spanish entry at position 12
     * carries VIDEO, which is 1.
     */
    const val FEATURED = 0
    const val VIDEO = 1
    const val AUDIO = 2
    const val DEVOTIONAL = 3
    const val BOSQUEJOS = 4
    const val TOOL = 5
    const val OTHER = 6
    const val MINISTRIES = 7
    const val APPS = 8
    const val KIDS = 9

    /**
     * Thirty-two entries, at positions 0 to 31 as the //n markers show. The markers count list
     * positions, not the leading numbers: position 0 holds 6 and position 2 holds 1. The leading
     * numbers are all distinct and cover 1 and 3 through 33, so 2 does not appear. Inserting an
     * entry shifts every later position, so the markers after it would need renumbering.
     */
    var menuListES = listOf(
        //0
        DataModelMenu(6, R.drawable.esu, "Escuela Sabática Universitaria","",false,FEATURED),
        //1
        DataModelMenu(3,R.drawable.alejandro, "Audio Ptr. Bullón", "",false,AUDIO),
        //2
        DataModelMenu(1,R.drawable.es_cool, "ES COOL", "https://open.spotify.com/show/6UAS56n5V0ow0GIcEkPazq?si=ff5efc1ab2e04e1f",true,AUDIO),
        //3
        DataModelMenu(5, R.drawable.bosquejos, "Bosquejos","",false,BOSQUEJOS),
        //4
        DataModelMenu(4, R.drawable.adventech, "Ministerio Adventech","",false,FEATURED),
        //5
        DataModelMenu(7, R.drawable.jovenes, "Web Jóvenes", "",false,OTHER),
        //6
        DataModelMenu(8, R.drawable.matu_jovenes, "Matutina Jóvenes", "",false,DEVOTIONAL),
        //7
        DataModelMenu(9, R.drawable.adult, "Matutina Adultos", "",false,DEVOTIONAL),
        //8
        DataModelMenu(10, R.drawable.devotional_women, "Matutina Damas", "",false,DEVOTIONAL),
        //9
        DataModelMenu(11, R.drawable.matu_ninos,"Matutina Niños", "",false,DEVOTIONAL),
        //10
        DataModelMenu(13, R.drawable.reflexiones, "Reflexiones Matutinas", "https://reflexionesmatutinas.com/",true,DEVOTIONAL),
        //11
        DataModelMenu(14, R.drawable.devotional, "Meditaciones Diarias", "",false,DEVOTIONAL),
        //12
        DataModelMenu(12, R.drawable.tv, "Televisión Adventista", "",false,VIDEO),
        //13
        DataModelMenu(15, R.drawable.iglesia, "Busca tu Iglesia", "",false,TOOL),
        //14
        DataModelMenu(16, R.drawable.cantos,"Cantitos", "",false,TOOL),
        //15
        DataModelMenu(17, R.drawable.nosotros, "Dot7","",false,OTHER),
        //16
        DataModelMenu(18, R.drawable.donation,"Donaciones", "",false,OTHER),
        //17
        DataModelMenu(19, R.drawable.oracion,"Pedidos de oración", "",false,TOOL),
        //18
        DataModelMenu(20, R.drawable.eventos, "Novedades","",false,TOOL),
        //19
        DataModelMenu(21, R.drawable.videosrepaso, "Videos de repaso","https://www.youtube.com/user/IASDMetropolitana/videos",true,VIDEO),
        //20
        DataModelMenu(22, R.drawable.gplessons, "Ministerio GP", "https://www.youtube.com/channel/UColCSnd93kJGZCuV4UgfkgA/videos",true,VIDEO),
        //21
        DataModelMenu(23, R.drawable.bible, "Biblia Online",  "",false,OTHER),
        //22
        DataModelMenu(24, R.drawable.ellenwhite, "EGW","",false,OTHER),
        //23
        DataModelMenu(25, R.drawable.fusteros, "Fustero","https://www.fustero.es/",true,BOSQUEJOS),
        //24
        DataModelMenu(26, R.drawable.ca7, "App Conquistadores", "",false,OTHER),
        //25
        DataModelMenu(27, R.drawable.madrugadas, "App 40 Madrugadas", "",false,OTHER),
        //26
        DataModelMenu(28, R.drawable.radio7, "App Radios Adventistas", "",false,OTHER),
        //27
        DataModelMenu(29, R.drawable.orange_sabath_school_logo,"Comunicaciones UCh: Escuela Sabática", "https://open.spotify.com/show/0Ljl18LLBRRr0JKk1Uhaqt?si=7e7b7ede02644b89",true,AUDIO),
        //28
        DataModelMenu(30, R.drawable.les_adv, "Recibiendo su palabra","https://open.spotify.com/show/6Sgf0ScOHgONqLJfYj0Lse?si=b501d49b51ca4f27",true,AUDIO),
        //29
        DataModelMenu(31, R.drawable.es_para_todos, "Escuela Sabática para todos","https://open.spotify.com/show/2AgHTOwy5seHzNCw1lePF7?si=0bedbfb038bd4a22",true,AUDIO),
        //30
        DataModelMenu(32, R.drawable.ercik_podcast, "Podcast: Laura y Pablo","https://open.spotify.com/show/7HhfzAaUd0nRk6Wku0vGAS?si=voiwQpEGTl-2gnHWksARaQ",true,AUDIO),
        //31
        DataModelMenu(33, R.drawable.ja, "GP Joven","https://youtube.com/playlist?list=PLa7_bQZZXWAi4yj_LnpCAZFEFBpEhwXOE",true,VIDEO),
        )

    /**
     * Twenty-three entries whose leading numbers run from 701 to 723 in list order, so the number
     * at position p is 701 + p; for example, position 14 holds 715. These numbers never overlap
     * the Spanish list's numbers, which stay between 1 and 33. Categories are mixed in list order,
     * so entries of one category are not adjacent; the five tagged BOSQUEJOS sit at positions 1,
     * 13, 14, 16 and 22.
     */
    var menuListEN = listOf(
        // 0
        DataModelMenu(701, R.drawable.adventech, "Adventech Ministry", "",false, FEATURED),
        // 1
        DataModelMenu(702, R.drawable.sbbathschool, "Sabbath.School", "", false, BOSQUEJOS),
        //2
        DataModelMenu(703, R.drawable.devotional, "Devotionals", "", false, DEVOTIONAL),
        //3
        DataModelMenu(704, R.drawable.audio_study, "Multimedia Study","", false, AUDIO),
        //4
        DataModelMenu(705, R.drawable.iglesia, "Find your church", "", false, TOOL),
        //5
        DataModelMenu(706, R.drawable.videosrepaso, "Study", "", false, VIDEO),
        //6
        DataModelMenu(707, R.drawable.nosotros, "Dot7 Team","", false, OTHER),
        //7
        DataModelMenu(708, R.drawable.donation, "Donation","",false, OTHER),
        //8
        DataModelMenu(709, R.drawable.oracion, "Prays","",false, FEATURED),
        //9
        DataModelMenu(710, R.drawable.eventos, "News","",false, TOOL),
        //10
        DataModelMenu(711, R.drawable.cantos, "Songs","",false, FEATURED),
        //11
        DataModelMenu(712, R.drawable.podcast, "Podcast","",false, AUDIO),
        //12
        DataModelMenu(713, R.drawable.mision, "Adventist Mision Web","",false, OTHER),
        //13
        DataModelMenu(714, R.drawable.myplace, "My Place with Jesús","",false, BOSQUEJOS),
        //14
        DataModelMenu(715, R.drawable.abnkids, "3ABN Kids","",true, BOSQUEJOS),
        //15
        DataModelMenu(716, R.drawable.ellenwhite, "EGW","",false, TOOL),
        //16
        DataModelMenu(717, R.drawable.website_escuela, "Sabbath School Web","",false, BOSQUEJOS),
        //17
        DataModelMenu(718, R.drawable.bible, "Bible","",false, TOOL),
        //18
        DataModelMenu(719, R.drawable.ss_3abn, "3ABN Sabbath School","",false, VIDEO),
        //19
        DataModelMenu(720, R.drawable.hopess, "Hope Sabbath School","",false, VIDEO),
        //20
        DataModelMenu(721, R.drawable.radio7, "Adventist Radios App","",false, OTHER),
        //21
        DataModelMenu(722, R.drawable.tv, "Adventist TV", "",false,VIDEO),
        //22
        DataModelMenu(723, R.drawable.fusteros, "Fustero","https://fustero.es/index_en.php",true, BOSQUEJOS),
        )

}
