package com.aa.swipe.chivalrymode.drawer.view

import androidx.compose.runtime.Composable
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeDrawerState

/**
 * Holds fixed composable lambdas, one for each DramerenModeDrawerState variant, and each draws
 * DrawerSheetContent with no-op callbacks. Only the RespondTo variant passes a time remaining
 * string and a secondary action. The others pass a null time and only a primary action, so
 * DrawerSheetContent has to accept both forms. The expiry variants also carry a strike count, and
 * Suspended does not. lambda1 is the only public member and draws nothing. Because these are vals
 * in an object, each lambda is built once and then reused.
 */
object DramerenModeDrawerComposables {

    /** ── Lambdas ─────────────────────────────────────────────────────── */

    // Empty composable content
    val lambda1: @Composable () -> Unit = {
    }

    /** ── RespondTo variant ──────────────────────────────────────────── */

    private val lambda2: @Composable () -> Unit = {
        DrawerSheetContent(
            state = DramerenModeDrawerState.RespondTo(
                userId = "Ashley",
                matchId = "",
                expiresAt = 123L,
                chatId = "123123",
                title = "Final chance to connect",
                message = "Don\u2019t be a ghost! If you\u2019re feeling it, say it. If not, unmatch. You have until today to respond before earning a strike. Remember, 3 strikes and you\u2019re out (for now)."
            ),
            timeRemaining = "23h 59m 36s",
            onPrimaryAction = {},
            onSecondaryAction = {}
        )
    }

    /** ── RespondMatches variant ─────────────────────────────────────── */

    private val lambda3: @Composable () -> Unit = {
        DrawerSheetContent(
            state = DramerenModeDrawerState.RespondMatches(
                matchIds = emptyList(),
                title = "Final chance to connect, X matches are waiting",
                message = "Don\u2019t be a ghost! If you\u2019re feeling it, say it. If not, unmatch. You have until today to respond before earning a strike. Remember, 3 strikes and you\u2019re out (for now)."
            ),
            timeRemaining = null,
            onPrimaryAction = {}
        )
    }

    /** ── MatchExpired variant ───────────────────────────────────────── */

    private val lambda4: @Composable () -> Unit = {
        DrawerSheetContent(
            state = DramerenModeDrawerState.MatchExpired(
                matchId = "",
                strikeCount = 2,
                title = "You missed your chance to respond",
                message = "This match expired because no message was sent in time."
            ),
            timeRemaining = null,
            onPrimaryAction = {}
        )
    }

    /** ── BatchExpired variant ───────────────────────────────────────── */

    private val lambda5: @Composable () -> Unit = {
        DrawerSheetContent(
            state = DramerenModeDrawerState.BatchExpired(
                matchIds = listOf("", "", ""),
                strikeCount = 1,
                title = "Some matches expired",
                message = "Respond sooner next time to avoid losing more connections."
            ),
            timeRemaining = null,
            onPrimaryAction = {}
        )
    }

    /** ── Suspended variant ──────────────────────────────────────────── */

    private val lambda6: @Composable () -> Unit = {
        DrawerSheetContent(
            state = DramerenModeDrawerState.Suspended(
                matchIds = listOf("", "", ""),
                title = "Drameren Mode is suspended",
                message = "You are out of strikes. Check the hub to learn how to get back in."
            ),
            timeRemaining = null,
            onPrimaryAction = {}
        )
    }
}
