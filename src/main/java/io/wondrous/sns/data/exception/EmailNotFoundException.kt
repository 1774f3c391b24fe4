/*
 * Signals that a user account has no email and carries an error code for callers.
 */
package io.wondrous.sns.data.exception

class EmailNotFoundException(val errorCode: Int) : SnsException("User has no email associated with his account")
