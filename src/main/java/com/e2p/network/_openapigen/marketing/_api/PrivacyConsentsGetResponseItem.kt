/*
 * Models one consent category from a privacy-consents response and is decoded by
 * kotlinx.serialization through its primary constructor. The four Boolean flags are required,
 * while the other fields are nullable and become null when absent.
 */
package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

/**
 * Decoding a JSON object that lacks defaultValue, isEditable, requiresInput or
 * isDefaultValueEditable throws instead of producing an item, because those parameters have no
 * defaults; enabled stays null, not false, when the key is missing.
 */
@Serializable
data class PrivacyConsentsGetResponseItem(    
    /** The unique identifier for this consent category */
    val categoryId: String? = null,
    
    /** The name of this consent category */
    val title: String? = null,
    
    /** The description of this consent category */
    val description: String? = null,
    val defaultValue: Boolean,
    val isEditable: Boolean,
    val requiresInput: Boolean,
    val consents: List<PrivacyConsentsGetResponseConsent>? = null,
    val isDefaultValueEditable: Boolean,
    val enabled: Boolean? = null
) {
    // Overloads that leave the omitted optional fields at null
    constructor(categoryId: String?, title: String?, description: String?, defaultValue: Boolean, isEditable: Boolean, requiresInput: Boolean, consents: List<PrivacyConsentsGetResponseConsent>?, isDefaultValueEditable: Boolean):this(categoryId = categoryId, title = title, description = description, defaultValue = defaultValue, isEditable = isEditable, requiresInput = requiresInput, consents = consents, isDefaultValueEditable = isDefaultValueEditable, enabled = null)
    /**
     * Each overload further down drops one more leading or trailing optional argument, here
     * consents and enabled, while the four required flags keep the same relative order in every
     * overload.
     */
    constructor(categoryId: String?, title: String?, description: String?, defaultValue: Boolean, isEditable: Boolean, requiresInput: Boolean, isDefaultValueEditable: Boolean):this(categoryId = categoryId, title = title, description = description, defaultValue = defaultValue, isEditable = isEditable, requiresInput = requiresInput, consents = null, isDefaultValueEditable = isDefaultValueEditable, enabled = null)
    /**
     * For example, ("c1", "Ads", true, false, false, true) gives title "Ads", description null,
     * defaultValue true and isDefaultValueEditable true.
     */
    constructor(categoryId: String?, title: String?, defaultValue: Boolean, isEditable: Boolean, requiresInput: Boolean, isDefaultValueEditable: Boolean):this(categoryId = categoryId, title = title, description = null, defaultValue = defaultValue, isEditable = isEditable, requiresInput = requiresInput, consents = null, isDefaultValueEditable = isDefaultValueEditable, enabled = null)
    constructor(categoryId: String?, defaultValue: Boolean, isEditable: Boolean, requiresInput: Boolean, isDefaultValueEditable: Boolean):this(categoryId = categoryId, title = null, description = null, defaultValue = defaultValue, isEditable = isEditable, requiresInput = requiresInput, consents = null, isDefaultValueEditable = isDefaultValueEditable, enabled = null)
    /**
     * All four parameters share the Boolean type, so swapped arguments still compile and silently
     * set the wrong flags; named arguments avoid this.
     */
    constructor(defaultValue: Boolean, isEditable: Boolean, requiresInput: Boolean, isDefaultValueEditable: Boolean):this(categoryId = null, title = null, description = null, defaultValue = defaultValue, isEditable = isEditable, requiresInput = requiresInput, consents = null, isDefaultValueEditable = isDefaultValueEditable, enabled = null)
}
