/*
 * Declares the sensitive-content queries and switches that DefaultSensitiveToggle implements.
 */
package messaging

interface SensitiveToggle {
    fun isSensitiveAllowed(): Boolean
    fun isSensitiveBlocked(): Boolean
    fun disableSensitive()
    fun enableSensitive()
}
