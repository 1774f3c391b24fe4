/*
 * A badge source carrying raw JSON text plus its resolver.
 */
package io.wondrous.sns.levels.view.badge.profile

data class JsonLevelBadgeSource(
    val json: String,
    override val resolver: LevelUrlResolver
) : LevelBadgeSource()
