/*
 * Immutable editor screen state: its photos, a loaded flag and optional primary error details.
 */
package app.photopicker

import app.consent.state.NorvaRelFlowType

data class NorvaRelEditorFacadeState(
    val photos: List<NorvaRelEditorPhoto> = emptyList(),
    val isLoaded: Boolean = false,
    val hasPrimaryError: Boolean = false,
    val primaryErrorType: NorvaRelFlowType? = null,
)
