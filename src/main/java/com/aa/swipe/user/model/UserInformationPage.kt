/*
 * An immutable snapshot of everything one user information page shows, grouped by section, with
 * every field defaulted so a blank page can be built without arguments.
 */
package com.aa.swipe.user.model

import android.view.View
import android.view.View.GONE

/**
 * As a data class, one page is changed by copy() with only the changed fields, and two pages are
 * equal when every field matches. Int fields named Visibility take View constants: all start GONE
 * except infoIconVisibility and standardLayoutVisibility, which start VISIBLE. Other Int fields,
 * such as flags, icons and text resources, default to -1, and nullable strings default to null.
 * topLabelVisibility is a Boolean, unlike the other visibility fields.
 */
data class UserInformationPage(
    // Recent Stickers
    val stickerVisibility: Int = GONE,
    val stickerUrl: String? = null,
    // Name and Age
    val nameAndAge: String = "",
    // Community XP
    val gameVisibility: Int = GONE,
    val gameIconVisibility: Int = GONE,
    val communityXpMutualChoice: Boolean = false,
    val communityXpHeaderText: Int = -1,
    val communityXpSelectionText: String = "",
    // Flag Display
    val rootsVisibility: Int = GONE,
    val firstRootsFlag: Int = -1,
    val secondRootsFlag: Int = -1,
    // General Attribute Display
    val generalAttributeVisibility: Int = GONE,
    val generalAttributeIcon: Int = -1,
    val generalAttributeText: String? = null,
    val generalAttributeBold: Boolean = false,
    // Interests
    val profileAttributesVisibility: Int = GONE,
    val infoIconVisibility: Int = View.VISIBLE,
    val returnArrowIconVisibility: Int = GONE,
    // Photo page of the user information pager (UserInformationViewModel)
    val stickerText: String? = null,
    val nameAndAgeText: String = "",
    val gamePromptVisibility: Int = GONE,
    val gamePromptLayoutVisibility: Int = GONE,
    val gamePromptText: String = "",
    val isMutual: Boolean = false,
    val mutualResText: Int = -1,
    val topLabel: String? = null,
    val topLabelRes: Int = -1,
    val topLabelVisibility: Boolean = false,
    val topLabelRowVisibility: Int = GONE,
    val rootData0: Int = -1,
    val rootData1: Int = -1,
    val standardLayoutVisibility: Int = View.VISIBLE,
    val extendedLayoutVisibility: Int = GONE,
)
