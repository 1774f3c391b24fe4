package app.gate

/**
 * Account status for a logged-out session; carries nothing.
 */
data object LogoutChange : AccountStatus
