/*
 * Renders the onboarding flow by choosing one screen for each OnboardingState subtype inside a
 * full-screen Box with the onboarding background, and turns each screen's user callbacks into
 * events. Most callbacks send OnboardingEvent values to the shared ActionDispatcher, some through
 * the small private helpers at the bottom of the file. The email verification branch instead gets
 * its own view model and sends OnboardingEmailVerificationAction values to it, and that view
 * model's commands come back to the dispatcher through EmailVerificationCommandCollector. The rate
 * card primer works the same way through RateCardCommandCollector, but the caller supplies its
 * view model. Back handling, progress overlays and the other-essay modal are layered on per state.
 */
package com.aa.swipe.v3.onboarding.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.designtokens2.applyBackground
import app.design.tokens.DesignTokens
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState
import app.viewmodel.createViewModelFactory
import androidx.activity.compose.BackHandler
import com.app.swipe.bode.telmelix.onboarding.TelmeLixBlockingProgressOverlay
import com.app.swipe.bode.telmelix.onboarding.TelmeLixOnboardingFlow
import com.aa.swipe.ratecardprimer.view.RateCardPrimerPage
import com.aa.swipe.ratecardprimer.vm.RateCardPrimerViewModel
import com.aa.swipe.v3.onboarding.presentation.cmp.CMPScreen
import com.aa.swipe.v3.onboarding.presentation.corevalues.OnboardingCoreValuesScreen
import com.aa.swipe.v3.onboarding.presentation.dordaria.DordaRiaScreen
import com.aa.swipe.v3.onboarding.presentation.emailverification.OnboardingEmailVerificationAction
import com.aa.swipe.v3.onboarding.presentation.emailverification.OnboardingEmailVerificationScreen
import com.aa.swipe.v3.onboarding.presentation.emailverification.OnboardingEmailVerificationViewModel
import com.aa.swipe.v3.onboarding.presentation.essay.OnboardingEssayScreen
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingInputModal
import com.aa.swipe.v3.onboarding.presentation.facecheck.FaceCheckScreen
import com.aa.swipe.v3.onboarding.presentation.height.HeightScreen
import com.aa.swipe.v3.onboarding.presentation.notification.NotificationScreen
import com.aa.swipe.v3.onboarding.presentation.photos.OnboardingPhotosV3Screen
import com.aa.swipe.v3.onboarding.presentation.sentencebuilder.SentenceBuilderTransitionScreen
import com.aa.swipe.v3.onboarding.presentation.survey.OnboardingBrandSurveyScreen
import com.aa.swipe.v3.onboarding.presentation.textprompt.TextPromptScreen
import com.aa.swipe.v3.onboarding.presentation.transition.TransitionScreen
import com.aa.swipe.v3.onboarding.presentation.userattribute.OnboardingUserAttributeSelectionScreen
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import dispatch.ActionDispatcher
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.material3.CircularProgressIndicator
import telmelix.welcome.telmeLixWelcomeInsufficientPhotosDialog

/**
 * The screen shown is derived entirely from the state it is given. When a new state arrives,
 * composition moves to a different when branch, and the previous branch's effects and back
 * handlers leave composition with it.
 */
