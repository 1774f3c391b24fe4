/*
 * Holds a single mutable CoregAction value as the screen state.
 */
package app.repository

import app.model.CoregAction

interface ScreenStateHolder {
    var state: CoregAction
}
