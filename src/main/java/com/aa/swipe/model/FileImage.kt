package com.aa.swipe.model

/**
 * An image of the device's gallery: its media store id, display name and content uri (as a string).
 */
data class FileImage(
    val id: Long,
    val name: String?,
    val path: String,
)
