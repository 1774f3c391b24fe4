package io.wondrous.sns.data.exception

/**
 * Signals that a user is not authorized and carries an error code for callers.
 */
class UnauthorizedException(val errorCode: Int) : SnsException("User is not authorized")
