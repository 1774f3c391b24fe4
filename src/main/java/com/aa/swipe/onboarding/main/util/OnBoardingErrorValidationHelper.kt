/*
 * Builds the validation error message for an onboarding screen identified by its class name. Only
 * the about-me capture screen gets text, and any other tag yields an empty string.
 */
package com.aa.swipe.onboarding.main.util

import android.content.Context
import com.aa.swipe.onboarding.aboutme.CaptureAboutMeFragment
import com.aa.swipe.R

object OnBoardingErrorValidationHelper {
    fun getErrorMessage(context: Context, minCharLimit: Int, TAG: String): String {
        val noMinLimit = OnBoardingErrorValidationHelper.isNoMinLimit(minCharLimit)
        return when (TAG) {
            CaptureAboutMeFragment::class.java.name -> {
                // A limit below 1, such as 0, picks the singular message, while a limit of 5
                // formats the plural message with 5.
                if (noMinLimit) {
                    context.resources.getString(R.string.capture_about_you_error_singular)
                } else {
                    context.getString(
                        R.string.capture_about_you_error_plural,
                        minCharLimit
                    )
                }
            }
            else -> {
                ""
            }
        }
    }

    fun isNoMinLimit(minCharLimit: Int) = minCharLimit < 1
}
