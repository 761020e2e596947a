/*
 * Describes app configuration as one immutable value. It holds the latest version and update
 * flags, quarter and display texts, the adult and EGW lesson code lists, and two alerts, each
 * gated by its own boolean.
 */
package asd.esa.config

import com.bravilia.core.models.ConfigCode

data class Config(
        val id:Int,
        val title:String,
        val color:String,
        val quarterText:String,
        val quarter:String,
        val latestVersionName:String,
        val latestVersionCode:Int,
        val forceUpdate:Boolean,
        val helpVideos:String,
        val mission:String,
        val adultLessons:List<ConfigCode>,
        val egwLessons:List<ConfigCode>,
        val egwHasAlert:Boolean,
        val appHasAlert:Boolean,
        val egwAlert:AppAlert,
        val appAlert:AppAlert,
        val googleUpdate:Boolean,
        val flexibleUpdate:Boolean
)
