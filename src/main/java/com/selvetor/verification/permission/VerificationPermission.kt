/*
 * Decides whether badge verification is allowed, with one check for an activity host and one for a
 * fragment host.
 */
package com.selvetor.verification.permission

import android.app.Activity
import androidx.fragment.app.Fragment

interface VerificationPermission {
    fun allowBadgeVerification(activity: Activity): Boolean
    fun allowBadgeVerification(fragment: Fragment): Boolean
}
