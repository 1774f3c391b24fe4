/*
 * Partial privacy update that adds "show_location" to the patch JSON only when showLocation is
 * assigned.
 */
package io.wondrous.sns.api.tmg.profile.model

import io.wondrous.sns.api.tmg.common.JsonPatch

class TmgPrivacySettingsPatch : JsonPatch() {

    var showLocation: Boolean? by BooleanFieldObservable1(null, null, this, "show_location")
}
