/*
 * Defines the one-shot commands of the attention screen as MviCommand subclasses: showing an error
 * dialog, two rate-card launches carrying type, origin, event and an optional user, opening the
 * message-moderation modal, and closing with an optional response.
 */
package com.aa.swipe.v3.attention.presentation

import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import attention.response.AttentionResponse
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand

sealed class AttentionEvent : MviCommand() {
	data class ShowErrorDialog(
		val response: AttentionResponse? = null
	) : AttentionEvent()

	/**
	 * Has the same fields as LaunchSuperLikeReachedRateCard, so only the subclass tells the two
	 * cases apart.
	 */
	data class LaunchLikeLimitRateCard(
		val rateCardType: RateCardType2,
		val origin: SourceOrigin,
		val event: SourceEvent,
		val user: User?
	) : AttentionEvent()

	data class LaunchSuperLikeReachedRateCard(
		val rateCardType: RateCardType2,
		val origin: SourceOrigin,
		val event: SourceEvent,
		val user: User?
	) : AttentionEvent()

	data object OpenMessageModerationModal : AttentionEvent()
	
	data class Close(
		val response: AttentionResponse? = null
	) : AttentionEvent()
}
