/*
 * Spacing role marked deprecated in favour of separate top and bottom roles.
 */
package com.e2p.feature.telmelix.presentation.onboarding.review

import com.e2p.dal.SpacingRole
import kotlin.DeprecationLevel

/**
 * At WARNING level, existing references still compile but show a warning.
 */
@Deprecated(
    message = "Use TopPadding and BottomPadding to configure vertical spacing independently.",
    level = DeprecationLevel.WARNING,
)
object VerticalPadding : SpacingRole
