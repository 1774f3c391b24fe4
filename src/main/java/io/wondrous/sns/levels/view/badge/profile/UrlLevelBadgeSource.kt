package io.wondrous.sns.levels.view.badge.profile

data class UrlLevelBadgeSource(
    val url: String,
    override val resolver: LevelUrlResolver
) : LevelBadgeSource()
