package io.wondrous.sns.data.model

/**
 * The social network (host app) a live user belongs to, known by its name ("meetme", "skout" ...).
 */
interface SnsSocialNetwork {
    fun name(): String
}
