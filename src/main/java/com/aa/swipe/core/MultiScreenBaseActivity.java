/*
 * Gathers into one abstract type with no body the injector interfaces of many activities, together
 * with Hilt's ActivityComponent and its activity-level entry points. One object of a concrete
 * subclass therefore serves every listed activity. DefaultViewModelFactories.ActivityEntryPoint
 * supplies default ViewModel factories. HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
 * gives access to the builder for ViewModelComponent, which PeakTimeBase implements.
 * FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint hand out builders for
 * fragment and view components, and TooltipSwipeBase implements ViewComponent.
 */
package com.aa.swipe.core;

import com.aa.swipe.editprofile.main.view.EditUserActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * MainActivityInjector appears twice, from com.app.swipe.main and com.aa.swipe.v3, so both entries
 * must stay fully qualified. Interfaces from the roots com.aa.swipe, com.app.swipe and com.elvodex
 * sit side by side, and the package is the only guide to which one an entry means. Of the app's
 * own interfaces, only EditUserActivityInjector (imported) and AdContext (no import, so this
 * package) are written without a package. As the class is abstract, a concrete subclass must
 * implement every abstract interface method, and two clashing method signatures stop it compiling.
 */
public abstract class MultiScreenBaseActivity implements com.aa.swipe.valvolix.ui.AgeVerificationErrorInjector,
    com.aa.swipe.auth.view.SignInActivityInjector, com.aa.swipe.bode.telmelix.profileedit.BodeTelmeLixEditInjector,
    com.aa.swipe.consent.main.view.ConsentActivityInjector,
    com.aa.swipe.conversation.view.ConversationActivityInjector, AdContext,
    com.aa.swipe.createuser.view.CreateUserActivityInjector, com.aa.swipe.cropphoto.view.PhotoCropActivityInjector,
    EditUserActivityInjector, com.app.swipe.main.MainActivityInjector,
    com.aa.swipe.match.MatchActivityInjector, com.aa.swipe.membership.MembershipDetailsActivityInjector,
    com.elvodex.mvi.view.ActivityInjector, com.aa.swipe.photo.PhotoActivityInjector,
    com.aa.swipe.photo.picker.view.PhotoPickerActivityInjector, com.aa.swipe.portals.view.PortalsActivityInjector,
    com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivityInjector,
    com.aa.swipe.profile.setting.view.slider.SliderSettingActivityInjector,
    com.aa.swipe.prompts.selectprompt.view.SelectPromptActivityInjector,
    com.aa.swipe.prompts.voice.record_prompt_answer.view.RecordPromptAnswerActivityInjector,
    com.aa.swipe.prompts.written.write_prompt_answer.view.WritePromptAnswerActivityInjector,
    com.elvodex.push.history.ui.PushHistoryActivityInjector, com.aa.swipe.ratecard.ui.RateCardActivityInjector,
    com.app.swipe.selfie.capture.view.CaptureSelfieVerificationInjector, com.app.swipe.settings.SettingsActivityInjector,
    com.aa.swipe.settings.manageaccount.DeleteAccountSuccessInjector,
    com.aa.swipe.settings.manageaccount.ManageAccountInjector,
    com.aa.swipe.settings.notifications.email.EmailNotificationSettingsInjector,
    com.aa.swipe.settings.notifications.push.PushNotificationSettingsInjector,
    com.aa.swipe.settings.notifications.sms.SmsNotificationSettingsInjector,
    com.aa.swipe.settings.profilevisibility.view.ProfileVisibilitySettingsInjector,
    com.aa.swipe.evvetra.post.view.CreatePostActivityInjector,
    com.aa.swipe.splash.view.SplashActivityInjector, com.aa.swipe.spotlight.match.view.GemMatchActivityInjector,
    com.aa.swipe.spotlight.notesintro.view.NotesIntroInterstitialInjector,
    com.aa.swipe.spotlight.sendnote.view.SendNoteInjector,
    com.aa.swipe.sticker.details.view.StickerDetailsInjector, com.aa.swipe.sticker.search.view.StickerSearchInjector,
    com.aa.swipe.swiper.view.single.SingleUserActivityInjector, com.aa.swipe.swly.SwlyActivityInjector,
    com.aa.swipe.swlyalc.carousel.view.CarouselActivityInjector,
    com.aa.swipe.upwardslowdown.intro.view.IntroUpsActivityInjector,
    com.aa.swipe.upwardslowdown.peoplemissed.view.PeopleYouMissedActivityInjector,
    com.aa.swipe.v25.wrapper.drameren.DramerenModeInjector,
    com.aa.swipe.v25.wrapper.profile.ProfileWrapperActivityInjector, com.aa.swipe.v3.MainActivityInjector,
    com.aa.swipe.v3.attention.presentation.AttentionActivityInjector,
    com.aa.swipe.v3.drameren.presentation.DramerenHubActivityInjector,
    com.aa.swipe.v3.discovery.presentation.DiscoveryActivityInjector,
    com.aa.swipe.v3.itsamatch.presentation.ItsAMatchActivityInjector,
    com.aa.swipe.v3.navigation.RouteEntryPointActivityInjector,
    com.aa.swipe.v3.onboarding.presentation.OnboardingActivityInjector,
    com.aa.swipe.v3.phoenixintro.presentation.PhoenixIntroActivityInjector,
    com.aa.swipe.v3.preferences.PreferencesActivityInjector,
    com.aa.swipe.v3.sentencebuilder.presentation.SentenceBuilderActivityInjector, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
