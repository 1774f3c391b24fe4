/*
 * Defines the closed set of user and lifecycle events the inbox screen can emit as UiAction
 * subclasses, so a `when` over them can be exhaustive. Unmatch, report and block each start with a
 * Clicked action carrying the whole InboxUserModel. Each ends with either a confirming action that
 * carries only the userId or a payload-free Dismissed object.
 */
package com.aa.swipe.v3.inbox.presentation

import com.aa.swipe.model.Concern
import app.ui.action.UiAction
import inbox.InboxSectionType

sealed class InboxAction : UiAction() {

    data object Start : InboxAction()

    data class UnmatchClicked(val user: InboxUserModel) : InboxAction()

    data class UnmatchConfirmed(val userId: String) : InboxAction()

    data object UnmatchDismissed : InboxAction()

    data class ReportClicked(val user: InboxUserModel) : InboxAction()

    data class ReportSubmitted(val userId: String, val concern: Concern) : InboxAction()

    data object ReportDismissed : InboxAction()

    data class BlockClicked(val user: InboxUserModel) : InboxAction()

    /**
     * Unlike BlockConfirmed, this pair carries no user id, so the user it applies to must come
     * from state held outside the action.
     */
    data object BlockBeforeReportConfirmed : InboxAction()

    data object BlockBeforeReportDismissed : InboxAction()

    data class BlockConfirmed(val userId: String) : InboxAction()

    data object BlockDismissed : InboxAction()

    data class ConnectionRemoved(val userId: String) : InboxAction()

    data class ViewMore(val sectionType: InboxSectionType) : InboxAction()

    data class ToggleSection(val sectionType: InboxSectionType) : InboxAction()

    data class RetrySection(val sectionType: InboxSectionType) : InboxAction()

    data object DiscoverMembersClicked : InboxAction()

    data object UpgradeToEliteClicked : InboxAction()

    /**
     * Section type and position travel with the connection so a click can be tied to where in the
     * inbox it happened.
     */
    data class ConnectionClicked(
        val connection: InboxConnectionModel,
        val sectionType: InboxSectionType,
        val position: Int
    ) : InboxAction()

    /**
     * The result is nullable, so handlers must also cover a return from a conversation with no
     * InboxSendResult.
     */
    data class ConversationReturned(val result: InboxSendResult?) : InboxAction()

    data object OnSubscriptionRateCardSuccess : InboxAction()

    data object RetryFromError : InboxAction()
}
