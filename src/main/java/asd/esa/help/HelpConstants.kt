/*
 * Integer ids 0 to 2 for the help, info and help-video sections.
 */
package asd.esa.help

object HelpConstants {
    const val HELP_ID = 0
    const val INFO_ID = 1
    const val HELP_VIDEOS_ID = 2
}
