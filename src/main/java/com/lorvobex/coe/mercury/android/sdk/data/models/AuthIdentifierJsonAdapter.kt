package com.lorvobex.coe.mercury.android.sdk.data.models

import dt.h_2
import dt.k_2
import dt.p_2
import dt.s_2
import et.b_2
import java.lang.reflect.Constructor

class AuthIdentifierJsonAdapter(
    moshi: s_2,
) : h_2<AuthIdentifier>() {
    /**
     * The branch numbers in the reading loop are positions in this list. Reorder a name only
     * together with its branch, or values land in the wrong property.
     */
    val options: k_2.b_2 =
        k_2.b_2.a("auth_type", "value", "is_verified")

    val nullableStringAdapter: h_2<String?> =
        moshi.f(String::class.java, emptySet(), "authType")

    val nullableBooleanAdapter: h_2<Boolean?> =
        moshi.f(Boolean::class.javaObjectType, emptySet(), "isVerified")

    /**
     * Filled on first use. If two threads race, the lookup is at worst done twice.
     */
    @Volatile
    var constructorRef: Constructor<AuthIdentifier>? = null

    override fun b(reader: k_2): AuthIdentifier {
        var authType: String? = null
        var value: String? = null
        var isVerified: Boolean? = null
        // Each property that was read clears its bit; the rest take their defaults
        var mask = -1
        reader.c()
        while (reader.s()) {
            when (reader.T(options)) {
                -1 -> {
                    reader.g0()
                    reader.l0()
                }
                0 -> {
                    authType = nullableStringAdapter.b(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    value = nullableStringAdapter.b(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    isVerified = nullableBooleanAdapter.b(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.o()
        // 0xFFFFFFF8 is -1 with bits 0x1, 0x2 and 0x4 cleared. That means all three keys were read
        // and the primary constructor needs no defaults.
        return if (mask == 0xFFFFFFF8.toInt()) {
            AuthIdentifier(
                authType = authType,
                value = value,
                isVerified = isVerified,
            )
        } else {
            // Kotlin's default-argument constructor takes the mask and a trailing null, and a bit
            // still set selects that parameter's default. With only auth_type present, the mask is
            // 0xFFFFFFFE.
            val localConstructor: Constructor<AuthIdentifier> = this.constructorRef ?:
                AuthIdentifier::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                b_2.c).also { this.constructorRef = it }
            localConstructor.newInstance(
                authType,
                value,
                isVerified,
                mask,
                null
            )
        }
    }

    override fun j(writer: p_2, value: AuthIdentifier?) {
        // Null is rejected rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.u("auth_type")
        nullableStringAdapter.j(writer, value.authType)
        writer.u("value")
        nullableStringAdapter.j(writer, value.value)
        writer.u("is_verified")
        nullableBooleanAdapter.j(writer, value.isVerified)
        writer.p()
    }

    /**
     * 36 is the exact length of the result: 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AuthIdentifier").append(')')
    }
}
