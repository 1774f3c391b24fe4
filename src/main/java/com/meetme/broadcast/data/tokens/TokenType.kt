package com.meetme.broadcast.data.tokens

/** Whom a channel token is for: the broadcaster publishing the stream or a viewer watching it. */
enum class TokenType {
    BROADCASTER,
    VIEWER
}
