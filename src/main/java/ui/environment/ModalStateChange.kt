/*
 * Marks account status changes that ModalStateChangeRouter handles itself instead of forwarding
 * them.
 */
package ui.environment

import app.gate.AccountStatus

sealed class ModalStateChange : AccountStatus
