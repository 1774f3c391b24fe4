/*
 * Abstracts fetching a string by resource ID with an argument list.
 */
package profile.format

fun interface StringResolver {
    fun resolve(resId: Int, args: List<String>): String
}
