package encryption

/**
 * Generates a given number of cryptographically secure bytes.
 *
 * @see SecureRandom
 */
internal interface SecureBytesFactory {
    /**
     * This is expected to return exactly size bytes, never fewer.
     */
    fun generateBytes(size: Int): ByteArray
}
