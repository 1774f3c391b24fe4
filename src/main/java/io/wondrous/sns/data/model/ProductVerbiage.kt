package io.wondrous.sns.data.model

/**
 * The verb a gift is offered with: sent, played (a game gift) or spun (the mystery wheel).
 */
enum class ProductVerbiage {
    SEND,
    PLAY,
    SPIN,
}
