/*
 * Assigning showLocation, even to null or to the same value, records ShowLocation in fields.
 */
package io.wondrous.sns.data.model

import kotlin.properties.Delegates

class PrivacySettingsUpdate : Update<PrivacySettingsUpdate.Field>() {

    enum class Field {
        ShowLocation
    }

    var showLocation: Boolean? by Delegates.observable<Boolean?>(null) { _, _, _ ->
        fields += Field.ShowLocation
    }
}
