package io.wondrous.sns.api.parse

import io.reactivex.Single

/**
 * A cloud function call being built: its name and parameters; [single] runs it with a [ParseClient].
 */
class ParseRequest private constructor(private val functionName: String) {
    private val params = LinkedHashMap<String, Any?>()

    fun param(key: String, value: Any?): ParseRequest = apply { params[key] = value }

    /** Sent only when [value] is not null. */
    fun optionalParam(key: String, value: Any?): ParseRequest = apply { if (value != null) params[key] = value }

    fun <T : Any> single(client: ParseClient): Single<T> = client.callFunction(functionName, params)

    companion object {
        @JvmStatic
        fun function(name: String): ParseRequest = ParseRequest(name)
    }
}
