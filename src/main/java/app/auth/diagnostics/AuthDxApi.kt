package app.auth.diagnostics

import okhttp3.Request
import retrofit2.Invocation

/**
 * Package and method label of the API method behind a request, used in auth traces.
 */
data class AuthDxApi(val pkg: String, val api: String) {
    companion object {
        private const val E2P_GENERATED = "_openapigen"
        private const val SWIPE_ROOT = "com.aa.swipe"
        private const val SWIPE_DOMAINS = "$SWIPE_ROOT.network.domains"
        private val NONE = AuthDxApi("none", "none")
        fun none(): AuthDxApi = NONE

        private const val MAX_LENGTH = 100

        /** Failures still yield [NONE]. */
        fun fromRequest(request: Request): AuthDxApi = runCatching {
            // With no Invocation tag (or no method in it), the label is none/none.
            val method = request.tag(Invocation::class.java)?.method()
                ?: return@runCatching none()
            val declaringClass = method.declaringClass
            val pkgRaw = declaringClass.`package`?.name.orEmpty()
            // Both labels are cut to 100 characters, so a 130-character package label keeps only
            // its first 100.
            AuthDxApi(toPackageLabel(pkgRaw).take(MAX_LENGTH), "${declaringClass.simpleName}.${method.name}".take(MAX_LENGTH))
        }.getOrDefault(none())

        fun toPackageLabel(packageName: String): String {
            val segments = packageName.split('.')

            // Generated e2p SDK: the segment after the generated package.
            val idx = segments.indexOf(E2P_GENERATED)
            // This runs first, so a package containing _openapigen gets the e2p label even under
            // com.aa.swipe. With no segment after _openapigen, the other rules apply instead.
            if (idx >= 0 && idx + 1 < segments.size) {
                return "e2p.${segments[idx + 1]}"
            }

            // Swipe network domains.
            if (packageName.startsWith("$SWIPE_DOMAINS.")) {
                // "com.aa.swipe.network.domains.auth.x" gives "swipe.auth". This must precede the
                // root check, which would give "swipe.network".
                val handler = packageName.removePrefix("$SWIPE_DOMAINS.").substringBefore('.')
                return "swipe.$handler"
            }

            // com.aa.swipe.{region}.X — region is the segment immediately after the swipe root.
            if (packageName.startsWith("$SWIPE_ROOT.")) {
                val region = packageName.removePrefix("$SWIPE_ROOT.").substringBefore('.')
                return "swipe.$region"
            }

            // An empty package name becomes "none". Any other unmatched name passes through
            // unchanged.
            if (packageName.isEmpty()) return "none"
            return packageName
        }
    }
}
