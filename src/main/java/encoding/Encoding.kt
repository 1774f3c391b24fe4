package encoding

import android.util.Base64

/**
 * Text form of raw bytes, used where bytes are stored in string preferences (the database key):
 * Base64 without line breaks.
 */
fun ByteArray.encodeToString(): String = Base64.encodeToString(this, Base64.NO_WRAP)

/**
 * Reverses encodeToString.
 */
fun String.decodeToByteArray(): ByteArray = Base64.decode(this, Base64.NO_WRAP)
