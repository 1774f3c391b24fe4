/*
 * Holds mutable presentation settings on top of BaseConfig; label is lateinit and must be assigned
 * before any read.
 */
package app.mercury.config

import base.BaseConfig

class PresentationOptions protected constructor() : BaseConfig(null, null, null, false, false, null) {
    lateinit var label: String
    var url: String? = null
    var enabled: Boolean = false
    var text: String? = null
    var tags: List<String>? = null
    var visible = false
    var locked = false

    companion object
}
