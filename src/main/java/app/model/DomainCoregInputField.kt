package app.model

/**
 * Single coreg input-field entry; only `inputType` is carried.
 */
data class DomainCoregInputField(val inputType: String)
