package app.model

/**
 * Single coreg input-field entry; only `inputType` is carried.
 */
internal data class DomainCoregInputField(val inputType: String)
