/*
 * Applies a channel token to join options: an active token's value replaces joinToken through
 * copy, and a disabled token leaves the options unchanged.
 */
package com.meetme.broadcast.util

import com.meetme.broadcast.data.tokens.ActiveChannelToken
import com.meetme.broadcast.data.tokens.ChannelToken
import com.meetme.broadcast.service.JoinOptions

fun JoinOptions.withChannelToken(channelToken: ChannelToken) = when(channelToken){
    is ActiveChannelToken -> copy(joinToken = channelToken.token)
    is ChannelToken.DISABLED -> this
}
