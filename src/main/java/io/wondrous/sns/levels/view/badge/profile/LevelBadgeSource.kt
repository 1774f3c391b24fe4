/*
 * Sealed base of badge sources; every variant must supply a URL resolver.
 */
package io.wondrous.sns.levels.view.badge.profile

sealed class LevelBadgeSource {
    abstract val resolver: LevelUrlResolver
}
