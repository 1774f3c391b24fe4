/*
 * Builds a partial profile update: every property starts null and writes its key into the
 * inherited json only once assigned, so fields never set stay out of the patch.
 */
package io.wondrous.sns.api.tmg.profile.model

import com.google.gson.JsonArray
import io.wondrous.sns.api.tmg.common.JsonPatch
import kotlin.properties.Delegates

class TmgProfilePatch : JsonPatch() {

    var about: String? by Delegates.observable(null) { _, _, new ->
        json.addProperty("about", new)
    }

    var age: Int? by Delegates.observable(null) { _, _, new ->
        json.addProperty("age", new)
    }

    /**
     * The wire key is birthDate, not birthdate.
     */
    var birthdate: Long? by Delegates.observable(null) { _, _, new ->
        json.addProperty("birthDate", new)
    }

    var firstName: String? by Delegates.observable(null) { _, _, new ->
        json.addProperty("firstName", new)
    }

    var gender: String? by Delegates.observable(null) { _, _, new ->
        json.addProperty("gender", new)
    }

    var searchGender: String? by Delegates.observable(null) { _, _, new ->
        json.addProperty("searchGender", new)
    }

    var interestedIn: String? by Delegates.observable(null) { _, _, new ->
        json.addProperty("interestedIn", new)
    }

    /**
     * Embeds the nested patch's json under "location"; assigning null passes null to add.
     */
    var location: TmgLocationPatch? by Delegates.observable(null) { _, _, new ->
        json.add("location", new?.json)
    }

    var privacySettings: TmgPrivacySettingsPatch? by Delegates.observable(null) { _, _, new ->
        json.add("privacySettings", new?.json)
    }

    /**
     * Copies the list into a new JsonArray when assigned, so later edits to the list aren't
     * reflected; listOf("en","fr") becomes ["en","fr"].
     */
    var languages: List<String>? by Delegates.observable(null) { _, _, new ->
        json.add("languages", new?.let { list ->
            JsonArray().apply { list.forEach { add(it) } }
        })
    }
}