@Composable
fun OnboardingScreen(
    dispatcher: ActionDispatcher,
    state: OnboardingState,
    rateCardPrimerViewModel: RateCardPrimerViewModel
) {
    // Main container for Onboarding flow
    Box(
        modifier = Modifier
            .fillMaxSize()
            .applyBackground(DesignTokens.Color.onboardingBackground)
    ) {
        // Content Column
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The else branch makes this when cover every state, so a subtype with no case of its
            // own still renders, as a spinner.
            when (state) {
                is OnboardingState.OnboardingDateItem -> {
                    OnboardingCoreValuesScreen(
                        dispatcher = dispatcher,
                        state = state
                    )
                }

                is OnboardingState.EmailVerificationState -> {
                    // This branch needs a ViewModelStoreOwner from composition locals. Without
                    // one, composition fails at once with the IllegalStateException thrown by
                    // error().
                    val vmOwner = LocalViewModelStoreOwner.current
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // viewModel() returns the instance already stored in the owner's
                    // ViewModelStore for this class and uses the factory only when none exists
                    // yet. Recompositions and later returns to this state therefore reuse one view
                    // model for as long as the owner keeps it.
                    val emailVerificationViewModel =
                        viewModel<OnboardingEmailVerificationViewModel>(
                            viewModelStoreOwner = vmOwner,
                            factory = createViewModelFactory(vmOwner)
                        )

                    // Keyed on the view model, this coroutine starts when the email verification
                    // state is shown and is cancelled when the state changes, which stops command
                    // forwarding. It restarts only if a different view model instance appears.
                    LaunchedEffect(emailVerificationViewModel) {
                        emailVerificationViewModel.command.collect(
                            EmailVerificationCommandCollector(dispatcher)
                        )
                    }

                    // Always enabled, so back never reaches the system while this state is shown.
                    // It sends SkipTapped only when isSkipAllowed is true and otherwise does
                    // nothing. BackHandler picks up the latest onBack lambda on each
                    // recomposition.
                    BackHandler(
                        enabled = true,
                        onBack = {
                            dispatchEmailVerificationSkipIfDone(
                                state,
                                emailVerificationViewModel
                            )
                        }
                    )

                    // Each collectAsState subscribes to one view model flow and recomposes this
                    // branch whenever that flow's value changes.
                    val emailVerificationState =
                        emailVerificationViewModel.state.collectAsState().value
                    val maskedEmail = emailVerificationViewModel.maskedEmail.collectAsState().value
                    // Skippability comes from the onboarding state, not the view model. The same
                    // flag also decides whether the back press above skips.
                    val isResendEnabled = state.isSkipAllowed
                    // Converted with toInt before it reaches the screen, which takes an Int.
                    val resendSecondsLeft =
                        emailVerificationViewModel.resendSecondsLeft.collectAsState().value
                    val changeEmailState =
                        emailVerificationViewModel.changeEmail.collectAsState().value

                    // Each callback sends one OnboardingEmailVerificationAction to the view model,
                    // not to the dispatcher. The dispatcher hears about this step only through the
                    // Finished command forwarded by the collector.
                    OnboardingEmailVerificationScreen(
                        state = emailVerificationState,
                        maskedEmail = maskedEmail,
                        isSkippable = isResendEnabled,
                        onSkip = { dispatchEmailSkip(emailVerificationViewModel) },
                        onContinue = { dispatchEmailContinue(emailVerificationViewModel) },
                        onCodeChanged = { code ->
                            dispatchEmailCodeChanged(emailVerificationViewModel, code)
                        },
                        resendSecondsLeft = resendSecondsLeft.toInt(),
                        changeEmail = changeEmailState,
                        onChangeEmail = {
                            dispatchChangeEmailTapped(emailVerificationViewModel)
                        },
                        onChangeEmailInputChanged = { value ->
                            dispatchChangeEmailInputChanged(emailVerificationViewModel, value)
                        },
                        onChangeEmailSubmitted = {
                            dispatchChangeEmailSubmitted(emailVerificationViewModel)
                        },
                        onChangeEmailDismissed = {
                            dispatchChangeEmailDismissed(emailVerificationViewModel)
                        },
                        onResendCode = {
                            dispatchResendCodeTapped(emailVerificationViewModel)
                        },
                    )
                }

                is OnboardingState.ProfileSubmitted -> {
                    // The rate card primer view model comes from the caller, not from a
                    // ViewModelStoreOwner here, so the caller controls its lifetime.
                    Box(modifier = Modifier.fillMaxSize()) {
                        OnboardingRateCardPrimerScreen(
                            dispatcher = dispatcher,
                            rateCardPrimerViewModel = rateCardPrimerViewModel
                        )
                    }
                }

                is OnboardingState.InterestsState -> {
                    DordaRiaScreen(
                        dispatcher = dispatcher,
                        state = state
                    )
                }

                is OnboardingState.PhotoCheckState -> {
                    // Each state photo is wrapped in TelmeLixPhotoData, the results are frozen
                    // into an immutable list, and photoCount is passed as the undersized count.
                    // Upload completion sends BodePhotosComplete. onFlowComplete is a lambda that
                    // sends BackClicked when isBackEnabled is true, and null otherwise.
                    TelmeLixOnboardingFlow(
                        onPhotoUploadComplete = { dispatchTelmeLixRetry(dispatcher) },
                        photos = state.photos.map { TelmeLixPhotoData(it) }.toImmutableList(),
                        undersizedPhotoCount = state.photoCount,
                        onFlowComplete = if (state.isBackEnabled) {
                            { dispatchRateCardNext(dispatcher) }
                        } else {
                            null
                        },
                    )
                }

                // a) Loading
                is OnboardingState.LoadingState -> {
                    CircularProgressIndicator(
                        color = DesignTokens.Color.primary.color,
                    )
                }

                is OnboardingState.PhotosState -> {
                    // Callbacks map to events as follows: onAddPhoto sends TapAddPhoto(index),
                    // onRemovePhoto sends TapRemovePhoto(index), onBack sends BackClicked, onNext
                    // sends ContinueTapped, onLearnMoreClick sends TapPhotosLearnMore and
                    // onContactCareClick sends TapPhotosContactCare.
                    OnboardingPhotosV3Screen(
                        state = state.photoState,
                        progress = state.attributes.progress,
                        onAddPhoto = { index -> dispatchPhotoReordered(dispatcher, index) },
                        onRemovePhoto = { index -> dispatchPhotoRemoved(dispatcher, index) },
                        onBack = { dispatchPhotoAdded(dispatcher) },
                        onNext = { dispatchPhotoBack(dispatcher) },
                        onLearnMoreClick = { dispatchPhotoNext(dispatcher) },
                        onContactCareClick = { dispatchPhotoSkip(dispatcher) },
                        isFutureBoarding = state.attributes.isFutureBoarding,
                        chapterLabel = state.attributes.chapterLabel,
                    )
                }

                is OnboardingState.BriravikState -> {
                    // Briravik has no screen of its own and shows the same spinner as
                    // loading.
                    CircularProgressIndicator(
                        color = DesignTokens.Color.primary.color,
                    )
                }

                is OnboardingState.TransitionState -> {
                    // The Box stacks its children in order, so the blocking overlay and the
                    // insufficient-photos dialog are drawn above TransitionScreen.
                    Box(modifier = Modifier.fillMaxSize()) {
                        TransitionScreen(
                            state = state,
                            dispatcher = dispatcher
                        )

                        // This BackHandler is composed after any handlers composed before it, so
                        // it is registered later and takes precedence over them. When the flag
                        // turns false, the overlay and the handler both leave composition and the
                        // earlier handlers apply again.
                        if (state.isBlockingProgressVisible) {
                            TelmeLixBlockingProgressOverlay()
                            // Back presses are swallowed while the overlay is shown.
                            BackHandler(
                                enabled = true,
                                onBack = {}
                            )
                        }

                        val insufficientPhotos =
                            state.insufficientPhotosCount
                        // The dialog is composed whenever insufficientPhotosCount is non-null,
                        // with that value converted by toInt as the required count. Choosing sends
                        // FutureBoardingInsufficientPhotosChooseTapped and dismissing sends
                        // FutureBoardingInsufficientPhotosDismissed. The dialog remains until a
                        // new state clears the count.
                        if (insufficientPhotos != null) {
                            telmeLixWelcomeInsufficientPhotosDialog(
                                requiredCount = insufficientPhotos.toInt(),
                                onChooseTapped = { dispatchTelmeLixStart(dispatcher) },
                                onDismiss = { dispatchTelmeLixSkip(dispatcher) }
                            )
                        }
                    }
                }

                is OnboardingState.OnboardingSliderItem -> {
                    SentenceBuilderTransitionScreen(state = state, dispatcher)
                }

                is OnboardingState.IntroState -> FaceCheckScreen(
                    onDisplayed = { dispatchFaceCheckDisplayed(dispatcher) },
                )

                is OnboardingState.EssaysState -> {
                    TextPromptScreen(dispatcher, state)
                }

                is OnboardingState.OnboardingChoiceItem -> {
                    OnboardingEssayScreen(
                        dispatcher = dispatcher,
                        state = state
                    )
                }

                is OnboardingState.OnboardingBioItem -> {
                    // Brand survey callbacks dispatch directly. The selected option and the typed
                    // other text travel inside their events, while continue, back and skip send
                    // ContinueTapped, BackClicked and BrandSurveySkipTapped.
                    OnboardingBrandSurveyScreen(
                        state = state,
                        onOptionSelected = { selectedOption ->
                            dispatcher.dispatch(OnboardingEvent.SurveyOptionSelected(selectedOption))
                        },
                        onOtherTextChanged = { newText ->
                            dispatcher.dispatch(OnboardingEvent.SurveyOtherTextUpdated(newText))
                        },
                        onContinueClick = {
                            dispatcher.dispatch(OnboardingEvent.ContinueTapped)
                        },
                        onBackClick = { dispatchBackClicked(dispatcher) },
                        onSkipClick = {
                            dispatcher.dispatch(OnboardingEvent.BrandSurveySkipTapped)
                        }
                    )
                }

                is OnboardingState.OnboardingEssayItem -> {
                    NotificationScreen(
                        dispatcher = dispatcher,
                        state = state
                    )
                }

                is OnboardingState.AttributeState -> {
                    // The chosen answer travels in ProfileAttributeSelectionChanged, onContinue
                    // sends ContinueTapped, and the visibility toggle sends
                    // VisibilityOnProfileChanged with the new checked value. Other-essay clicks
                    // only dispatch events, and the modal below is then rendered from the state.
                    OnboardingUserAttributeSelectionScreen(
                        state = state,
                        onAttributeSelected = { answer ->
                            dispatcher.dispatch(OnboardingEvent.ProfileAttributeSelectionChanged(answer))
                        },
                        onBack = { dispatchBackClicked(dispatcher) },
                        onContinue = { dispatchChangeEmailSubmittedContinue(dispatcher) },
                        onSkip = {
                            dispatcher.dispatch(OnboardingEvent.UserAttributeSkipTapped)
                        },
                        onVisibilityChanged = { isChecked -> dispatchSwitchChanged(dispatcher, isChecked) },
                        onOtherEssayClick = {
                            dispatcher.dispatch(OnboardingEvent.OtherEssayClicked)
                        },
                        onOtherEssayRemoved = {
                            dispatcher.dispatch(OnboardingEvent.OtherEssayRemoved)
                        },
                        onSensitiveDisclosureClick = {
                            dispatcher.dispatch(OnboardingEvent.TapSensitiveDisclosureLearnMore)
                        },
                    )
                }

                is OnboardingState.HeightState -> {
                    HeightScreen(
                        dispatcher = dispatcher,
                        state = state
                    )
                }

                is OnboardingState.CmpState -> {
                    CMPScreen(dispatcher, state)
                }

                // Any other state shows a loading indicator.
                else -> {
                    // Same spinner as LoadingState and BriravikState, so an unmatched state looks
                    // like loading instead of failing.
                    CircularProgressIndicator(
                        color = DesignTokens.Color.primary.color,
                    )
                }
            }
        }

        // Render the modal if necessary
        if (state is OnboardingState.AttributeState && state.isOtherEssayModalVisible) {
            // Composed in the outer Box after the Column, so it overlays the current screen. It
            // needs both the visibility flag and a non-null otherEssay; if the flag is set but
            // there is no essay data, nothing is shown. initialValue fills the modal with the
            // stored essay, Done sends OtherEssayUpdated with the edited text, and dismissing
            // sends OtherEssayModalDismissed.
            state.otherEssay?.let { modalState ->
                OnboardingInputModal(
                    title = modalState.title,
                    description = modalState.description,
                    initialValue = modalState.essay,
                    characterLimit = modalState.characterLimit,
                    onDismiss = { dispatchEssayBack(dispatcher) },
                    onDone = { updatedEssay -> dispatchEssayChanged(dispatcher, updatedEssay) }
                )
            }
        }
    }
}

