package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import dt.f_2
import dt.v_2

import java.net.URI

/**
 * A Moshi JSON adapter for serialization of `java.net.URI` objects.
 */
class URIAdapter {

    @v_2
    fun toJson(uri: URI): String {
        return uri.toString()
    }

    @f_2
    fun fromJson(s: String): URI {
        // Text that breaks URI syntax, such as an unescaped space, throws
        // IllegalArgumentException.
        return URI.create(s)
    }
}
