package app.keyinput

/**
 * Reads back the upper 32 bits, where keyFromNativeKeyCode places the code. For example, 29L shl
 * 32 gives 29.
 */
fun Long.nativeKeyCodeOf(): Int = (this shr 32).toInt()

// The native key code is packed into the upper 32 bits.
fun keyFromNativeKeyCode(nativeKeyCode: Int): Long =
    ActionDispatcher.create((nativeKeyCode.toLong() shl 32) or (0L and 0xffffffffL))