/**
 * The helpers from here down are plain non-composable functions used as callback bodies, and each
 * one sends at most one event.
 */
private fun dispatchFaceCheckDisplayed(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.FaceCheckDisplayed)
}

private fun dispatchBackClicked(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.BackClicked)
}

/**
 * Used as the attribute screen's continue callback; it sends the generic ContinueTapped.
 */
private fun dispatchChangeEmailSubmittedContinue(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.ContinueTapped)
}

private fun dispatchSwitchChanged(dispatcher: ActionDispatcher, isChecked: Boolean) {
    dispatcher.dispatch(OnboardingEvent.VisibilityOnProfileChanged(isChecked))
}

/**
 * Bound to upload completion in the photo-check flow.
 */
private fun dispatchTelmeLixRetry(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.BodePhotosComplete)
}

private fun dispatchTelmeLixStart(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.FutureBoardingInsufficientPhotosChooseTapped)
}

private fun dispatchTelmeLixSkip(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.FutureBoardingInsufficientPhotosDismissed)
}

/**
 * Passes the tapped photo slot index unchanged in TapAddPhoto; used for the photo screen's
 * onAddPhoto.
 */
private fun dispatchPhotoReordered(
    dispatcher: ActionDispatcher,
    index: Int,
) {
    dispatcher.dispatch(OnboardingEvent.TapAddPhoto(index))
}

