package com.bravilia.core.models

/**
 * A donation product as listed in the remote config value "sku_list".
 */
data class Sku(
    val sku: String = "",
    val title: String = "",
    val description: String = "",
    val price: String = ""
)
