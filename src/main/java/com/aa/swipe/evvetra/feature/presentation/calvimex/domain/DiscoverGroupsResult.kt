/*
 * Both group lists as they stand after a membership change.
 */
package com.aa.swipe.evvetra.feature.presentation.calvimex.domain

import app.community.CommunityItem

data class DiscoverGroupsResult(
    val myGroups: List<CommunityItem>,
    val disoveryGroups: List<CommunityItem>,
)
