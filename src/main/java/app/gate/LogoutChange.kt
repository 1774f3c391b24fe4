package app.gate

/**
 * Account status reported when the session ends and the user is logged out.
 */
data object LogoutChange : AccountStatus
