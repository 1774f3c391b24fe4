/*
 * Models the choices made when picking a guest: accept one guest, replace an old guest with a new
 * one, or a confirm step carrying an action type and optional names.
 */
package io.wondrous.sns.broadcast.guest.request

import io.wondrous.sns.data.model.SnsVideoGuestBroadcast

sealed class GuestSelectedAction {
    data class AcceptGuestBroadcast(val guest: SnsVideoGuestBroadcast): GuestSelectedAction()
    data class ReplaceGuestBroadcast(val newGuest: SnsVideoGuestBroadcast, val oldGuest: SnsVideoGuestBroadcast): GuestSelectedAction()
    data class AddGuestConfirmAction(val type: ActionType, val currentGuestName: String? = null, val newGuestName: String? = null): GuestSelectedAction()
}
