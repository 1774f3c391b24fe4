package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers

import com.squareup.moshi.Moshi

internal abstract class BaseWorkTranslator<T>(
    protected val moshi: Moshi,
) {
    /**
     * Returned verbatim by translate when serialization fails, so callers always get a JSON
     * object.
     */
    protected val fallbackJson = """{"error":{"reason":"translation error"}}"""

    /**
     * Tells which type name the work status carries for passed [payload]
     */
    protected abstract fun typeText(payload: T): String

    /**
     * Tells how the DTO object should be constructed base on passed [payload]
     */
    protected abstract fun dtoText(payload: T): Any?

    private companion object
}
