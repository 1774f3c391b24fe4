/*
 * Fills a fresh array of the requested length from one SecureRandom instance shared by all calls.
 */
package encryption

import java.security.SecureRandom

internal class SecureRandomBytesFactory : SecureBytesFactory {
    private val random = SecureRandom()

    override fun generateBytes(size: Int): ByteArray = ByteArray(size).apply {
        random.nextBytes(this)
    }
}
