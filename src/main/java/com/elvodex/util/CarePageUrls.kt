/*
 * Resolves the care and legal page addresses from string resources, so they follow the current
 * resource configuration.
 */
package com.elvodex.util

import android.content.Context
import android.content.res.Resources
import com.aa.swipe.R
import androidx.annotation.StringRes

/**
 * The customer-care and legal page addresses, held as string resources.
 */
object CarePageUrls {
    /**
     * Takes any string resource id, not just the three named pages, and reads it through a Context
     * while the others take Resources.
     */
    fun getUrl(context: Context, @StringRes urlResId: Int): String = context.getString(urlResId)

    fun getDateSafelyUrl(resources: Resources): String = resources.getString(R.string.url_date_safely)

    fun getHelpAndSupportUrl(resources: Resources): String = resources.getString(R.string.url_help_and_support)

    fun getSafetyTipsUrl(resources: Resources): String = resources.getString(R.string.url_safety_tips)
}