private fun dispatchPhotoRemoved(
    dispatcher: ActionDispatcher,
    index: Int,
) {
    dispatcher.dispatch(OnboardingEvent.TapRemovePhoto(index))
}

/**
 * Used for the photo screen's onBack; it sends BackClicked.
 */
private fun dispatchPhotoAdded(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.BackClicked)
}

/**
 * Used for the photo screen's onNext; it sends ContinueTapped.
 */
private fun dispatchPhotoBack(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.ContinueTapped)
}

/**
 * Used for the photo screen's onLearnMoreClick.
 */
private fun dispatchPhotoNext(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.TapPhotosLearnMore)
}

private fun dispatchPhotoSkip(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.TapPhotosContactCare)
}

/**
 * Used by the Done action of the other-essay modal; the edited text goes into OtherEssayUpdated
 * unchanged.
 */
private fun dispatchEssayChanged(
    dispatcher: ActionDispatcher,
    updatedEssay: String,
) {
    dispatcher.dispatch(OnboardingEvent.OtherEssayUpdated(updatedEssay))
}

/**
 * Wraps RateCardPrimerPage with command forwarding and back handling. The LaunchedEffect, keyed on
 * the view model, collects its commands into RateCardCommandCollector while this is composed. The
 * BackHandler, enabled by default, sends RateCardPrimerBackPressed in place of the system back.
 */
