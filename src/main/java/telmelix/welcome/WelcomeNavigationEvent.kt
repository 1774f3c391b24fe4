/*
 * Sealed events extending ViewModelEventDefaults, so a when over them must cover all three: editor
 * with photos and an undersized count, review with photos, or opening a URL.
 */
package telmelix.welcome

import app.base.viewmodel.ViewModelEventDefaults
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData

public sealed class WelcomeNavigationEvent : ViewModelEventDefaults() {
    public data class NavigateToEditor(
        val photos: List<TelmeLixPhotoData>,
        val undersizedPhotoCount: Int,
    ) : WelcomeNavigationEvent()
    public data class NavigateToReview(
        val photos: List<TelmeLixPhotoData>,
    ) : WelcomeNavigationEvent()
    public data class OpenPhotoPrivacyNotice(
        val url: String,
    ) : WelcomeNavigationEvent()
}
