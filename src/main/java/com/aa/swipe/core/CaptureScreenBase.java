/*
 * Gathers into one abstract type with no body the injector and component interfaces of a large
 * number of fragment screens, together with Hilt's fragment-level entry points. The class adds no
 * state and no methods. Its whole effect is that one object of a concrete subclass can be used as
 * any of these interfaces. Through DefaultViewModelFactories.FragmentEntryPoint that object
 * supplies default ViewModel factories. Through
 * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint it hands out builders for
 * ViewWithFragmentComponent, which MercuryBase in this package implements.
 */
package com.aa.swipe.core;

import com.aa.swipe.events.view.FragmentInjector;
import com.app.swipe.swiper.view.SwiperBaseFragmentComponent;
import com.app.swipe.swiper.view.SwiperFragmentComponent;
import com.aa.swipe.wrapper.messages.MessagesFragmentComponent;
import com.aa.swipe.v3.account.presentation.AccountFragmentComponent;
import com.aa.swipe.v3.dimensions.presentation.flow.DimensionsFragmentInjector;

import com.aa.swipe.v25.wrapper.swly.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Several interfaces share a simple name and are told apart only by their package.
 * FragmentInjector comes from four packages, and the imported one is com.aa.swipe.events.view.
 * OnboardingFragmentInjector comes from two. A new entry whose name clashes must therefore be
 * written fully qualified. The imported FragmentComponent is
 * com.aa.swipe.v25.wrapper.swly.FragmentComponent, not Hilt's. ComposerInjector has no import and
 * resolves to this package. Because the class is abstract, a concrete subclass must implement
 * every abstract interface method. Adding an interface whose method matches another's signature
 * but not its return type stops the class compiling.
 */
