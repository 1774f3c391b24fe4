/*
 * Holds a list of profile attribute views, which is empty while loading and given when loaded.
 */
package com.aa.swipe.user.model

import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView

sealed class UserAttributesInfoState( val userAttributes: List<ProfileAttributeView> = ArrayList()) {
    /**
     * Loading passes no list, so userAttributes is a new empty ArrayList.
     */
    class Loading : UserAttributesInfoState()
    class AttributesLoaded(userAttributes: List<ProfileAttributeView>) : UserAttributesInfoState(userAttributes)
}
