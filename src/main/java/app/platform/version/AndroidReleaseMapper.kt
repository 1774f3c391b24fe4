package app.platform.version

import android.os.Build

/**
 * Maps the Android release value to a version string.
 */
object AndroidReleaseMapper {
    /**
     * Returns Build.VERSION.RELEASE, replacing the known letter codenames
     * (compared case-insensitively) with fixed version strings. Any other
     * value is returned unchanged.
     *
     * @return Resolved version string
     */
    fun resolveVersion(): String {
        val androidVersion: String? = Build.VERSION.RELEASE
        // The first matching branch wins.
        val resolved = when {

            androidVersion.equals("L", ignoreCase = true) -> "4.5.0"     // Lollipop
            androidVersion.equals("M", ignoreCase = true) -> "5.2.0"     // Marshmallow
            androidVersion.equals("N", ignoreCase = true) -> "6.2.0"     // Nougat
            androidVersion.equals("O", ignoreCase = true) -> "8.1.0"     // Oreo
            // The plain release "9" gets the same result as the letter P.
            androidVersion.equals("P", ignoreCase = true) ||
                androidVersion.equals("9", ignoreCase = true) -> "9.0.0"     // Pie

            androidVersion.equals("Q", ignoreCase = true) -> "10.0.0"              // Android 10
            else -> androidVersion    // any other release is returned unchanged
        }
        // Throws NullPointerException when RELEASE is null, since null matches no branch and
        // passes through else unchanged.
        return resolved!!
    }
}