public abstract class CaptureScreenBase implements com.aa.swipe.interstitial.InterstitialFragmentInjector,
    com.aa.swipe.auth.sms.view.SmsFragmentComponentElite, com.aa.swipe.auth.sms.view.SmsFragmentComponentStandard,
    com.aa.swipe.bode.telmelix.smartsort.view.SmartSortInjector,
    com.aa.swipe.boost.ui.manual.BoostManualFragmentInjector,
    com.aa.swipe.boost.ui.selection.BoostSelectionFragmentInjector,
    com.aa.swipe.capturePronouns.view.PronounsFragmentInjector,
    com.aa.swipe.captureaboutme.view.AboutMeFragmentComponent,
    com.aa.swipe.captureageassurance.view.AgeAssuranceFragmentInjector,
    com.aa.swipe.capturebirthday.view.BirthdayFragmentInjector,
    com.aa.swipe.capturecompatibility.view.CompatibilityFragmentInjector,
    com.aa.swipe.captureconsent.view.ConsentFragmentInjector,
    com.aa.swipe.capturecurrentlyinto.view.bottomsheet.CapturedIntoBottomSheetFragmentInjector,
    com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview.DordaRiaViewFragmentInjector,
    com.aa.swipe.capturecurrentlyinto.view.currentlyintointerstitial.InterstitialFragmentInjectorDordaRia,
    com.aa.swipe.capturecurrentlyinto.view.suggestedforyouview.SuggestedForYouFragmentInjector,
    com.aa.swipe.capturedenominations.view.DenominationsFragmentInjector,
    com.aa.swipe.captureemail.view.EmailFragmentInjector,
    com.aa.swipe.captureemailverification.view.EmailVerificationFragmentInjector,
    com.aa.swipe.capturegender.view.GenderFragmentInjector,
    com.aa.swipe.captureintention.view.IntentionFragmentInjector,
    com.aa.swipe.capturelocation.view.LocationCaptureFragmentInjector,
    com.aa.swipe.capturename.view.NameFragmentInjector,
    com.aa.swipe.capturenotification.view.NotificationFragmentInjector,
    com.aa.swipe.capturenotification.view.ReminderFragmentInjector,
    com.aa.swipe.captureoccupation.view.OccupationFragmentInjector,
    com.aa.swipe.capturephoto.view.PhotoFragmentInjector,
    com.aa.swipe.capturerelationship.view.RelationshipFragmentInjector,
    com.aa.swipe.captureroots.view.RootsFragmentInjector,
    com.aa.swipe.captureseeking.view.SeekingFragmentInjector,
    com.aa.swipe.challenges.challengecomplete.view.ChallengeCompleteFragmentInjector,
    com.aa.swipe.challenges.challengeunlocked.view.ChallengeUnlockedFragmentInjector,
    com.aa.swipe.chivalrymode.drawer.view.DramerenDrawerInjector,
    com.aa.swipe.connections.ConnectionsFragmentInjector,
    com.aa.swipe.consent.category.view.CategoryFragmentInjector,
    com.aa.swipe.consent.partner.view.PartnerFragmentInjector,
    com.aa.swipe.consent.settings.view.SettingsFragmentInjector,
    com.aa.swipe.conversation.areyousure.view.AreYouSureFragmentInjector, ComposerInjector,
    com.aa.swipe.createuser.view.CreateUserFragmentInjector,
    com.aa.swipe.distance.interrupter.view.FragmentInjector, FragmentInjector,
    com.aa.swipe.interstitial.InterstitialComponent, com.aa.swipe.interstitial.InterstitialAltComponent,
    com.aa.swipe.messagemoderation.view.MessageModerationInjector, fragments.BaseFragmentInjector,
    com.aa.swipe.onboarding.intent.view.OnboardingIntentFragmentInjector,
    com.aa.swipe.onboarding.intent.view.OnboardingFragmentInjector,
    com.aa.swipe.onboarding.intent.view.OnboardingDialogFragmentInjector,
    com.aa.swipe.onboarding.intent.view.OnboardingViewInjector,
    com.aa.swipe.onboarding.survey.view.SurveyFragmentInjector,
    com.aa.swipe.onboarding.terms.view.TermsFragmentInjector,
    com.aa.swipe.onboarding.transitionscreen.view.TransitionScreenFragmentInjector,
    com.aa.swipe.profile.setting.view.slider.fragment.SliderSettingFragmentComponent,
    com.aa.swipe.profile.setting.view.slider.fragment.SliderSettingFragmentInjector,
    com.aa.swipe.prompts.written.write_prompt_answer.view.WritePromptAnswerFragmentComponent,
    com.aa.swipe.ratecardprimer.view.RateCardPrimerInjector,
    com.aa.swipe.reactions.interstitial.view.ReactionsInterstitialInjector,
    com.aa.swipe.registeruser.view.RegisterUserInjector,
    com.aa.swipe.showmyprofile.view.FragmentInjector, com.aa.swipe.evvetra.home.view.HomeFragmentInjector,
    com.aa.swipe.evvetra.onboarding.view.OnboardingFragmentInjector,
    com.aa.swipe.spotlight.main.view.SpotlightFragmentComponent,
    com.aa.swipe.spotlight.main.view.LegacySpotlightFragmentComponent,
    com.aa.swipe.spotlight.notesratecard.view.NotesRateCardFragmentInjector,
    com.aa.swipe.sticker.interstitial.view.StickerInterstitialInjector,
    com.aa.swipe.streaks.interstitial.view.StreaksInterstitialFragmentComponent,
    com.app.swipe.swipe.modal.view.ModalFragmentComponent, SwiperBaseFragmentComponent, SwiperFragmentComponent,
    com.aa.swipe.swly.SwlyFragmentInjector, com.aa.swipe.swly.popularlikes.view.PopularLikesFragmentInjector,
    com.aa.swipe.swly.popup.view.PopupFragmentInjector, com.aa.swipe.user.FragmentInjectorComponent,
    com.aa.swipe.user.NamedFragmentComponent, com.aa.swipe.user.ScopedFragmentComponent,
    com.aa.swipe.user.UserActivityInjector, com.aa.swipe.user.report.FragmentInjector,
    com.aa.swipe.v25.wrapper.discovery.HomeDiscoveryInjector, com.aa.swipe.v25.wrapper.inbox.InboxInjector,
    MessagesFragmentComponent, com.aa.swipe.v25.wrapper.profile.ProfileFragmentComponent,
    com.aa.swipe.v25.wrapper.swly.SwlyWrapperFragmentInjector, AccountFragmentComponent,
    com.aa.swipe.v3.aisuggestions.feedback.view.FeedbackFragmentComponent,
    com.aa.swipe.v3.aisuggestions.feedback.view.FeedbackScreenComponent,
    com.aa.swipe.v3.aisuggestions.view.SuggestionsFragmentInjector,
    com.aa.swipe.v3.aisuggestions.view.SuggestionsViewInjector,
    com.aa.swipe.v3.corevalues.presentation.explanation.view.ExplanationFragmentInjector,
    com.aa.swipe.v3.corevalues.presentation.selection.view.SelectionFragmentInjector, DimensionsFragmentInjector,
    com.app.swipe.v3.discovery.presentation.peaktime.PeakTimeFragmentInjector,
    com.aa.swipe.v3.messagebottomsheet.presentation.MessageBottomSheetInjector,
    com.aa.swipe.welcome.view.WelcomeViewInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
