package io.wondrous.sns.data.model

/**
 * A live user as an account, known by its object id.
 */
interface SnsUser {
    val objectId: String
}
