/*
 * Immutable record of a theme's details.
 */
package com.ellaro.base.model

/**
 * Only packageName and cover are required; time defaults to the construction instant.
 */
data class Theme(
    val title: String = "",
    val packageName: String,
    val download: Int = 500,
    val time: Long = System.currentTimeMillis(),
    val rating: Float = 4.9f,
    val cover: String
)
