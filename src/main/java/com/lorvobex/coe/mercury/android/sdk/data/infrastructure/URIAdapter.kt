package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.net.URI

/**
 * A Moshi JSON adapter for serialization of `java.net.URI` objects.
 */
class URIAdapter {

    @ToJson
    fun toJson(uri: URI): String {
        return uri.toString()
    }

    @FromJson
    fun fromJson(s: String): URI {
        // Text that breaks URI syntax, such as an unescaped space, throws
        // IllegalArgumentException.
        return URI.create(s)
    }
}
