/*
 * Init overrides any passed op: the text "null" means remove, anything else replace.
 */
package com.aa.swipe.network.domains.profile.model.setting

import kotlinx.serialization.Serializable

@Serializable
class EditSelfProfilesDTO(
    val path: String,
    val value: String,
    var op: String? = null,
) {
    init {
        op = if (value == "null") "remove" else "replace"
    }
}
