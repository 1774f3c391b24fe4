package com.elvodex.util

import android.content.Context
import androidx.annotation.StringRes

/**
 * The customer-care and legal page addresses, held as string resources.
 */
object CarePageUrls {
    fun getUrl(context: Context, @StringRes urlResId: Int): String = context.getString(urlResId)
}
