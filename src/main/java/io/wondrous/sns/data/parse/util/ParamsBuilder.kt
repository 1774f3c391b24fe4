package io.wondrous.sns.data.parse.util

/**
 * Builds a cloud function's parameter map; null values (and empty value lists) are left out.
 */
class ParamsBuilder private constructor() {
    private val params = LinkedHashMap<String?, Any?>()

    fun put(key: String, value: Any?): ParamsBuilder = apply { if (value != null) params[key] = value }

    fun putValues(key: String, values: Collection<*>?): ParamsBuilder = apply {
        if (!values.isNullOrEmpty()) params[key] = values.toList()
    }

    fun build(): Map<String?, Any?> = params.toMap()

    companion object {
        @JvmStatic
        fun create(): ParamsBuilder = ParamsBuilder()
    }
}
