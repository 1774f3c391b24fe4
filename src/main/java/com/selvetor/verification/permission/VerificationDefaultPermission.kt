/*
 * Default permission policy that allows badge verification for every activity and fragment,
 * returning true unconditionally.
 */
package com.selvetor.verification.permission

import android.app.Activity
import androidx.fragment.app.Fragment

object VerificationDefaultPermission : VerificationPermission {
    override fun allowBadgeVerification(activity: Activity): Boolean = true
    override fun allowBadgeVerification(fragment: Fragment): Boolean = true
}
