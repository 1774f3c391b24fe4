package io.wondrous.sns.api.tmg.profile.model

import com.google.gson.JsonArray
import io.wondrous.sns.api.tmg.common.JsonPatch
import kotlin.properties.Delegates

/**
 * Each assignment is forwarded to the inherited json, including a null assignment. Properties that
 * are never assigned never reach it.
 */
internal class TmgProfilePatch : JsonPatch() {

    var about: String? by Delegates.observable(null) { _, _, new ->
        json.m("about", new)
    }

    var age: Int? by Delegates.observable(null) { _, _, new ->
        json.l("age", new)
    }

    /**
     * The JSON key is "birthDate", not the property's spelling.
     */
    var birthdate: Long? by Delegates.observable(null) { _, _, new ->
        json.l("birthDate", new)
    }

    var firstName: String? by Delegates.observable(null) { _, _, new ->
        json.m("firstName", new)
    }

    var gender: String? by Delegates.observable(null) { _, _, new ->
        json.m("gender", new)
    }

    var searchGender: String? by Delegates.observable(null) { _, _, new ->
        json.m("searchGender", new)
    }

    var interestedIn: String? by Delegates.observable(null) { _, _, new ->
        json.m("interestedIn", new)
    }

    var location: TmgLocationPatch? by Delegates.observable(null) { _, _, new ->
        json.j("location", new?.json)
    }

    var privacySettings: TmgPrivacySettingsPatch? by Delegates.observable(null) { _, _, new ->
        json.j("privacySettings", new?.json)
    }

    /**
     * A null list passes null. Otherwise the elements are added in list order.
     */
    var languages: List<String>? by Delegates.observable(null) { _, _, new ->
        json.j("languages", new?.let { list ->
            JsonArray().apply { list.forEach { k(it) } }
        })
    }
}
