package com.aa.swipe.data.request

/**
 * Body of POST /api/user/email: the address the member entered. No file held it; UserRepo builds
 * it from the email alone.
 */
data class CaptureEmailRequest(
    val email: String,
)
