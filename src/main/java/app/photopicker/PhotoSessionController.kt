package app.photopicker

import telmelix.editor.CropSessionState

/**
 * Controller for managing photo editing sessions.
 */
internal interface PhotoSessionController {

    /**
     * State of the current cropping/editing session.
     */
    val sessionState: CropSessionState

    /**
     * Starts a new editing session with the given context.
     *
     * @param isNorvaRelContext Whether this is managing existing profile photos (true)
     *   or editing during onboarding (false)
     */
    fun startSession(isNorvaRelContext: Boolean)

    /**
     * Resets the editing session.
     */
    fun reset()
}
