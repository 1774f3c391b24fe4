/*
 * Holds a single mutable UiState value behind a readable, writable property.
 */
package app.repository

import app.model.UiState

interface StateHolder {
    var state: UiState
}
