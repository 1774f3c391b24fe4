/*
 * One entry of WarningDrawerContent.matches: a name, photo URL and remaining time in seconds.
 */
package app.drameren.warning

data class WarningDrawerMatch(
    val name: String,
    val photoUrl: String,
    val remainingTimeSeconds: Long
) {
    override fun toString(): String =
        "DramerenModeWarningStrikeDrawerMatch(name=$name, photoUrl=$photoUrl, " +
            "remainingTimeSeconds=$remainingTimeSeconds)"
}
