/*
 * Groups an alert's title, subtitle, message and integer type for Config.
 */
package asd.esa.config

data class AppAlert(
        val title:String,
        val subtitle:String,
        val message:String,
        val alertType:Int
)
