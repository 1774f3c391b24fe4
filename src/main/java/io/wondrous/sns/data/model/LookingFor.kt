/*
 * The kinds of connection a user can say they want.
 */
package io.wondrous.sns.data.model

enum class LookingFor {
    CHAT,
    DATING,
    FRIENDSHIP
}
