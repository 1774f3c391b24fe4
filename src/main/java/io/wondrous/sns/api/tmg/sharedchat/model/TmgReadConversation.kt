/*
 * Sealed root for read-conversation payloads, so a when over its variants can be exhaustive.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

sealed class TmgReadConversation
