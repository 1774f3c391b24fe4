/*
 * Sealed root of the typed message bodies, so a when over its variants can be exhaustive.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

sealed class TmgSharedChatBody
