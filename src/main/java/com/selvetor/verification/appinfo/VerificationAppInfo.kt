package com.selvetor.verification.appinfo

import androidx.annotation.StringRes

/**
 * Data source for app information to be used on identity verification
 */
data class VerificationAppInfo(
    val appName: String,
    @StringRes val currencyName: Int,
    val isDebugging: Boolean = false
)
