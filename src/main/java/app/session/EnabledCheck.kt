/*
 * Functional interface whose single method returns a Boolean enabled flag.
 */
package app.session

fun interface EnabledCheck {
    fun invoke(): Boolean
}
