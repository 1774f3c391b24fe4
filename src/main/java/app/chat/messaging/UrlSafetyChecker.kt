package app.chat.messaging

/**
 * Απλό contract για έλεγχο ασφάλειας URL.
 */
fun interface UrlSafetyChecker {

    /**
     * Ελέγχει εάν το [url] θεωρείται ασφαλές.
     *
     * @param url Το URL (ή `null`).
     * @return `true` αν το URL είναι ασφαλές.
     */
    fun isSafeUrl(url: String?): Boolean
}
