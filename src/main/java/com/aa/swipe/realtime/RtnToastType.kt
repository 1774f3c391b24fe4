package com.aa.swipe.realtime

/**
 * Where a realtime notification came from: the websocket, a push received while the app is open,
 * or the app itself.
 */
enum class RtnToastType {
    Default,
    Push,
    WebSocket,
    ReactionWelcome,
}
