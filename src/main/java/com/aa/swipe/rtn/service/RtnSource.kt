/*
 * Names the kinds of real-time notification source; RtnService reports WebSync.
 */
package com.aa.swipe.rtn.service

enum class RtnSource {
    Push,
    WebSync,
    WebSocket
}
