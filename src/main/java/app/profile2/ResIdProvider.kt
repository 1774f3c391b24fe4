/*
 * A functional interface called like a function that returns an Android string resource id.
 */
package app.profile2

fun interface ResIdProvider {
    operator fun invoke(): Int
}
