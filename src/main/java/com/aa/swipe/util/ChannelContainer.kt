/*
 * Declares one operation, closeAllChannels, for types to implement.
 */
package com.aa.swipe.util

interface ChannelContainer {
    fun closeAllChannels()
}
