/*
 * An open GetUserIdUseCase whose getValue returns an empty string; subclasses may override it.
 */
package app.defaults

import app.user.GetUserIdUseCase

open class EmptyTextProvider : GetUserIdUseCase {

    override fun getValue(): String = ""
}
