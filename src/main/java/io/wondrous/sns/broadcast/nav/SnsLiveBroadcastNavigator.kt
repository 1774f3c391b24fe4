/*
 * Contract for opening a broadcast from given parameters. The nav controller may be null.
 */
package io.wondrous.sns.broadcast.nav

import android.content.Context

import androidx.navigation.NavController

interface SnsLiveBroadcastNavigator {
    fun navigateToBroadcast(context: Context, navController: NavController?, params: LiveBroadcastParams)
}
