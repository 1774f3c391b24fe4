package com.aa.swipe.connections.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Options on a connection (report, block, unmatch) and a decision made on its profile.
 * onComplete runs once the block or unmatch request has returned.
 */
sealed class ConnectionOptionsAction : MviAction() {
    class ShowReportDialog(val userId: String) : ConnectionOptionsAction()
    class ReportUser(val userId: String, val reason: Int, val details: String) : ConnectionOptionsAction()
    class BlockUser(val userId: String, val onComplete: () -> Unit = {}) : ConnectionOptionsAction()
    class UnmatchUser(val userId: String, val onComplete: () -> Unit = {}) : ConnectionOptionsAction()
    class ProfileDecisionReceived(val userId: String, val decision: String?) : ConnectionOptionsAction()
}
