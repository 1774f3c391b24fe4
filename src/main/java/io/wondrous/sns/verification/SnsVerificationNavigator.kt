/*
 * Contract for opening the verification screen through a NavController with a given set of
 * verification parameters.
 */
package io.wondrous.sns.verification

import android.content.Context
import androidx.navigation.NavController

interface SnsVerificationNavigator {
    fun navigateToVerification(context: Context, navController: NavController, params: VerificationParams)
}
