/*
 * Shows and dismisses the next-guest dialogs. Callers choose the FragmentManager that hosts each
 * dialog, and the dismiss methods take the parent fragment instead.
 */
package io.wondrous.sns.nextguest.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings

interface NextGuestNavigator {
    fun showEndGameDialog(context: Context, fragmentManager: FragmentManager)

    fun showBroadcasterNueDialog(context: Context, fragmentManager: FragmentManager)

    /**
     * Takes no Context, only the host manager and the settings to display.
     */
    fun showGameSettingsDialog(fragmentManager: FragmentManager, gameSettings: NextGuestHostSettings)

    fun showLeaveLineConfirmationDialog(context: Context, fragmentManager: FragmentManager)

    fun showLeaveGameConfirmationDialog(context: Context, fragmentManager: FragmentManager)

    fun showWasParticipantDialog(context: Context, fragmentManager: FragmentManager)

    /**
     * Dismisses only the leave-game dialogs, while dismissDialogs covers the rest.
     */
    fun dismissLeaveGameDialogs(parent: Fragment)

    fun dismissDialogs(parent: Fragment)
}
