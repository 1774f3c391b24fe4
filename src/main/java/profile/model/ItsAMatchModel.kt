/*
 * Combines match photos and match info with a loaded flag; the default instance is empty and not
 * loaded.
 */
package profile.model

data class ItsAMatchModel(
    val matchPhotos: MatchPhotosModel = MatchPhotosModel(),
    val matchInfoModel: MatchInfoModel = MatchInfoModel(),
    val isLoaded: Boolean = false,
)
