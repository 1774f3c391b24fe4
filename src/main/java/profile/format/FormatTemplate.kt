package profile.format

import logging.Logger

/**
 * Represents a formatting template for combining multiple attribute values.
 * Templates use placeholders of the form {attributeId}, which are replaced with attribute values.
 *
 * If [localizationKey] matches a registered localized format resource, rendering prefers the
 * localized template (the lowercased values of [requiredAttributeIds] are passed to it in order).
 */
data class FormatTemplate(
    val requiredAttributeIds: List<Int>,
    val format: String,
    val localizationKey: String? = null
) {
    /**
     * Returns the localized text when the key has a registered resource that resolves, otherwise
     * the plain format with placeholders substituted.
     */
    fun render(valuesById: Map<Int, String>, stringResolver: StringResolver): String {
        val resId = FormatResourceLookup.findResId(localizationKey)

        if (resId != null) {
            // Arguments are positional, in requiredAttributeIds order; a missing value becomes an
            // empty string.
            val args = requiredAttributeIds.map { attributeId ->
                (valuesById[attributeId].orEmpty()).lowercase()
            }

            // Any exception from the resolver is logged and rendering falls back to the default
            // format.
            return runCatching { stringResolver.resolve(resId, args) }
                .onFailure { throwable ->
                    Logger.error(TAG, throwable, "Localized render failed for key=$localizationKey; falling back to default format.")
                }
                .getOrElse { renderFallback(valuesById) }
        }

        return renderFallback(valuesById)
    }

    private fun renderFallback(valuesById: Map<Int, String>): String {
        var result = format
        // Only required ids are replaced; values keep their case. For example, "{3}, {5}" with ids
        // [3] and {3: "Single"} gives "Single, {5}".
        requiredAttributeIds.forEach { attrId ->
            val placeholder = "{$attrId}"
            val value = valuesById[attrId].orEmpty()
            result = result.replace(placeholder, value)
        }
        return result
    }

    companion object {
        private const val TAG = "FormatTemplate"
    }
}
