package com.e2p.feature.telmelix.presentation.norvarel

import com.e2p.dal.ColorRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixNorvaRelToolbar: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixNorvaRelToolbar {
    object ContainerColor : ColorRole
    object TitleColor : ColorRole
    object TitleStyle : TypographyRole
}
