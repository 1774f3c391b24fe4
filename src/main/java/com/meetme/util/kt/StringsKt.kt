/*
 * String extensions for Base64 through android.util.Base64; encoding trims surrounding whitespace
 * such as the trailing newline DEFAULT adds.
 */
@file:JvmName("StringsKt")

package com.meetme.util.kt

import android.util.Base64
import java.nio.charset.Charset

fun String.decodeBase64(flags: Int = Base64.DEFAULT): ByteArray = Base64.decode(this, flags)

fun String.toBase64(
    charset: Charset = Charset.defaultCharset(),
    flags: Int = Base64.DEFAULT
): String = Base64.encodeToString(this.toByteArray(charset), flags).trim()
