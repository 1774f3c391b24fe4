package telmelix.editor

import app.base.viewmodel.ViewModelEventDefaults

/**
 * The editor's forward step, sent by [TelmeLixEditorViewModel.navigateNext]: NorvaRelNext when the
 * editor was opened from manage photos, OnboardingNext during onboarding. The editor's navigation
 * hands both to the host's command observer.
 */
sealed class TelmeLixEditorCommand : ViewModelEventDefaults() {
    data object NorvaRelNext : TelmeLixEditorCommand()
    data object OnboardingNext : TelmeLixEditorCommand()
}
