/*
 * Serializable height config with one nullable flag; as a plain class, it gets no data-class
 * equality or copy.
 */
package com.aa.swipe.network.domains.profile.model.attribute

import kotlinx.serialization.Serializable

@Serializable
class ProfileAttributeConfigHeight(
    val isSeekEditable: Boolean?,
) {
    companion object
}
