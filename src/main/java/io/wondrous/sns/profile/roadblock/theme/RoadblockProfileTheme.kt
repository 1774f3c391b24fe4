/*
 * Delegates every SnsTheme member to the given theme, by default the shared roadblock theme.
 */
package io.wondrous.sns.profile.roadblock.theme

import io.wondrous.sns.theme.SnsTheme

class RoadblockProfileTheme(theme: SnsTheme = getDefaultTheme()) : SnsTheme by theme
