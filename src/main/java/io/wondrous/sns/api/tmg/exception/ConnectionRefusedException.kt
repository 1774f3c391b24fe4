/*
 * SecurityException subclass that only forwards an optional message to its parent.
 */
package io.wondrous.sns.api.tmg.exception

class ConnectionRefusedException(message: String?) : SecurityException(message)