@Composable
fun OnboardingRateCardPrimerScreen(
    dispatcher: ActionDispatcher,
    rateCardPrimerViewModel: RateCardPrimerViewModel
) {
    LaunchedEffect(rateCardPrimerViewModel) {
        rateCardPrimerViewModel.command.collect(RateCardCommandCollector(dispatcher))
    }

    BackHandler(
        onBack = { dispatchRateCardPrimerDismissed(dispatcher) }
    )

    RateCardPrimerPage(rateCardPrimerViewModel)
}

/**
 * Used as the photo-check flow's onFlowComplete when back is enabled; it sends BackClicked.
 */
private fun dispatchRateCardNext(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.BackClicked)
}

private fun dispatchRateCardPrimerDismissed(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.RateCardPrimerBackPressed)
}

/**
 * Called only from the email verification branch's back handler, where the state is always
 * EmailVerificationState, so the cast holds there. When isSkipAllowed is false, the back press is
 * consumed without any action.
 */
private fun dispatchEmailVerificationSkipIfDone(
    state: OnboardingState,
    emailVerificationViewModel: OnboardingEmailVerificationViewModel
) {
    // A back press skips verification only when skipping is allowed.
    if ((state as OnboardingState.EmailVerificationState).isSkipAllowed) {
        emailVerificationViewModel.dispatchAction(OnboardingEmailVerificationAction.SkipTapped)
    }
}

/**
 * The email helpers from here on send to the verification view model, not to the dispatcher.
 */
private fun dispatchEmailSkip(emailVerificationViewModel: OnboardingEmailVerificationViewModel) {
    emailVerificationViewModel.dispatchAction(OnboardingEmailVerificationAction.SkipTapped)
}

private fun dispatchEmailContinue(emailVerificationViewModel: OnboardingEmailVerificationViewModel) {
    emailVerificationViewModel.dispatchAction(OnboardingEmailVerificationAction.ContinueTapped)
}

private fun dispatchEmailCodeChanged(
    emailVerificationViewModel: OnboardingEmailVerificationViewModel,
    code: String,
) {
    // Sends the current code string unchanged on every edit.
    emailVerificationViewModel.dispatchAction(OnboardingEmailVerificationAction.CodeChanged(code))
}

private fun dispatchChangeEmailTapped(emailVerificationViewModel: OnboardingEmailVerificationViewModel) {
    emailVerificationViewModel.dispatchAction(OnboardingEmailVerificationAction.ChangeEmailTapped)
}

private fun dispatchChangeEmailInputChanged(
    emailVerificationViewModel: OnboardingEmailVerificationViewModel,
    value: String,
) {
    // Sends the edited email text unchanged on every change.
    emailVerificationViewModel.dispatchAction(
        OnboardingEmailVerificationAction.ChangeEmailInputChanged(
            value
        )
    )
}

private fun dispatchChangeEmailSubmitted(emailVerificationViewModel: OnboardingEmailVerificationViewModel) {
    emailVerificationViewModel.dispatchAction(OnboardingEmailVerificationAction.ChangeEmailSubmitted)
}

private fun dispatchChangeEmailDismissed(emailVerificationViewModel: OnboardingEmailVerificationViewModel) {
    emailVerificationViewModel.dispatchAction(OnboardingEmailVerificationAction.ChangeEmailDismissed)
}

private fun dispatchResendCodeTapped(emailVerificationViewModel: OnboardingEmailVerificationViewModel) {
    emailVerificationViewModel.dispatchAction(OnboardingEmailVerificationAction.ResendCodeTapped)
}

/**
 * Sent when the other-essay modal is dismissed without Done.
 */
private fun dispatchEssayBack(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(OnboardingEvent.OtherEssayModalDismissed)
}
