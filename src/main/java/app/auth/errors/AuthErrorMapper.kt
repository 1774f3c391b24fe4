/*
 * Turns authentication and network failures into short string codes. mapNetworkMessage lowercases
 * an error message and checks keyword substrings in a fixed order, falling back to API_ERROR.
 * mapCredentialException picks a code from the Credential Manager exception type. Both methods are
 * stateless, so they can be called in any order and from any thread.
 */
package app.auth.errors

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.NoCredentialException

object AuthErrorMapper {
    const val CREDENTIAL_CLEAR_FAILURE = "credential_clear_failure"
    const val CREDENTIAL_ERROR = "credential_error"
    const val CREDENTIAL_CANCELLED = "credential_cancelled"
    const val CREDENTIAL_NO_CREDENTIAL = "credential_no_credential"
    const val CREDENTIAL_INTERRUPTED = "credential_interrupted"
    const val SESSION_TOKEN_FAILURE = "session_token_failure"

    const val TOKEN_PARSE_ERROR = "token_parse_error"
    const val CREDENTIAL_TYPE_MISMATCH = "credential_type_mismatch"

    const val SSL_HANDSHAKE = "ssl_handshake"
    const val TIMEOUT = "timeout"
    const val CONNECTION_REFUSED = "connection_refused"
    const val CONNECTION_RESET = "connection_reset"
    const val CONNECTION_CLOSED = "connection_closed"
    const val DNS_FAILURE = "dns_failure"
    const val API_ERROR = "api_error"
    const val UNKNOWN_NETWORK = "unknown_network"

    fun mapNetworkMessage(message: String): String {
        // Lowercasing first makes every check case-insensitive, so "Connection Refused" and "TLS"
        // match their lowercase keywords.
        val text = message.lowercase()
        return when {
            // The first matching branch wins, so order matters: "SSL handshake timed out" yields
            // SSL_HANDSHAKE, not TIMEOUT. An empty message matches nothing and yields API_ERROR.
            text.contains("handshake") || text.contains("ssl") || text.contains("tls") ->
                SSL_HANDSHAKE
            text.contains("timeout") || text.contains("timed out") ->
                TIMEOUT
            text.contains("connection refused") || text.contains("econnrefused") ->
                CONNECTION_REFUSED
            text.contains("unable to resolve host") || text.contains("dns") ->
                DNS_FAILURE
            text.contains("connection reset") || text.contains("econnreset") ->
                CONNECTION_RESET
            text.contains("unexpected end of stream") ->
                CONNECTION_CLOSED
            else -> API_ERROR
        }
    }

    /**
     * Any GetCredentialException subtype other than the three listed falls into else and yields
     * CREDENTIAL_ERROR.
     */
    fun mapCredentialException(exception: GetCredentialException): String = when (exception) {
        is GetCredentialCancellationException -> CREDENTIAL_CANCELLED
        is NoCredentialException -> CREDENTIAL_NO_CREDENTIAL
        is GetCredentialInterruptedException -> CREDENTIAL_INTERRUPTED
        else -> CREDENTIAL_ERROR
    }

}
