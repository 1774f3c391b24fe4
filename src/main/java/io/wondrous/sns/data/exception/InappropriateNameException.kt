/*
 * Carries a rejected name's message and reason in its own fields, passing neither to SnsException.
 */
package io.wondrous.sns.data.exception

class InappropriateNameException(val errorMessage: String, val errorReason: String) : SnsException() {

    companion object
}
