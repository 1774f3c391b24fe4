/*
 * The contract shared by message types: an id, web app URL and priority flag.
 */
package app.mercury2

interface MercuryMessage {
    val messageId: String
    val webAppUrl: String
    val isHighPriority: Boolean
}
