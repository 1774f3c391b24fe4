package com.e2p.feature.telmelix.presentation.shared.editor

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixEditorHeader: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixEditorHeader {
    object Body : TypographyRole
    object BodyColor : ColorRole
    object Title : TypographyRole
    object TitleBodyGap : SpacingRole
    object TitleColor : ColorRole
}
