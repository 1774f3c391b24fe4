/*
 * Maps layout ids to the binding classes that wrap inflated views, for the data binding library
 * through the DataBinderMapper overrides. A static SparseIntArray turns each R.layout id into a
 * small local id. getDataBinder splits the local ids into blocks of 50 and passes each block to
 * one helper; the helper's switch checks the root view's tag string and either builds the matching
 * binding or throws when the tag does not fit. getLayoutId goes the other way, from a tag string
 * to an R.layout id, and convertBrIdToString turns a numeric variable id into its name. All tables
 * are filled in static initializers and are only read after that.
 */
package com.aa.swipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.databinding.EditCurrentInterestsSw400dpBinding;
import com.aa.swipe.databinding.FragmentDordaRiaBottomSheetBinding;
import com.aa.swipe.databinding.FragmentUpdateTermsBinding;
import com.aa.swipe.databinding.NavBarBinding;
import com.aa.swipe.databinding.SelfieInterstitialBinding;
import com.aa.swipe.databinding.MutualMatchBinding;
import com.aa.swipe.databinding.SmsVerifyBinding;
import com.aa.swipe.databinding.StreakToastBinding;
import com.aa.swipe.databinding.ImageContainerBinding;
import com.aa.swipe.databinding.AreYouSureBinding2;
import com.aa.swipe.databinding.CaptureIntentBinding;
import com.aa.swipe.databinding.NavThumbBinding;
import com.aa.swipe.databinding.SelfieInterstitialBinding3;
import com.aa.swipe.databinding.ActivityMembershipDetailsBinding;
import com.aa.swipe.databinding.SmsAuthBindingImpl;
import com.aa.swipe.databinding.SwiperBackToTopBinding;
import com.aa.swipe.databinding.UserProfileAttributesBinding;
import com.aa.swipe.databinding.SurveyFullDialogBinding;
import com.aa.swipe.databinding.FragmentBoostActiveDialogFragmentBindingImpl;
import com.aa.swipe.databinding.FragmentDistanceInterrupterBinding;
import com.aa.swipe.databinding.NavItemProfileAvatarBinding;
import com.aa.swipe.databinding.ViewShowAttributeOnProfileFooterBinding;
import com.aa.swipe.databinding.ActivityNotesIntroBinding;
import com.aa.swipe.databinding.AuthVerifyingIncludeBinding;
import com.aa.swipe.databinding.BackToTopBinding2;
import com.aa.swipe.databinding.ProfileCardBinding;
import com.aa.swipe.databinding.SurveyInterstitialBinding2;
import com.aa.swipe.databinding.SwipeProfileBinding;
import com.aa.swipe.databinding.NavSwipeBinding;
import com.aa.swipe.databinding.SingleRadioSettingBinding;
import com.aa.swipe.databinding.ActivityPeopleYouMissedBinding;
import com.aa.swipe.databinding.AvatarNewBinding;
import com.aa.swipe.databinding.FragmentEliteInterstitialSw300dpBinding;
import com.aa.swipe.databinding.ItemBrandSurveyOptionBinding;
import com.aa.swipe.databinding.ItemSwlyBinding;
import com.aa.swipe.databinding.SurveyMediumDialogBinding;
import com.aa.swipe.databinding.FragmentBrandSurveyBinding;
import com.aa.swipe.databinding.FragmentEliteInterstitialSw400dpBinding;
import com.aa.swipe.databinding.NavItemEvveTraMeRedesignBinding;
import com.aa.swipe.databinding.ViewStreaksRewardsToastBinding;
import com.aa.swipe.databinding.ActivityPhotoCropV2Binding;
import com.aa.swipe.databinding.AvatarNewConversationBinding2;
import com.aa.swipe.databinding.ItemConversationBinding;
import com.aa.swipe.databinding.ItemSwlyCarouselRecapBinding;
import com.aa.swipe.databinding.SwipeUpsellAdBinding;
import com.aa.swipe.databinding.FragmentCaptureAboutMeBinding;
import com.aa.swipe.databinding.FragmentFilterInterstitialBinding;
import com.aa.swipe.databinding.NavSwipeBinding2;
import com.aa.swipe.databinding.StreaksToastBinding2;
import com.aa.swipe.databinding.RecyclerToolbarBinding;
import com.aa.swipe.databinding.SwlyListItemBinding;
import com.aa.swipe.databinding.ThreeTextBinding;
import com.aa.swipe.databinding.NavItemEvveTraNewW480dpBinding;
import com.aa.swipe.databinding.SwlyAlcSwiperInterstitialBinding;
import com.aa.swipe.databinding.FragmentCaptureBirthdayBinding;
import com.aa.swipe.databinding.FragmentHeightRangeSliderAttributeBinding;
import com.aa.swipe.databinding.ItemSwlyFiltersCategoryBinding;
import com.aa.swipe.databinding.ViewStrictlyNecessaryConsentBinding;
import com.aa.swipe.databinding.ActivityPortalsBinding;
import com.aa.swipe.databinding.BottomSheetReplaceDeletePromptBinding;
import com.aa.swipe.databinding.ItemDordaRiaBinding2;
import com.aa.swipe.databinding.NavSwipeBinding3;
import com.aa.swipe.databinding.CategoriesBinding;
import com.aa.swipe.databinding.CaptureDordaRiaBinding;
import com.aa.swipe.databinding.SliderSettingBinding;
import com.aa.swipe.databinding.ItemSwlyFiltersGlobalBinding;
import com.aa.swipe.databinding.ViewSwiperToggleBinding;
import com.aa.swipe.databinding.ActivityPushNotificationSettingsBinding;
import com.aa.swipe.databinding.BottomSheetWrittenPromptBinding;
import com.aa.swipe.databinding.ItemDordaRiaCategoryBinding;
import com.aa.swipe.databinding.SpotlightBadgeBinding;
import com.aa.swipe.databinding.ProfileCardBinding2;
import com.aa.swipe.databinding.CaptureDatingBinding;
import com.aa.swipe.databinding.InterstitialBinding;
import com.aa.swipe.databinding.ItemUserBioBinding;
import com.aa.swipe.databinding.ViewSwiperToggleItemBinding;
import com.aa.swipe.databinding.ActivityRecordPromptAnswerBinding;
import com.aa.swipe.databinding.ProgressDotBinding;
import com.aa.swipe.databinding.GuidelineCardBinding;
import com.aa.swipe.databinding.NavSwipeBinding4;
import com.aa.swipe.databinding.ConnectionsItemBinding;
import com.aa.swipe.databinding.FragmentCaptureEducationBinding;
import com.aa.swipe.databinding.FragmentNoteRateCardBinding;
import com.aa.swipe.databinding.ItemUserBioWithAttributesBinding;
import com.aa.swipe.databinding.ViewSwiperToggleRootBinding;
import com.aa.swipe.databinding.BubbleLabelBinding;
import com.aa.swipe.databinding.LaunchImageBinding;
import com.aa.swipe.databinding.NavSwlyBinding;
import com.aa.swipe.databinding.TopLikesBinding;
import com.aa.swipe.databinding.HeaderRowBinding;
import com.aa.swipe.databinding.FragmentCaptureEmailBinding;
import com.aa.swipe.databinding.FragmentPopularLikesBinding;
import com.aa.swipe.databinding.ItemUserEssayBinding;
import com.aa.swipe.databinding.ViewSwiperToggleSelectedBinding;
import com.aa.swipe.databinding.CaptureNotificationLayoutBinding;
import com.aa.swipe.databinding.ItemLottieStreaksToastBinding2;
import com.aa.swipe.databinding.NewSwipeAdBinding;
import com.aa.swipe.databinding.ToolbarBinding2;
import com.aa.swipe.databinding.ActivitySeeWhoLikedYouBinding;
import com.aa.swipe.databinding.FragmentCaptureFriendshipBinding;
import com.aa.swipe.databinding.FragmentRecordPromptsBottomSheetBinding;
import com.aa.swipe.databinding.ItemUserFullScreenPhotoBinding;
import com.aa.swipe.databinding.ViewToggleDatingTurnOnBinding;
import com.aa.swipe.databinding.ButtonBarBinding;
import com.aa.swipe.databinding.ConversationMessageBinding;
import com.aa.swipe.databinding.SpotlightMessageBinding;
import com.aa.swipe.databinding.NativeAdBinding;
import com.aa.swipe.databinding.SelectPromptBinding2;
import com.aa.swipe.databinding.FragmentCaptureGenderBinding;
import com.aa.swipe.databinding.RegisterUserBinding;
import com.aa.swipe.databinding.FullScreenPhotoBinding;
import com.aa.swipe.databinding.ConsentPartnerItemBinding;
import com.aa.swipe.databinding.ItemNewConnectionBinding;
import com.aa.swipe.databinding.NotesConnectionsButtonBinding;
import com.aa.swipe.databinding.UnifiedNativeViewUpsellAdBinding;
import com.aa.swipe.databinding.ActivitySendNoteBinding;
import com.aa.swipe.databinding.FragmentCapturePronounsBinding;
import com.aa.swipe.databinding.FragmentReportDialogBinding;
import com.aa.swipe.databinding.ItemUserPhotoPagerBinding;
import com.aa.swipe.databinding.ViewUserImageBinding;
import com.aa.swipe.databinding.ActivitySendNoteEditModeBinding;
import com.aa.swipe.databinding.ContentCaptureGenderBinding;
import com.aa.swipe.databinding.ItemNotePackageBinding;
import com.aa.swipe.databinding.EditUserPhotosBindingImpl;
import com.aa.swipe.databinding.VideoControlsBindingImpl;
import com.aa.swipe.databinding.ContactUsBindingImpl;
import com.aa.swipe.databinding.CaptureRelationshipBinding;
import com.aa.swipe.databinding.SwlyMembersBinding;
import com.aa.swipe.databinding.ItemUserProfileAttributesBinding;
import com.aa.swipe.databinding.ViewUserProfileAttributeResponseBinding;
import com.aa.swipe.databinding.SettingsFragmentBinding;
import com.aa.swipe.databinding.ContentRtnShadeBinding;
import com.aa.swipe.databinding.ItemNotesAvailableBinding;
import com.aa.swipe.databinding.ThumbnailLikesBinding;
import com.aa.swipe.databinding.ConsentCategoryBinding;
import com.aa.swipe.databinding.FragmentCaptureSeekingBinding;
import com.aa.swipe.databinding.FragmentShowMyProfileBinding;
import com.aa.swipe.databinding.ItemUserProfileAttributesLayoutTwoBinding;
import com.aa.swipe.databinding.ViewVideoAdBinding;
import com.aa.swipe.databinding.ActivitySigninBinding;
import com.aa.swipe.databinding.ContextMenuItemAlcBinding;
import com.aa.swipe.databinding.ItemNotificationToggleBinding;
import com.aa.swipe.databinding.PortalsFullDialogBinding;
import com.aa.swipe.databinding.ViewConsentPartnerBinding;
import com.aa.swipe.databinding.ActivityCaptureSelfieBinding;
import com.aa.swipe.databinding.FragmentCapturedenominationsBinding;
import com.aa.swipe.databinding.StickerBottomSheetDialogBinding;
import com.aa.swipe.databinding.SwiperCardBinding;
import com.aa.swipe.databinding.FeatureFlagItemBinding;
import com.aa.swipe.databinding.SwiperBinding2;
import com.aa.swipe.databinding.ContextualBoostBinding;
import com.aa.swipe.databinding.ItemOptionBinding2;
import com.aa.swipe.databinding.ConsentCategoryItemBinding;
import com.aa.swipe.databinding.ConsentSettingsBinding;
import com.aa.swipe.databinding.CaptureLocationBinding2;
import com.aa.swipe.databinding.StickerInterstitialBinding2;
import com.aa.swipe.databinding.ReactionPromptBinding;
import com.aa.swipe.databinding.PowerBoostSwiperCardBinding2;
import com.aa.swipe.databinding.CheckmarkItemBinding;
import com.aa.swipe.databinding.ActivitySliderAttributeBinding;
import com.aa.swipe.databinding.ContextMenuItemSettingsBinding;
import com.aa.swipe.databinding.ItemPortalsBinding;
import com.aa.swipe.databinding.ActivityConversationBindingImpl;
import com.aa.swipe.databinding.CapturePhotoBinding2;
import com.aa.swipe.databinding.FragmentStickerSearchBottomSheetBinding;
import com.aa.swipe.databinding.ItemUserTextPromptLayoutTwoBinding;
import com.aa.swipe.databinding.ProfileHeaderBinding;
import com.aa.swipe.databinding.ViewLookingForAttributeBinding;
import com.aa.swipe.databinding.StickerDetailsBinding2;
import com.aa.swipe.databinding.CaptureBirthdayBinding3;
import com.aa.swipe.databinding.LastCardBinding;
import com.aa.swipe.databinding.OnboardingLoadingBinding;
import com.aa.swipe.databinding.OnboardingLifestyleBindingImpl;
import com.aa.swipe.databinding.CaptureRootsBinding2;
import com.aa.swipe.databinding.FragmentSuggestedForYouBinding;
import com.aa.swipe.databinding.ItemUserVoicePromptBinding;
import com.aa.swipe.databinding.SignInFragmentBinding;
import com.aa.swipe.databinding.ConnectionsItemBinding2;
import com.aa.swipe.databinding.ActivityStickerSearchBinding;
import com.aa.swipe.databinding.DateMmddyyyyBinding;
import com.aa.swipe.databinding.ItemPymProfileBinding2;
import com.aa.swipe.databinding.ConnectionsFragmentBinding;
import com.aa.swipe.databinding.SurveyInterstitialBinding4;
import com.aa.swipe.databinding.ProfileCardBinding3;
import com.aa.swipe.databinding.ProfileAttributeBinding2;
import com.aa.swipe.databinding.SwlyCarouselBinding;
import com.aa.swipe.databinding.DeveloperSettingsBinding;
import com.aa.swipe.databinding.ReportBlockBinding2;
import com.aa.swipe.databinding.EditProfileVoicePromptBinding;
import com.aa.swipe.databinding.ActivityEmailNotificationsSettingsBinding;
import com.aa.swipe.databinding.FragmentConsentCategoryDetailsBinding;
import com.aa.swipe.databinding.SwiperLayoutBindingImpl;
import com.aa.swipe.databinding.LocationPromptBinding;
import com.aa.swipe.databinding.CategoryLabelBindingImpl;
import com.aa.swipe.databinding.PhotoPagerBindingImpl;
import com.aa.swipe.databinding.SelfieVerificationStatusBindingImpl;
import com.aa.swipe.databinding.SwiperReportBlockBindingImpl;
import com.aa.swipe.databinding.EditProfileWrittenPromptsBinding;
import com.aa.swipe.databinding.PartnerConsentBinding2;
import com.aa.swipe.databinding.LikeUpgradeModalBinding;
import com.aa.swipe.databinding.NavConnectionsBinding;
import com.aa.swipe.databinding.ProfileFilterSettingBinding;
import com.aa.swipe.databinding.GemMatchBindingImpl;
import com.aa.swipe.databinding.UsdIntroBindingImpl;
import com.aa.swipe.databinding.SelfieInterstitialBindingImpl;
import com.aa.swipe.databinding.ItemSelectPromptBinding;
import com.aa.swipe.databinding.SettingsRatecardButtonsDefaultBinding;
import com.aa.swipe.databinding.ConsentPromptBinding;
import com.aa.swipe.databinding.SwlyAlcInterstitialBinding2;
import com.aa.swipe.databinding.NavBinding;
import com.aa.swipe.databinding.SettingsUpsellBindingImpl;
import com.aa.swipe.databinding.RateLimitCardBindingImpl;
import com.aa.swipe.databinding.ActivityGemMatchEditModeBinding;
import com.aa.swipe.databinding.ActivityWritePromptAnswerBinding;
import com.aa.swipe.databinding.DistanceToastInterrupterBinding;
import com.aa.swipe.databinding.ItemStickerCardBinding;
import com.aa.swipe.databinding.SettingsRatecardButtonsSw360dpBinding;
import com.aa.swipe.databinding.ConsentSettingsBinding3;
import com.aa.swipe.databinding.SwlyFiltersBinding;
import com.aa.swipe.databinding.NavigationBinding;
import com.aa.swipe.databinding.SeekingSettingsBinding2;
import com.aa.swipe.databinding.ToolbarLayoutBinding;
import com.aa.swipe.databinding.AdContainerBinding2;
import com.aa.swipe.databinding.CurrentInterestBinding;
import com.aa.swipe.databinding.StickerCategoryBinding2;
import com.aa.swipe.databinding.SettingsProfileVisibilityBinding;
import com.aa.swipe.databinding.EditCurrentInterestBinding;
import com.aa.swipe.databinding.CurrentInterestListBinding;
import com.aa.swipe.databinding.SwlyPopupBinding;
import com.aa.swipe.databinding.NavItemBinding;
import com.aa.swipe.databinding.ViewSelfieGetVerifiedBinding;
import com.aa.swipe.databinding.NavBarBinding4;
import com.aa.swipe.databinding.SingleImageBinding;
import com.aa.swipe.databinding.EditCurrentInterestBinding2;
import com.aa.swipe.databinding.ItemStickerProfileBinding;
import com.aa.swipe.databinding.SpotlightMessageViewBinding;

import com.aa.swipe.databinding.ActivityBlkVoiceFeedbackBindingImpl;
import com.aa.swipe.databinding.ActivityGameQuestionsBindingImpl;
import com.aa.swipe.databinding.ActivityOnboardingBindingImpl;
import com.aa.swipe.databinding.ActivityVotingQuestionsBindingImpl;
import com.aa.swipe.databinding.AutoRenewalLanguageBinding;
import com.aa.swipe.databinding.BoostActionBindingBaseImpl;
import com.aa.swipe.databinding.ConnectionHeaderBinding;
import com.aa.swipe.databinding.CovidChoicesBindingImpl;
import com.aa.swipe.databinding.DeleteReplaceInterestBindingImpl;
import com.aa.swipe.databinding.EventsNavItemBinding;
import com.aa.swipe.databinding.FragmentBlkVoiceOptInBindingImpl;
import com.aa.swipe.databinding.FragmentCaptureNameBinding;
import com.aa.swipe.databinding.FragmentCapturephotoBinding;
import com.aa.swipe.databinding.FragmentCovidInterstitialBindingImpl;
import com.aa.swipe.databinding.FragmentExperienceOptInBindingImpl;
import com.aa.swipe.databinding.GameInterstitialBindingImpl;
import com.aa.swipe.databinding.ItemTragosGameQuestionBindingImpl;
import com.aa.swipe.databinding.ItemVotingQuestionPromptBindingImpl;
import com.aa.swipe.databinding.NavItemProfileBinding;
import com.aa.swipe.databinding.ReplaceVoicePromptBindingImpl;
import com.aa.swipe.databinding.SwipePromptBindingImpl;
import com.aa.swipe.databinding.VotingGameInterstitialBindingImpl;
import com.aa.swipe.databinding.VotingGameJumpPageBindingImpl;
import com.aa.swipe.databinding.VotingGameWebBindingImpl;
import com.aa.swipe.databinding.LiveStreamContainerBinding;
import com.aa.swipe.databinding.LiveStreamOnboardingPageFourBinding;
import com.aa.swipe.databinding.LiveStreamOnboardingPageOneBinding;
import com.aa.swipe.databinding.LiveStreamOnboardingPageThreeBinding;
import com.aa.swipe.databinding.LiveStreamOnboardingPageTwoBinding;
import com.aa.swipe.databinding.LiveStreamOnboardingStateBinding;
import com.aa.swipe.databinding.LiveStreamTosFragmentLayoutBinding;
import com.aa.swipe.databinding.LiveStreamTosStateBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The local ids are the LAYOUT_ constants below. A local id's numeric value decides which helper
 * handles it, through (id - 1) / 50; where the constant is declared does not matter. A new layout
 * needs four things: a positive number no other constant uses, a put in INTERNAL_LAYOUT_ID_LOOKUP,
 * a case in the helper whose range covers that number, and usually a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for a layout it does not
   * hold, and getDataBinder reads 0 as not handled here. A layout given 0 could never be bound.
   */
  private static final int LAYOUT_ACTIVITYBLOCKED = 1;

  /**
   * Like activity_blocked, this id is below 51, so (2 - 1) / 50 = 0 and
   * getDataBinderForLayouts1To50 holds its case.
   */
  private static final int LAYOUT_ACTIVITYBOOSTBOTTOMSHEETSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYCAPTURESELFIE = 3;

  private static final int LAYOUT_ACTIVITYCONSENTSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 5;

  private static final int LAYOUT_ACTIVITYCREATEUSER = 6;

  private static final int LAYOUT_ACTIVITYEDITUSER = 7;

  private static final int LAYOUT_ACTIVITYEMAILNOTIFICATIONSSETTINGS = 8;

  private static final int LAYOUT_ACTIVITYGEMMATCH = 9;

  private static final int LAYOUT_ACTIVITYGEMMATCHEDITMODE = 10;

  private static final int LAYOUT_ACTIVITYGENERICPICKER = 11;

  /**
   * activity_main is local id 12. Its binding class, NavBarBinding4, is named after neither the
   * layout nor this constant.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMATCH = 13;

  private static final int LAYOUT_ACTIVITYMEMBERSHIPDETAILS = 14;

  private static final int LAYOUT_ACTIVITYNOTESINTRO = 15;

  private static final int LAYOUT_ACTIVITYPEOPLEYOUMISSED = 16;

  private static final int LAYOUT_ACTIVITYPHOTOCROPV2 = 17;

  private static final int LAYOUT_ACTIVITYPHOTOPICKER = 18;

  private static final int LAYOUT_ACTIVITYPORTALS = 19;

  private static final int LAYOUT_ACTIVITYPUSHNOTIFICATIONSETTINGS = 20;

  private static final int LAYOUT_ACTIVITYRECORDPROMPTANSWER = 21;

  /**
   * The name keeps the layout's own spelling, activity_rso. Searching for the constant by the
   * layout name with underscores removed finds it.
   */
  private static final int LAYOUT_ACTIVITYRSO = 22;

  private static final int LAYOUT_ACTIVITYSEEWHOLIKEDYOU = 23;

  private static final int LAYOUT_ACTIVITYSELECTPROMPT = 24;

  private static final int LAYOUT_ACTIVITYSENDNOTE = 25;

  private static final int LAYOUT_ACTIVITYSENDNOTEEDITMODE = 26;

  private static final int LAYOUT_ACTIVITYSETTINGS = 27;

  private static final int LAYOUT_ACTIVITYSIGNIN = 28;

  private static final int LAYOUT_ACTIVITYSINGLEUSER = 29;

  private static final int LAYOUT_ACTIVITYSLIDERATTRIBUTE = 30;

  private static final int LAYOUT_ACTIVITYSTICKERDETAILS = 31;

  private static final int LAYOUT_ACTIVITYSTICKERSEARCH = 32;

  private static final int LAYOUT_ACTIVITYSWLYCAROUSEL = 33;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 34;

  private static final int LAYOUT_ACTIVITYUSDINTRO = 35;

  private static final int LAYOUT_ACTIVITYWRITEPROMPTANSWER = 36;

  /**
   * From 37 to 50 the ids cover the ad, auth, avatar, bottom sheet and capture layouts, still
   * inside block 0.
   */
  private static final int LAYOUT_ADMANAGERADVIEW = 37;

  private static final int LAYOUT_AUTHLOGOINCLUDE = 38;

  private static final int LAYOUT_AUTHSMSCODE = 39;

  private static final int LAYOUT_AUTHSMSPHONE = 40;

  private static final int LAYOUT_AUTHVERIFYINGINCLUDE = 41;

  private static final int LAYOUT_AVATARNEW = 42;

  private static final int LAYOUT_AVATARNEWCONVERSATION = 43;

  /**
   * The constant copies the layout name bottom_sheet_replace_delete_interets letter for letter.
   * Tag strings and R.layout references must use the same spelling.
   */
  private static final int LAYOUT_BOTTOMSHEETREPLACEDELETEINTERETS = 44;

  private static final int LAYOUT_BOTTOMSHEETREPLACEDELETEPROMPT = 45;

  private static final int LAYOUT_BOTTOMSHEETWRITTENPROMPT = 46;

  private static final int LAYOUT_BRANDSURVEYLOADING = 47;

  private static final int LAYOUT_BUBBLELABEL = 48;

  private static final int LAYOUT_CAPTURENOTIFICATIONLAYOUT = 49;

  /**
   * 50 is the last id of block 0. (50 - 1) / 50 = 0, so carousel_gamepad is still handled by
   * getDataBinderForLayouts1To50.
   */
  private static final int LAYOUT_CAROUSELGAMEPAD = 50;

  /**
   * 51 starts block 1. (51 - 1) / 50 = 1, so ids from here to 100 go to
   * getDataBinderForLayouts51To100.
   */
  private static final int LAYOUT_CONSENTPARTNERDETAILSITEM = 51;

  /**
   * content_capture_gender is the only layout with a case in the View[] overload of getDataBinder
   * as well as in the single-view helper.
   */
  private static final int LAYOUT_CONTENTCAPTUREGENDER = 52;

  private static final int LAYOUT_CONTENTRTNSHADE = 53;

  private static final int LAYOUT_CONTEXTMENUITEMALC = 54;

  private static final int LAYOUT_CONTEXTMENUITEMBOOST = 55;

  private static final int LAYOUT_CONTEXTMENUITEMSETTINGS = 56;

  private static final int LAYOUT_DATEDDMMYYYY = 57;

  private static final int LAYOUT_DATEMMDDYYYY = 58;

  private static final int LAYOUT_DIALOGDEVSETTINGS = 59;

  private static final int LAYOUT_DIALOGSELFIEVERIFICATIONFAILED = 60;

  private static final int LAYOUT_DIALOGSELFIEVERIFICATIONINTERSTITIAL = 61;

  private static final int LAYOUT_DISTANCETOASTINTERRUPTER = 62;

  /**
   * edit_current_interests has four accepted tags: plain, sw300dp, sw360dp and sw400dp. All four
   * share this one local id, and each builds a different binding class.
   */
  private static final int LAYOUT_EDITCURRENTINTERESTS = 63;

  private static final int LAYOUT_FRAGMENTAREYOUSURE = 64;

  private static final int LAYOUT_FRAGMENTBOOSTACTIVEDIALOGFRAGMENT = 65;

  /**
   * 66 and the later 238 are separate layouts, but both cases construct
   * BoostActionBindingBaseImpl.
   */
  private static final int LAYOUT_FRAGMENTBOOSTSUMMARYDIALOGFRAGMENT = 66;

  private static final int LAYOUT_FRAGMENTBRANDSURVEY = 67;

  private static final int LAYOUT_FRAGMENTCAPTUREABOUTME = 68;

  private static final int LAYOUT_FRAGMENTCAPTUREBIRTHDAY = 69;

  private static final int LAYOUT_FRAGMENTCAPTURECURRENTLYINTO = 70;

  private static final int LAYOUT_FRAGMENTCAPTUREDATING = 71;

  /**
   * Declared between 71 and 72 but valued 79. Only the value counts: (79 - 1) / 50 = 1, so the
   * case for fragment_capturedenominations belongs in getDataBinderForLayouts51To100.
   */
  private static final int LAYOUT_FRAGMENTCAPTUREDENOMINATIONS = 79;

  private static final int LAYOUT_FRAGMENTCAPTUREEDUCATION = 72;

  private static final int LAYOUT_FRAGMENTCAPTUREEMAIL = 73;

  private static final int LAYOUT_FRAGMENTCAPTUREFRIENDSHIP = 74;

  private static final int LAYOUT_FRAGMENTCAPTUREGENDER = 75;

  /**
   * 80 and 81 continue after 79 in value, even though they are written among the 75 to 78
   * constants.
   */
  private static final int LAYOUT_FRAGMENTCAPTURELOCATION = 80;

  private static final int LAYOUT_FRAGMENTCAPTUREPHOTOV2 = 81;

  /**
   * 76 to 78 resume the run that 79 to 81 broke in these declarations. Each number still appears
   * only once.
   */
  private static final int LAYOUT_FRAGMENTCAPTUREPRONOUNS = 76;

  private static final int LAYOUT_FRAGMENTCAPTURERELATIONSHIP = 77;

  private static final int LAYOUT_FRAGMENTCAPTURESEEKING = 78;

  /**
   * 82 follows 81, so all the fragment_capture ids lie between 68 and 82, inside block 1.
   */
  private static final int LAYOUT_FRAGMENTCAPTUREROOTS = 82;

  private static final int LAYOUT_FRAGMENTCONNECTIONS = 83;

  private static final int LAYOUT_FRAGMENTCONSENTCATEGORYDETAILS = 84;

  private static final int LAYOUT_FRAGMENTCONSENTPARTNERDETAILS = 85;

  private static final int LAYOUT_FRAGMENTCONSENTPROMPT = 86;

  private static final int LAYOUT_FRAGMENTCONSENTSETTINGS = 87;

  private static final int LAYOUT_FRAGMENTCOUNTRYCODE = 88;

  private static final int LAYOUT_FRAGMENTCURRENTLYINTOBOTTOMSHEET = 89;

  private static final int LAYOUT_FRAGMENTDATINGINTENT = 90;

  private static final int LAYOUT_FRAGMENTDISTANCEINTERRUPTER = 91;

  /**
   * fragment_elite_interstitial has three accepted tags (sw400dp, plain, sw300dp) under this
   * single id.
   */
  private static final int LAYOUT_FRAGMENTELITEINTERSTITIAL = 92;

  private static final int LAYOUT_FRAGMENTFILTERINTERSTITIAL = 93;

  private static final int LAYOUT_FRAGMENTHEIGHTRANGESLIDERATTRIBUTE = 94;

  private static final int LAYOUT_FRAGMENTHEIGHTSLIDERATTRIBUTE = 95;

  private static final int LAYOUT_FRAGMENTINTERSTITIAL = 96;

  private static final int LAYOUT_FRAGMENTNOTERATECARD = 97;

  private static final int LAYOUT_FRAGMENTPOPULARLIKES = 98;

  private static final int LAYOUT_FRAGMENTRECORDPROMPTSBOTTOMSHEET = 99;

  /**
   * 100 is the top of block 1. (100 - 1) / 50 = 1, so fragment_register_user stays in
   * getDataBinderForLayouts51To100.
   */
  private static final int LAYOUT_FRAGMENTREGISTERUSER = 100;

  /**
   * 101 starts block 2. (101 - 1) / 50 = 2, which selects getDataBinderForLayouts101To150.
   */
  private static final int LAYOUT_FRAGMENTREPORTDIALOG = 101;

  private static final int LAYOUT_FRAGMENTSEEWHOLIKEDYOU = 102;

  private static final int LAYOUT_FRAGMENTSHOWMYPROFILE = 103;

  private static final int LAYOUT_FRAGMENTSTICKERDETAILSBOTTOMSHEET = 104;

  private static final int LAYOUT_FRAGMENTSTICKERINTERSTITIAL = 105;

  private static final int LAYOUT_FRAGMENTSTICKERSEARCHBOTTOMSHEET = 106;

  private static final int LAYOUT_FRAGMENTSUGGESTEDFORYOU = 107;

  private static final int LAYOUT_FRAGMENTSURVEYINTERSTITIAL = 108;

  private static final int LAYOUT_FRAGMENTSWIPER = 109;

  private static final int LAYOUT_FRAGMENTSWIPERLIKEUPGRADEMODAL = 110;

  private static final int LAYOUT_FRAGMENTSWLYALC = 111;

  private static final int LAYOUT_FRAGMENTSWLYGLOBALFILTER = 112;

  private static final int LAYOUT_FRAGMENTSWLYPOPUP = 113;

  private static final int LAYOUT_FRAGMENTUPDATETERMS = 114;

  private static final int LAYOUT_ITEMBACKTOTOP = 115;

  private static final int LAYOUT_ITEMBACKTOTOPLAYOUTTWO = 116;

  private static final int LAYOUT_ITEMBRANDSURVEYOPTION = 117;

  private static final int LAYOUT_ITEMCONVERSATION = 118;

  private static final int LAYOUT_ITEMCOUNTRYCODE = 119;

  private static final int LAYOUT_ITEMCURRENTLYINTO = 120;

  private static final int LAYOUT_ITEMCURRENTLYINTOCATEGORY = 121;

  private static final int LAYOUT_ITEMCURRENTLYINTOSWIPER = 122;

  private static final int LAYOUT_ITEMLAUNCHMEDIA = 123;

  private static final int LAYOUT_ITEMLOTTIESTREAKSTOAST = 124;

  private static final int LAYOUT_ITEMMESSAGE = 125;

  private static final int LAYOUT_ITEMNEWCONNECTION = 126;

  private static final int LAYOUT_ITEMNOTEPACKAGE = 127;

  private static final int LAYOUT_ITEMNOTESAVAILABLE = 128;

  private static final int LAYOUT_ITEMNOTIFICATIONTOGGLE = 129;

  private static final int LAYOUT_ITEMOPTION = 130;

  private static final int LAYOUT_ITEMPORTALS = 131;

  private static final int LAYOUT_ITEMPORTALSLASTCARD = 132;

  private static final int LAYOUT_ITEMPYMPROFILE = 133;

  private static final int LAYOUT_ITEMREPORTBLOCK = 134;

  private static final int LAYOUT_ITEMREPORTBLOCKLAYOUTTWO = 135;

  private static final int LAYOUT_ITEMSELECTPROMPT = 136;

  private static final int LAYOUT_ITEMSTICKERCARD = 137;

  private static final int LAYOUT_ITEMSTICKERCATEGORY = 138;

  private static final int LAYOUT_ITEMSTICKERPROFILE = 139;

  private static final int LAYOUT_ITEMSTREAKSTOAST = 140;

  private static final int LAYOUT_ITEMSUGGESTEDFORYOU = 141;

  private static final int LAYOUT_ITEMSWLY = 142;

  private static final int LAYOUT_ITEMSWLYAD = 143;

  private static final int LAYOUT_ITEMSWLYCAROUSELRECAP = 144;

  private static final int LAYOUT_ITEMSWLYFILTERSCATEGORY = 145;

  private static final int LAYOUT_ITEMSWLYFILTERSGLOBAL = 146;

  private static final int LAYOUT_ITEMUSERBIO = 147;

  private static final int LAYOUT_ITEMUSERBIOWITHATTRIBUTES = 148;

  private static final int LAYOUT_ITEMUSERESSAY = 149;

  /**
   * 150 closes block 2. (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMUSERFULLSCREENPHOTO = 150;

  /**
   * 151 starts block 3. (151 - 1) / 50 = 3, which selects getDataBinderForLayouts151To200.
   */
  private static final int LAYOUT_ITEMUSERPHOTOITEM = 151;

  private static final int LAYOUT_ITEMUSERPHOTOPAGER = 152;

  private static final int LAYOUT_ITEMUSERPROFILEATTRIBUTES = 153;

  private static final int LAYOUT_ITEMUSERPROFILEATTRIBUTESLAYOUTTWO = 154;

  private static final int LAYOUT_ITEMUSERSWIPERVIEW = 155;

  private static final int LAYOUT_ITEMUSERTEXTPROMPT = 156;

  private static final int LAYOUT_ITEMUSERTEXTPROMPTLAYOUTTWO = 157;

  private static final int LAYOUT_ITEMUSERVOICEPROMPT = 158;

  private static final int LAYOUT_ITEMYOUCHOSEN = 159;

  private static final int LAYOUT_LOCATIONPROMPT = 160;

  private static final int LAYOUT_NAVITEMCONNECTION = 161;

  private static final int LAYOUT_NAVITEMCONNECTION2 = 162;

  private static final int LAYOUT_NAVITEMCONNECTIONDOT = 163;

  private static final int LAYOUT_NAVITEMDISCOVERYPHASE1 = 164;

  private static final int LAYOUT_NAVITEMEVENTS = 165;

  private static final int LAYOUT_NAVITEMPROFILEAVATAR = 166;

  private static final int LAYOUT_NAVITEMPROFILEAVATAR2 = 167;

  private static final int LAYOUT_NAVITEMSOCIALPLAYBOOK = 168;

  private static final int LAYOUT_NAVITEMSOCIALPLAYBOOKMEREDESIGN = 169;

  /**
   * nav_item_social_playbook_new is accepted with a plain tag or a w480dp tag, and the two tags
   * build different classes.
   */
  private static final int LAYOUT_NAVITEMSOCIALPLAYBOOKNEW = 170;

  private static final int LAYOUT_NAVITEMSTANDOUTS = 171;

  private static final int LAYOUT_NAVITEMSTANDOUTS2 = 172;

  private static final int LAYOUT_NAVITEMSWIPER = 173;

  private static final int LAYOUT_NAVITEMSWLY = 174;

  private static final int LAYOUT_NEWSWIPEAD = 175;

  /**
   * Declared before 176 but valued 177. Both values fall in block 3, so the only requirement is
   * that they stay distinct.
   */
  private static final int LAYOUT_NOTESCONNECTIONSBUTTON = 177;

  private static final int LAYOUT_NOTESWIPERMESSAGE = 176;

  private static final int LAYOUT_PHOTOEDIT = 178;

  private static final int LAYOUT_POPULARLIKESCLUSTERVIEW = 179;

  private static final int LAYOUT_PORTALSFULLDIALOG = 180;

  private static final int LAYOUT_POWERBOOSTSWIPERCARDLAYOUT = 181;

  private static final int LAYOUT_PROFILEHEADER = 182;

  private static final int LAYOUT_SCENESIGNINEND = 183;

  private static final int LAYOUT_SELECTPROMPTVOICE = 184;

  private static final int LAYOUT_SELECTPROMPTWRITTEN = 185;

  /**
   * settings_ratecard_buttons accepts sw360dp, sw300dp and plain tags, each built by a different
   * class, under this one id.
   */
  private static final int LAYOUT_SETTINGSRATECARDBUTTONS = 186;

  private static final int LAYOUT_SETTINGSVISIBILITYITEM = 187;

  private static final int LAYOUT_SPOTLIGHTMESSAGEVIEW = 188;

  private static final int LAYOUT_SUPERLIKEINDICATOR = 189;

  private static final int LAYOUT_SURVEYFULLDIALOG = 190;

  private static final int LAYOUT_SURVEYFULLSWIPERIMAGE = 191;

  private static final int LAYOUT_SURVEYMEDIUMDIALOG = 192;

  private static final int LAYOUT_SWIPEUPSELLAD = 193;

  private static final int LAYOUT_SWLYALCSWIPERINTERSTITIAL = 194;

  private static final int LAYOUT_SWLYCATEGORIES = 195;

  /**
   * 197 is declared before 196. The switch in getDataBinderForLayouts151To200 lists 196 first, and
   * neither order has any effect.
   */
  private static final int LAYOUT_SWLYCONNECTIONSBUTTON = 197;

  private static final int LAYOUT_SWLYCONNECTIONSHADE = 196;

  private static final int LAYOUT_SWLYPOPUPCLUSTERVIEW = 198;

  private static final int LAYOUT_TOOLBAR = 199;

  /**
   * 200 closes block 3. (200 - 1) / 50 = 3, so unified_native_view stays in
   * getDataBinderForLayouts151To200.
   */
  private static final int LAYOUT_UNIFIEDNATIVEVIEW = 200;

  /**
   * 201 starts block 4. (201 - 1) / 50 = 4, which selects getDataBinderForLayouts201To231.
   */
  private static final int LAYOUT_UNIFIEDNATIVEVIEWUPSELLAD = 201;

  private static final int LAYOUT_VIEWADVIDEOCONTROLS = 202;

  private static final int LAYOUT_VIEWCONSENTCATEGORY = 203;

  private static final int LAYOUT_VIEWCONSENTPARTNER = 204;

  /**
   * The values jump from 205 here to 230 on the next constant. 206 to 229 are declared further
   * down, after the 300s.
   */
  private static final int LAYOUT_VIEWDONOTSELLCONSENT = 205;

  /**
   * The viewholder ids 230 and 231 sit in block 4, like 201 to 229.
   */
  private static final int LAYOUT_VIEWHOLDERFEATUREFLAGS = 230;

  private static final int LAYOUT_VIEWHOLDERGENERICPICKER = 231;

  /**
   * (232 - 1) / 50 = 4, so ids 232 to 250 also go to getDataBinderForLayouts201To231, whose switch
   * does hold their cases.
   */
  private static final int LAYOUT_ONBOARDINGLIFESTYLE = 232;

  private static final int LAYOUT_ACTIVITYBLKVOICEFEEDBACK = 233;

  private static final int LAYOUT_ACTIVITYGAMEQUESTIONS = 234;

  private static final int LAYOUT_ACTIVITYONBOARDING = 235;

  private static final int LAYOUT_ACTIVITYVOTINGQUESTIONS = 236;

  private static final int LAYOUT_AUTORENEWALLANGUAGE = 237;

  private static final int LAYOUT_BOOSTACTIONBINDINGBASE = 238;

  /**
   * connection_header, 239, is one of the ids from 232 to 250 whose cases follow the 201 to 231
   * cases in the block-4 helper.
   */
  private static final int LAYOUT_CONNECTIONHEADER = 239;

  private static final int LAYOUT_ACTIVITYCOVIDCHOICES = 240;

  private static final int LAYOUT_DELETEREPLACEINTEREST = 241;

  private static final int LAYOUT_EVENTSNAVITEM = 242;

  private static final int LAYOUT_FRAGMENTBLKVOICEOPTIN = 243;

  private static final int LAYOUT_FRAGMENTCAPTURENAME = 244;

  private static final int LAYOUT_FRAGMENTCAPTUREPHOTO = 245;

  private static final int LAYOUT_FRAGMENTCOVIDINTERSTITIAL = 246;

  private static final int LAYOUT_FRAGMENTEXPERIENCEOPTIN = 247;

  private static final int LAYOUT_ACTIVITYGAMEINTERSTITIAL = 248;

  private static final int LAYOUT_ITEMTRAGOSGAMEQUESTION = 249;

  /**
   * 250 is the last id of block 4. (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_ITEMVOTINGQUESTIONPROMPT = 250;

  /**
   * 251 starts block 5. (251 - 1) / 50 = 5, which selects getDataBinderForLayouts251To300, where
   * nav_item_profile's case is.
   */
  private static final int LAYOUT_NAVITEMPROFILE = 251;

  private static final int LAYOUT_REPLACEVOICEPROMPT = 252;

  private static final int LAYOUT_SWIPEPROMPT = 253;

  private static final int LAYOUT_ACTIVITYVOTINGGAMEINTERSTITIAL = 254;

  private static final int LAYOUT_ACTIVITYVOTINGGAMEJUMPPAGE = 255;

  private static final int LAYOUT_ACTIVITYVOTINGGAMEWEB = 256;

  /**
   * 257 to 264 are the live_stream layouts. Several of them are built by classes written with
   * their full package name in the helper.
   */
  private static final int LAYOUT_LIVESTREAMCONTAINER = 257;

  private static final int LAYOUT_LIVESTREAMONBOARDINGPAGEFOUR = 258;

  private static final int LAYOUT_LIVESTREAMONBOARDINGPAGEONE = 259;

  private static final int LAYOUT_LIVESTREAMONBOARDINGPAGETHREE = 260;

  private static final int LAYOUT_LIVESTREAMONBOARDINGPAGETWO = 261;

  private static final int LAYOUT_LIVESTREAMONBOARDINGSTATE = 262;

  private static final int LAYOUT_LIVESTREAMTOSFRAGMENTLAYOUT = 263;

  private static final int LAYOUT_LIVESTREAMTOSSTATE = 264;

  /**
   * 265 is put into INTERNAL_LAYOUT_ID_LOOKUP after 271 to 274. SparseIntArray keeps its keys
   * sorted itself, so the order of the puts has no effect.
   */
  private static final int LAYOUT_RTNNOTIFICATION = 265;

  private static final int LAYOUT_CATEGORYITEM = 266;

  private static final int LAYOUT_CONNECTIONAVATAR = 267;

  private static final int LAYOUT_CONVERSATIONITEM = 268;

  private static final int LAYOUT_USERINFO = 269;

  private static final int LAYOUT_FULLSCREENGEM = 270;

  /**
   * 271 to 274 belong to the stop-live and live stream intro layouts. All fall in block 5.
   */
  private static final int LAYOUT_ACTIVITYSTOPLIVE = 271;

  private static final int LAYOUT_STOPLIVEPERMANENTLYDIALOG = 272;

  private static final int LAYOUT_ACTIVITYSTOPLIVEFEEDBACK = 273;

  private static final int LAYOUT_LIVESTREAMINTRO = 274;

  private static final int LAYOUT_SCENEMESSAGES = 275;

  private static final int LAYOUT_SCENENOMESSAGES = 276;

  private static final int LAYOUT_NEWCONNECTIONITEM = 277;

  private static final int LAYOUT_USERBIO = 278;

  private static final int LAYOUT_NOTIFICATIONEMAIL = 279;

  private static final int LAYOUT_PUSHNOTIFICATIONS = 280;

  /**
   * 281 to 292 fill most of the rest of block 5. The neighbouring lines are not declared in value
   * order.
   */
  private static final int LAYOUT_CAPTUREGENDER = 281;
  /**
   * 282 is followed in the declarations by 285 and then 283. Only the values matter when the
   * helper index is chosen.
   */
  private static final int LAYOUT_NOTESRATECARD = 282;
  /**
   * user_thumb takes 285 although it is declared between 282 and 283. (285 - 1) / 50 = 5.
   */
  private static final int LAYOUT_USERTHUMB = 285;

  private static final int LAYOUT_PROMPTITEM = 283;

  private static final int LAYOUT_WRITEPROMPTANSWER = 284;

  /**
   * profile_setting_item, 286, and view_profile_attribute, 208, are two layouts built by the same
   * class, ProfileAttributeBinding2.
   */
  private static final int LAYOUT_PROFILESETTINGITEM = 286;

  private static final int LAYOUT_ITEMPROFILECATEGORY = 287;

  private static final int LAYOUT_VIEWPROFILESETTINGFOOTER = 288;

  private static final int LAYOUT_ACTIVITYUSER = 289;

  private static final int LAYOUT_NEWUSERLAYOUT = 290;

  private static final int LAYOUT_ACTIVITYUSERDETAILS = 291;

  /**
   * No constant here uses 293 to 295 or 298. 292 is followed by 299.
   */
  private static final int LAYOUT_VIEWUSER = 292;
  /**
   * (299 - 1) / 50 = 5, so sr_onboarding_screen_capture_seeking is handled by
   * getDataBinderForLayouts251To300.
   */
  private static final int LAYOUT_SRONBOARDINGSCREENCAPTURESEEKING = 299;

  /**
   * 300 is the top of block 5. (300 - 1) / 50 = 5, so capture_birthday is not routed to the 301
   * helper.
   */
  private static final int LAYOUT_CAPTUREBIRTHDAY = 300;

  /**
   * 321 is in block 6, since (321 - 1) / 50 = 6. Its case is in getDataBinderForLayouts301To350,
   * one of only two cases there.
   */
  private static final int LAYOUT_STICKER = 321;

  /**
   * 311 is also block 6, since (311 - 1) / 50 = 6. It is declared after 321, which does not
   * matter.
   */
  private static final int LAYOUT_NAVITEMPREFERENCES = 311;

  /**
   * 296 is declared among the 300s but falls in block 5, since (296 - 1) / 50 = 5.
   */
  private static final int LAYOUT_BRANDSURVEYRESPONSE = 296;

  /**
   * live_marquee_fragment_layout, 297, is put among the fragment entries of
   * INTERNAL_LAYOUT_ID_LOOKUP, but its case is in getDataBinderForLayouts251To300.
   */
  private static final int LAYOUT_LIVEMARQUEEFRAGMENTLAYOUT = 297;

  /**
   * 206 to 229 fill the gap between 205 and 230. (206 - 1) / 50 = 4, so their cases are in
   * getDataBinderForLayouts201To231 even though they are declared after the 300s.
   */
  private static final int LAYOUT_VIEWLOOKINGFORATTRIBUTE = 206;

  private static final int LAYOUT_VIEWPRIORITYLIKESAD = 207;

  private static final int LAYOUT_VIEWPROFILEATTRIBUTE = 208;

  private static final int LAYOUT_VIEWPROFILEATTRIBUTECATEGORY = 209;

  private static final int LAYOUT_VIEWPROFILEFILTER = 210;

  /**
   * The constant keeps the 2 of the layout name view_rate_limit_card2. The binding it builds is
   * RateLimitCardBindingImpl.
   */
  private static final int LAYOUT_VIEWRATELIMITCARD2 = 211;

  private static final int LAYOUT_VIEWSEARCHPREFERENCES = 212;

  private static final int LAYOUT_VIEWSELFIEGETVERIFIED = 213;

  private static final int LAYOUT_VIEWSELFIEHOWITWORKS = 214;

  private static final int LAYOUT_VIEWSELFIEHOWITWORKSPAGETWO = 215;

  private static final int LAYOUT_VIEWSHOWATTRIBUTEONPROFILEFOOTER = 216;

  private static final int LAYOUT_VIEWSINGLERADIOBUTTON = 217;

  private static final int LAYOUT_VIEWSTREAKSREWARDSTOAST = 218;

  private static final int LAYOUT_VIEWSTREAKSTOAST = 219;

  private static final int LAYOUT_VIEWSTRICTLYNECESSARYCONSENT = 220;

  private static final int LAYOUT_VIEWSWIPERTOGGLE = 221;

  private static final int LAYOUT_VIEWSWIPERTOGGLEITEM = 222;

  private static final int LAYOUT_VIEWSWIPERTOGGLEROOT = 223;

  private static final int LAYOUT_VIEWSWIPERTOGGLESELECTED = 224;

  private static final int LAYOUT_VIEWTOGGLEDATINGTURNON = 225;

  /**
   * view_user_circle_imageview is bound by a class referenced by its full package name,
   * GenderThumbnailBindingImpl, which is not imported.
   */
  private static final int LAYOUT_VIEWUSERCIRCLEIMAGEVIEW = 226;

  private static final int LAYOUT_VIEWUSERIMAGE = 227;

  private static final int LAYOUT_VIEWUSERPROFILEATTRIBUTERESPONSE = 228;

  /**
   * 229 is the last of the late-declared run. The next value, 230, was declared earlier.
   */
  private static final int LAYOUT_VIEWVIDEOAD = 229;

  /**
   * Keys are R.layout ids and values are local ids. 232 is only the starting capacity;
   * SparseIntArray grows as puts are added, so it does not cap how many layouts can be registered.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(232);

  static {
    // Each put pairs one R.layout id with its local id. A layout missing here gets 0 from get, so
    // getDataBinder returns null for it even if a helper has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_blocked, LAYOUT_ACTIVITYBLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_boost_bottom_sheet_settings, LAYOUT_ACTIVITYBOOSTBOTTOMSHEETSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_capture_selfie, LAYOUT_ACTIVITYCAPTURESELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_consent_settings, LAYOUT_ACTIVITYCONSENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_create_user, LAYOUT_ACTIVITYCREATEUSER);
    // activity_edit_user maps to local 7. Its case builds EditProfileContentBindingImpl, written
    // with its full package name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_edit_user, LAYOUT_ACTIVITYEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_email_notifications_settings, LAYOUT_ACTIVITYEMAILNOTIFICATIONSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_gem_match, LAYOUT_ACTIVITYGEMMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_gem_match_edit_mode, LAYOUT_ACTIVITYGEMMATCHEDITMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_generic_picker, LAYOUT_ACTIVITYGENERICPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_match, LAYOUT_ACTIVITYMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_membership_details, LAYOUT_ACTIVITYMEMBERSHIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_notes_intro, LAYOUT_ACTIVITYNOTESINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_people_you_missed, LAYOUT_ACTIVITYPEOPLEYOUMISSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_photo_crop_v2, LAYOUT_ACTIVITYPHOTOCROPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_photo_picker, LAYOUT_ACTIVITYPHOTOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_portals, LAYOUT_ACTIVITYPORTALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_push_notification_settings, LAYOUT_ACTIVITYPUSHNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_record_prompt_answer, LAYOUT_ACTIVITYRECORDPROMPTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_rso, LAYOUT_ACTIVITYRSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_see_who_liked_you, LAYOUT_ACTIVITYSEEWHOLIKEDYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_select_prompt, LAYOUT_ACTIVITYSELECTPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_send_note, LAYOUT_ACTIVITYSENDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_send_note_edit_mode, LAYOUT_ACTIVITYSENDNOTEEDITMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_signin, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_single_user, LAYOUT_ACTIVITYSINGLEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_slider_attribute, LAYOUT_ACTIVITYSLIDERATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_sticker_details, LAYOUT_ACTIVITYSTICKERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_sticker_search, LAYOUT_ACTIVITYSTICKERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_swly_carousel, LAYOUT_ACTIVITYSWLYCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_usd_intro, LAYOUT_ACTIVITYUSDINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_write_prompt_answer, LAYOUT_ACTIVITYWRITEPROMPTANSWER);
    // The ad_manager_ad_view entry carries local 37, so its case is the first of the non-activity
    // layouts in getDataBinderForLayouts1To50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.ad_manager_ad_view, LAYOUT_ADMANAGERADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.auth_logo_include, LAYOUT_AUTHLOGOINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.auth_sms_code, LAYOUT_AUTHSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.auth_sms_phone, LAYOUT_AUTHSMSPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.auth_verifying_include, LAYOUT_AUTHVERIFYINGINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.avatar_new, LAYOUT_AVATARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.avatar_new_conversation, LAYOUT_AVATARNEWCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.bottom_sheet_replace_delete_interets, LAYOUT_BOTTOMSHEETREPLACEDELETEINTERETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.bottom_sheet_replace_delete_prompt, LAYOUT_BOTTOMSHEETREPLACEDELETEPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.bottom_sheet_written_prompt, LAYOUT_BOTTOMSHEETWRITTENPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.brand_survey_loading, LAYOUT_BRANDSURVEYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.bubble_label, LAYOUT_BUBBLELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.capture_notification_layout, LAYOUT_CAPTURENOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.carousel_gamepad, LAYOUT_CAROUSELGAMEPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.consent_partner_details_item, LAYOUT_CONSENTPARTNERDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.content_capture_gender, LAYOUT_CONTENTCAPTUREGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.content_rtn_shade, LAYOUT_CONTENTRTNSHADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.context_menu_item_alc, LAYOUT_CONTEXTMENUITEMALC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.context_menu_item_boost, LAYOUT_CONTEXTMENUITEMBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.context_menu_item_settings, LAYOUT_CONTEXTMENUITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.date_ddmmyyyy, LAYOUT_DATEDDMMYYYY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.date_mmddyyyy, LAYOUT_DATEMMDDYYYY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.dialog_dev_settings, LAYOUT_DIALOGDEVSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.dialog_selfie_verification_failed, LAYOUT_DIALOGSELFIEVERIFICATIONFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.dialog_selfie_verification_interstitial, LAYOUT_DIALOGSELFIEVERIFICATIONINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.distance_toast_interrupter, LAYOUT_DISTANCETOASTINTERRUPTER);
    // edit_current_interests has one R.layout id, however many qualified variants exist. The
    // variant is told apart later, by the tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.edit_current_interests, LAYOUT_EDITCURRENTINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_are_you_sure, LAYOUT_FRAGMENTAREYOUSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_boost_active_dialog_fragment, LAYOUT_FRAGMENTBOOSTACTIVEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_boost_summary_dialog_fragment, LAYOUT_FRAGMENTBOOSTSUMMARYDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_brand_survey, LAYOUT_FRAGMENTBRANDSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capture_about_me, LAYOUT_FRAGMENTCAPTUREABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capture_birthday, LAYOUT_FRAGMENTCAPTUREBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capture_currently_into, LAYOUT_FRAGMENTCAPTURECURRENTLYINTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capture_dating, LAYOUT_FRAGMENTCAPTUREDATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capture_education, LAYOUT_FRAGMENTCAPTUREEDUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capture_email, LAYOUT_FRAGMENTCAPTUREEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capture_friendship, LAYOUT_FRAGMENTCAPTUREFRIENDSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capture_gender, LAYOUT_FRAGMENTCAPTUREGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capture_pronouns, LAYOUT_FRAGMENTCAPTUREPRONOUNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capture_relationship, LAYOUT_FRAGMENTCAPTURERELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capture_seeking, LAYOUT_FRAGMENTCAPTURESEEKING);
    // Put after the 78 entry and given 79. SparseIntArray sorts keys by R.layout id, not by value,
    // so neither the put order nor the values affect the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capturedenominations, LAYOUT_FRAGMENTCAPTUREDENOMINATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capturelocation, LAYOUT_FRAGMENTCAPTURELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capturephoto_v2, LAYOUT_FRAGMENTCAPTUREPHOTOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_captureroots, LAYOUT_FRAGMENTCAPTUREROOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_connections, LAYOUT_FRAGMENTCONNECTIONS);
    // live_marquee_fragment_layout is placed among the fragment entries but carries 297, so
    // getDataBinder sends it to block 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.live_marquee_fragment_layout, LAYOUT_LIVEMARQUEEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_consent_category_details, LAYOUT_FRAGMENTCONSENTCATEGORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_consent_partner_details, LAYOUT_FRAGMENTCONSENTPARTNERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_consent_prompt, LAYOUT_FRAGMENTCONSENTPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_consent_settings, LAYOUT_FRAGMENTCONSENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_country_code, LAYOUT_FRAGMENTCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_currently_into_bottom_sheet, LAYOUT_FRAGMENTCURRENTLYINTOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_dating_intent, LAYOUT_FRAGMENTDATINGINTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_distance_interrupter, LAYOUT_FRAGMENTDISTANCEINTERRUPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_elite_interstitial, LAYOUT_FRAGMENTELITEINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_filter_interstitial, LAYOUT_FRAGMENTFILTERINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_height_range_slider_attribute, LAYOUT_FRAGMENTHEIGHTRANGESLIDERATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_height_slider_attribute, LAYOUT_FRAGMENTHEIGHTSLIDERATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_interstitial, LAYOUT_FRAGMENTINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_note_rate_card, LAYOUT_FRAGMENTNOTERATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_popular_likes, LAYOUT_FRAGMENTPOPULARLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_record_prompts_bottom_sheet, LAYOUT_FRAGMENTRECORDPROMPTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_register_user, LAYOUT_FRAGMENTREGISTERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_report_dialog, LAYOUT_FRAGMENTREPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_see_who_liked_you, LAYOUT_FRAGMENTSEEWHOLIKEDYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_show_my_profile, LAYOUT_FRAGMENTSHOWMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_sticker_details_bottom_sheet, LAYOUT_FRAGMENTSTICKERDETAILSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_sticker_interstitial, LAYOUT_FRAGMENTSTICKERINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_sticker_search_bottom_sheet, LAYOUT_FRAGMENTSTICKERSEARCHBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_suggested_for_you, LAYOUT_FRAGMENTSUGGESTEDFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_survey_interstitial, LAYOUT_FRAGMENTSURVEYINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_swiper, LAYOUT_FRAGMENTSWIPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_swiper_like_upgrade_modal, LAYOUT_FRAGMENTSWIPERLIKEUPGRADEMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_swly_alc, LAYOUT_FRAGMENTSWLYALC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_swly_global_filter, LAYOUT_FRAGMENTSWLYGLOBALFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_swly_popup, LAYOUT_FRAGMENTSWLYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_update_terms, LAYOUT_FRAGMENTUPDATETERMS);
    // item_back_to_top is 115, inside block 2, so its case is in getDataBinderForLayouts101To150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_back_to_top, LAYOUT_ITEMBACKTOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_back_to_top_layout_two, LAYOUT_ITEMBACKTOTOPLAYOUTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_brand_survey_option, LAYOUT_ITEMBRANDSURVEYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_country_code, LAYOUT_ITEMCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_currently_into, LAYOUT_ITEMCURRENTLYINTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_currently_into_category, LAYOUT_ITEMCURRENTLYINTOCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_currently_into_swiper, LAYOUT_ITEMCURRENTLYINTOSWIPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_launch_media, LAYOUT_ITEMLAUNCHMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_lottie_streaks_toast, LAYOUT_ITEMLOTTIESTREAKSTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_new_connection, LAYOUT_ITEMNEWCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_note_package, LAYOUT_ITEMNOTEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_notes_available, LAYOUT_ITEMNOTESAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_notification_toggle, LAYOUT_ITEMNOTIFICATIONTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_option, LAYOUT_ITEMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_portals, LAYOUT_ITEMPORTALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_portals_last_card, LAYOUT_ITEMPORTALSLASTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_pym_profile, LAYOUT_ITEMPYMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_report_block, LAYOUT_ITEMREPORTBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_report_block_layout_two, LAYOUT_ITEMREPORTBLOCKLAYOUTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_select_prompt, LAYOUT_ITEMSELECTPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_sticker_card, LAYOUT_ITEMSTICKERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_sticker_category, LAYOUT_ITEMSTICKERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_sticker_profile, LAYOUT_ITEMSTICKERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_streaks_toast, LAYOUT_ITEMSTREAKSTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_suggested_for_you, LAYOUT_ITEMSUGGESTEDFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_swly, LAYOUT_ITEMSWLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_swly_ad, LAYOUT_ITEMSWLYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_swly_carousel_recap, LAYOUT_ITEMSWLYCAROUSELRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_swly_filters_category, LAYOUT_ITEMSWLYFILTERSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_swly_filters_global, LAYOUT_ITEMSWLYFILTERSGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_user_bio, LAYOUT_ITEMUSERBIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_user_bio_with_attributes, LAYOUT_ITEMUSERBIOWITHATTRIBUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_user_essay, LAYOUT_ITEMUSERESSAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_user_full_screen_photo, LAYOUT_ITEMUSERFULLSCREENPHOTO);
    // item_user_photo_item is 151, the first id of block 3. It sits next to item_user_photo_pager,
    // 152.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_user_photo_item, LAYOUT_ITEMUSERPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_user_photo_pager, LAYOUT_ITEMUSERPHOTOPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_user_profile_attributes, LAYOUT_ITEMUSERPROFILEATTRIBUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_user_profile_attributes_layout_two, LAYOUT_ITEMUSERPROFILEATTRIBUTESLAYOUTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_user_swiper_view, LAYOUT_ITEMUSERSWIPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_user_text_prompt, LAYOUT_ITEMUSERTEXTPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_user_text_prompt_layout_two, LAYOUT_ITEMUSERTEXTPROMPTLAYOUTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_user_voice_prompt, LAYOUT_ITEMUSERVOICEPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_you_chosen, LAYOUT_ITEMYOUCHOSEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.location_prompt, LAYOUT_LOCATIONPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_connection, LAYOUT_NAVITEMCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_connection2, LAYOUT_NAVITEMCONNECTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_connection_dot, LAYOUT_NAVITEMCONNECTIONDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_discovery_phase1, LAYOUT_NAVITEMDISCOVERYPHASE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_events, LAYOUT_NAVITEMEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_profile_avatar, LAYOUT_NAVITEMPROFILEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_profile_avatar2, LAYOUT_NAVITEMPROFILEAVATAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_social_playbook, LAYOUT_NAVITEMSOCIALPLAYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_social_playbook_me_redesign, LAYOUT_NAVITEMSOCIALPLAYBOOKMEREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_social_playbook_new, LAYOUT_NAVITEMSOCIALPLAYBOOKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_standouts, LAYOUT_NAVITEMSTANDOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_standouts2, LAYOUT_NAVITEMSTANDOUTS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_swiper, LAYOUT_NAVITEMSWIPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_swly, LAYOUT_NAVITEMSWLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.new_swipe_ad, LAYOUT_NEWSWIPEAD);
    // note_swiper_message takes 176 and the next line takes 177. Here the puts run in value order,
    // unlike the constant declarations.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.note_swiper_message, LAYOUT_NOTESWIPERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.notes_connections_button, LAYOUT_NOTESCONNECTIONSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.photo_edit, LAYOUT_PHOTOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.popular_likes_cluster_view, LAYOUT_POPULARLIKESCLUSTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.portals_full_dialog, LAYOUT_PORTALSFULLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.power_boost_swiper_card_layout, LAYOUT_POWERBOOSTSWIPERCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.profile_header, LAYOUT_PROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.scene_signin_end, LAYOUT_SCENESIGNINEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.select_prompt_voice, LAYOUT_SELECTPROMPTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.select_prompt_written, LAYOUT_SELECTPROMPTWRITTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.settings_ratecard_buttons, LAYOUT_SETTINGSRATECARDBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.settings_visibility_item, LAYOUT_SETTINGSVISIBILITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.spotlight_message_view, LAYOUT_SPOTLIGHTMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.super_like_indicator, LAYOUT_SUPERLIKEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.survey_full_dialog, LAYOUT_SURVEYFULLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.survey_full_swiper_image, LAYOUT_SURVEYFULLSWIPERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.survey_medium_dialog, LAYOUT_SURVEYMEDIUMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.swipe_upsell_ad, LAYOUT_SWIPEUPSELLAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.swly_alc_swiper_interstitial, LAYOUT_SWLYALCSWIPERINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.swly_categories, LAYOUT_SWLYCATEGORIES);
    // swly_connection_shade, 196, is put before swly_connections_button, 197. Nothing depends on
    // either order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.swly_connection_shade, LAYOUT_SWLYCONNECTIONSHADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.swly_connections_button, LAYOUT_SWLYCONNECTIONSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.swly_popup_cluster_view, LAYOUT_SWLYPOPUPCLUSTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.unified_native_view, LAYOUT_UNIFIEDNATIVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.unified_native_view_upsell_ad, LAYOUT_UNIFIEDNATIVEVIEWUPSELLAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_ad_video_controls, LAYOUT_VIEWADVIDEOCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_consent_category, LAYOUT_VIEWCONSENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_consent_partner, LAYOUT_VIEWCONSENTPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_do_not_sell_consent, LAYOUT_VIEWDONOTSELLCONSENT);
    // From here the puts run 206 to 229, continuing straight after the 205 entry above. This
    // differs from the constant declarations.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_looking_for_attribute, LAYOUT_VIEWLOOKINGFORATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_priority_likes_ad, LAYOUT_VIEWPRIORITYLIKESAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_profile_attribute, LAYOUT_VIEWPROFILEATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_profile_attribute_category, LAYOUT_VIEWPROFILEATTRIBUTECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_profile_filter, LAYOUT_VIEWPROFILEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_rate_limit_card2, LAYOUT_VIEWRATELIMITCARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_search_preferences, LAYOUT_VIEWSEARCHPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_selfie_get_verified, LAYOUT_VIEWSELFIEGETVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_selfie_how_it_works, LAYOUT_VIEWSELFIEHOWITWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_selfie_how_it_works_page_two, LAYOUT_VIEWSELFIEHOWITWORKSPAGETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_show_attribute_on_profile_footer, LAYOUT_VIEWSHOWATTRIBUTEONPROFILEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_single_radio_button, LAYOUT_VIEWSINGLERADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_streaks_rewards_toast, LAYOUT_VIEWSTREAKSREWARDSTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_streaks_toast, LAYOUT_VIEWSTREAKSTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_strictly_necessary_consent, LAYOUT_VIEWSTRICTLYNECESSARYCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_swiper_toggle, LAYOUT_VIEWSWIPERTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_swiper_toggle_item, LAYOUT_VIEWSWIPERTOGGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_swiper_toggle_root, LAYOUT_VIEWSWIPERTOGGLEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_swiper_toggle_selected, LAYOUT_VIEWSWIPERTOGGLESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_toggle_dating_turn_on, LAYOUT_VIEWTOGGLEDATINGTURNON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_user_circle_imageview, LAYOUT_VIEWUSERCIRCLEIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_user_image, LAYOUT_VIEWUSERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_user_profile_attribute_response, LAYOUT_VIEWUSERPROFILEATTRIBUTERESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_video_ad, LAYOUT_VIEWVIDEOAD);
    // The viewholder layouts take 230 and 231. They follow view_video_ad, 229, in both puts and
    // values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.viewholder_feature_flags, LAYOUT_VIEWHOLDERFEATUREFLAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.viewholder_generic_picker, LAYOUT_VIEWHOLDERGENERICPICKER);
    // onboarding_lifestyle takes 232, the first of the ids from 232 to 250 that the block-4 helper
    // also handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.onboarding_lifestyle, LAYOUT_ONBOARDINGLIFESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_blk_voice_feedback, LAYOUT_ACTIVITYBLKVOICEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_game_questions, LAYOUT_ACTIVITYGAMEQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_voting_questions, LAYOUT_ACTIVITYVOTINGQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.auto_renewal_language, LAYOUT_AUTORENEWALLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.boost_action_binding_base, LAYOUT_BOOSTACTIONBINDINGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.connection_header, LAYOUT_CONNECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_covid_choices, LAYOUT_ACTIVITYCOVIDCHOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.delete_replace_interest, LAYOUT_DELETEREPLACEINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.events_nav_item, LAYOUT_EVENTSNAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_blk_voice_opt_in, LAYOUT_FRAGMENTBLKVOICEOPTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capture_name, LAYOUT_FRAGMENTCAPTURENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_capturephoto, LAYOUT_FRAGMENTCAPTUREPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_covid_interstitial, LAYOUT_FRAGMENTCOVIDINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.fragment_experience_opt_in, LAYOUT_FRAGMENTEXPERIENCEOPTIN);
    // activity_game_interstitial takes 248. It is put after the fragment opt-in entries and before
    // the item question entries, in value order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_game_interstitial, LAYOUT_ACTIVITYGAMEINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_tragos_game_question, LAYOUT_ITEMTRAGOSGAMEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_voting_question_prompt, LAYOUT_ITEMVOTINGQUESTIONPROMPT);
    // nav_item_profile takes 251, the first id routed to getDataBinderForLayouts251To300.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_profile, LAYOUT_NAVITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.replace_voice_prompt, LAYOUT_REPLACEVOICEPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.swipe_prompt, LAYOUT_SWIPEPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_voting_game_interstitial, LAYOUT_ACTIVITYVOTINGGAMEINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_voting_game_jump_page, LAYOUT_ACTIVITYVOTINGGAMEJUMPPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_voting_game_web, LAYOUT_ACTIVITYVOTINGGAMEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.live_stream_container, LAYOUT_LIVESTREAMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.live_stream_onboarding_page_four, LAYOUT_LIVESTREAMONBOARDINGPAGEFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.live_stream_onboarding_page_one, LAYOUT_LIVESTREAMONBOARDINGPAGEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.live_stream_onboarding_page_three, LAYOUT_LIVESTREAMONBOARDINGPAGETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.live_stream_onboarding_page_two, LAYOUT_LIVESTREAMONBOARDINGPAGETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.live_stream_onboarding_state, LAYOUT_LIVESTREAMONBOARDINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.live_stream_tos_fragment_layout, LAYOUT_LIVESTREAMTOSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.live_stream_tos_state, LAYOUT_LIVESTREAMTOSSTATE);
    // activity_stop_live, 271, is put before rtn_notification, 265, and the values 266 to 270 are
    // put much later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_stop_live, LAYOUT_ACTIVITYSTOPLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.stop_live_permanently_dialog, LAYOUT_STOPLIVEPERMANENTLYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_stop_live_feedback, LAYOUT_ACTIVITYSTOPLIVEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.live_stream_intro, LAYOUT_LIVESTREAMINTRO);
    // rtn_notification, 265, comes after the 271 to 274 entries. Any order of puts gives the same
    // map.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.rtn_notification, LAYOUT_RTNNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.notification_email, LAYOUT_NOTIFICATIONEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.push_notifications, LAYOUT_PUSHNOTIFICATIONS);
    // capture_gender here is a different layout from content_capture_gender and
    // fragment_capture_gender. Each has its own R.layout id and local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.capture_gender, LAYOUT_CAPTUREGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.notes_rate_card, LAYOUT_NOTESRATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.prompt_item, LAYOUT_PROMPTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.write_prompt_answer, LAYOUT_WRITEPROMPTANSWER);
    // 299 and 300 come next, then 321, 311 and 296. The values jump between blocks 5 and 6 from
    // line to line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.sr_onboarding_screen_capture_seeking, LAYOUT_SRONBOARDINGSCREENCAPTURESEEKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.capture_birthday, LAYOUT_CAPTUREBIRTHDAY);
    // sticker, 321, is one of the two entries that reach getDataBinderForLayouts301To350.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.sticker, LAYOUT_STICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.nav_item_preferences, LAYOUT_NAVITEMPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.brand_survey_response, LAYOUT_BRANDSURVEYRESPONSE);
    // user_thumb is put after the 296 entry but carries 285.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.user_thumb, LAYOUT_USERTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.profile_setting_item, LAYOUT_PROFILESETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.item_profile_category, LAYOUT_ITEMPROFILECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_profile_setting_footer, LAYOUT_VIEWPROFILESETTINGFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.new_user_layout, LAYOUT_NEWUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.activity_user_details, LAYOUT_ACTIVITYUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.view_user, LAYOUT_VIEWUSER);
    // category_item to new_connection_item take 266 to 277. They are put last, apart from
    // user_bio.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.category_item, LAYOUT_CATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.connection_avatar, LAYOUT_CONNECTIONAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.conversation_item, LAYOUT_CONVERSATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.user_info, LAYOUT_USERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.full_screen_gem, LAYOUT_FULLSCREENGEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.scene_messages, LAYOUT_SCENEMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.scene_no_messages, LAYOUT_SCENENOMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.new_connection_item, LAYOUT_NEWCONNECTIONITEM);
    // user_bio, 278, is the final put. Its case builds UserBioBinding, a class name without the
    // Impl suffix that its neighbours use.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.aa.swipe.R.layout.user_bio, LAYOUT_USERBIO);
  }

  /**
   * Lists the mappers this one depends on: the base adapters mapper of the androidx data binding
   * library and the mapper of the com.aa.swipe.cropper package. A new list with fresh instances is
   * built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below. A third dependency would still fit, because
    // ArrayList grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aa.swipe.cropper.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the variable name stored for a numeric id, or null when InnerBrLookup has no entry for
   * that id, as for 1, 3 or 5. Id 0 gives "_all". InnerBrLookup is initialized on the first call,
   * not when this mapper is loaded.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Several ids share a name (43, 73 and 75 all give "memberInfoViewModel"), so the returned
    // string cannot be turned back into a single id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The layout id for a root view's tag ("layout/<name>_0"), or 0 when the tag names no layout of
   * this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check stops a null tag before the map lookup.
    if (tag == null) {
      return 0;
    }
    // Only the plain "layout/<name>_0" tags are keys. A qualified tag such as
    // "layout-sw400dp/edit_current_interests_0" misses here and gives 0, although getDataBinder
    // accepts that same tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer. Unboxing it straight into the int return would throw
    // NullPointerException, so null becomes 0. A hit such as "layout/toolbar_0" returns
    // R.layout.toolbar, not the local id 199.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names of the variable ids the bindings notify (each id read from the setter that notifies it).
   */
  private static class InnerBrLookup {
    /**
     * Holds exactly the 61 entries put below, matching the starting capacity. Keys run from 0 to
     * 104 with gaps, and SparseArray.get returns null for a gap.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(61);

    static {
      // 0 holds "_all". The named variables start at 2, and 1 has no entry.
      sKeys.put(0, "_all");
      // Keys are put in ascending order here, which SparseArray requires for none of its lookups.
      // It would sort any order itself.
      sKeys.put(2, "avatarViewModel");
      sKeys.put(4, "blur");
      sKeys.put(6, "captureGenderViewModel");
      sKeys.put(7, "captureIntentViewModel");
      sKeys.put(8, "category");
      sKeys.put(9, "categoryList");
      sKeys.put(10, "categoryName");
      sKeys.put(11, "checkmarkVisible");
      sKeys.put(13, "consentViewModel");
      sKeys.put(14, "context");
      // displayOrder is 18; ids 15 to 17 have no name in this table.
      sKeys.put(18, "displayOrder");
      sKeys.put(19, "editCurrentInterestViewModel");
      sKeys.put(20, "editProfileStickerViewModel");
      sKeys.put(21, "editProfileVoicePromptsViewModel");
      sKeys.put(22, "editProfileWrittenPromptsViewModel");
      // Ids 23 and 24 are skipped before editUserViewModel at 25, and 26 to 29 are skipped after
      // it.
      sKeys.put(25, "editUserViewModel");
      sKeys.put(30, "gender");
      sKeys.put(31, "gradientColors");
      sKeys.put(32, "imageLoader");
      sKeys.put(33, "interactor");
      sKeys.put(35, "isInboxEnabled");
      sKeys.put(37, "item");
      sKeys.put(39, "labelsEnabled");
      // 43 is the first of three ids mapped to "memberInfoViewModel".
      sKeys.put(43, "memberInfoViewModel");
      sKeys.put(45, "messageItem");
      sKeys.put(47, "name");
      sKeys.put(48, "navViewModel");
      sKeys.put(50, "notification");
      // The four callback names from 52 to 55 are consecutive ids, all starting with on.
      sKeys.put(52, "onReplaceOrDeletePromptTapped");
      sKeys.put(53, "onVoicePromptPauseTapped");
      sKeys.put(54, "onVoicePromptPlayTapped");
      sKeys.put(55, "onVoicePromptTapped");
      sKeys.put(58, "partner");
      sKeys.put(59, "phoenixEnabled");
      sKeys.put(60, "photoItem");
      sKeys.put(61, "profileAttribute");
      // 62 to 65 have no entry. reactionDrawerViewModel takes 66.
      sKeys.put(66, "reactionDrawerViewModel");
      sKeys.put(67, "reactionItemUrl");
      sKeys.put(68, "reportBlockItem");
      // 73 repeats the name already stored at 43, so the same string comes back for either id.
      sKeys.put(73, "memberInfoViewModel");
      // 75 is the third id giving "memberInfoViewModel". 74 between them has no entry.
      sKeys.put(75, "memberInfoViewModel");
      sKeys.put(76, "showBorder");
      sKeys.put(77, "showInbox");
      // showUserAttributesViewModel is 81; 78 to 80 are empty.
      sKeys.put(81, "showUserAttributesViewModel");
      sKeys.put(82, "signInViewModel");
      sKeys.put(86, "streakAchieved");
      sKeys.put(88, "surveyViewModel");
      sKeys.put(90, "swiperViewModel");
      sKeys.put(91, "swlyFiltersViewModel");
      sKeys.put(92, "swlyViewModel");
      // 93 to 98 are consecutive, covering textBoostAllCaps, textPrompt and the four thumbnail
      // names.
      sKeys.put(93, "textBoostAllCaps");
      sKeys.put(94, "textPrompt");
      sKeys.put(95, "thumbnail");
      sKeys.put(96, "thumbnailOne");
      sKeys.put(97, "thumbnailThree");
      sKeys.put(98, "thumbnailTwo");
      sKeys.put(99, "user");
      // "viewModel" at 102 and "viewmodel" at 103 differ only in letter case. They are separate
      // entries, and a lookup of one never returns the other.
      sKeys.put(102, "viewModel");
      sKeys.put(103, "viewmodel");
      // 104 is the highest id stored. Anything above it returns null.
      sKeys.put(104, "voicePrompt");
    }
  }

  /**
   * Maps each plain "layout/<name>_0" tag to the R.layout id of that layout, the reverse of the
   * equals checks in the helpers. The class is initialized the first time getLayoutId reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 256 is only the starting capacity, and the map grows as the puts below exceed it. Keys are
     * exact strings, so a tag differing by case or suffix is not found.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(256);

    static {
      // The value is the R.layout id, the same key INTERNAL_LAYOUT_ID_LOOKUP uses. Chaining the
      // two maps goes from tag to R.layout id to local id.
      sKeys.put("layout/activity_blocked_0", com.aa.swipe.R.layout.activity_blocked);
      sKeys.put("layout/activity_boost_bottom_sheet_settings_0", com.aa.swipe.R.layout.activity_boost_bottom_sheet_settings);
      sKeys.put("layout/activity_capture_selfie_0", com.aa.swipe.R.layout.activity_capture_selfie);
      sKeys.put("layout/activity_consent_settings_0", com.aa.swipe.R.layout.activity_consent_settings);
      sKeys.put("layout/activity_conversation_0", com.aa.swipe.R.layout.activity_conversation);
      sKeys.put("layout/activity_create_user_0", com.aa.swipe.R.layout.activity_create_user);
      sKeys.put("layout/activity_edit_user_0", com.aa.swipe.R.layout.activity_edit_user);
      sKeys.put("layout/activity_email_notifications_settings_0", com.aa.swipe.R.layout.activity_email_notifications_settings);
      sKeys.put("layout/activity_gem_match_0", com.aa.swipe.R.layout.activity_gem_match);
      sKeys.put("layout/activity_gem_match_edit_mode_0", com.aa.swipe.R.layout.activity_gem_match_edit_mode);
      sKeys.put("layout/activity_generic_picker_0", com.aa.swipe.R.layout.activity_generic_picker);
      sKeys.put("layout/activity_main_0", com.aa.swipe.R.layout.activity_main);
      sKeys.put("layout/activity_match_0", com.aa.swipe.R.layout.activity_match);
      sKeys.put("layout/activity_membership_details_0", com.aa.swipe.R.layout.activity_membership_details);
      sKeys.put("layout/activity_notes_intro_0", com.aa.swipe.R.layout.activity_notes_intro);
      sKeys.put("layout/activity_people_you_missed_0", com.aa.swipe.R.layout.activity_people_you_missed);
      sKeys.put("layout/activity_photo_crop_v2_0", com.aa.swipe.R.layout.activity_photo_crop_v2);
      sKeys.put("layout/activity_photo_picker_0", com.aa.swipe.R.layout.activity_photo_picker);
      sKeys.put("layout/activity_portals_0", com.aa.swipe.R.layout.activity_portals);
      sKeys.put("layout/activity_push_notification_settings_0", com.aa.swipe.R.layout.activity_push_notification_settings);
      sKeys.put("layout/activity_record_prompt_answer_0", com.aa.swipe.R.layout.activity_record_prompt_answer);
      sKeys.put("layout/activity_rso_0", com.aa.swipe.R.layout.activity_rso);
      sKeys.put("layout/activity_see_who_liked_you_0", com.aa.swipe.R.layout.activity_see_who_liked_you);
      sKeys.put("layout/activity_select_prompt_0", com.aa.swipe.R.layout.activity_select_prompt);
      sKeys.put("layout/activity_send_note_0", com.aa.swipe.R.layout.activity_send_note);
      sKeys.put("layout/activity_send_note_edit_mode_0", com.aa.swipe.R.layout.activity_send_note_edit_mode);
      sKeys.put("layout/activity_settings_0", com.aa.swipe.R.layout.activity_settings);
      sKeys.put("layout/activity_signin_0", com.aa.swipe.R.layout.activity_signin);
      sKeys.put("layout/activity_single_user_0", com.aa.swipe.R.layout.activity_single_user);
      sKeys.put("layout/activity_slider_attribute_0", com.aa.swipe.R.layout.activity_slider_attribute);
      sKeys.put("layout/activity_sticker_details_0", com.aa.swipe.R.layout.activity_sticker_details);
      sKeys.put("layout/activity_sticker_search_0", com.aa.swipe.R.layout.activity_sticker_search);
      sKeys.put("layout/activity_swly_carousel_0", com.aa.swipe.R.layout.activity_swly_carousel);
      sKeys.put("layout/activity_tutorial_0", com.aa.swipe.R.layout.activity_tutorial);
      sKeys.put("layout/activity_usd_intro_0", com.aa.swipe.R.layout.activity_usd_intro);
      sKeys.put("layout/activity_write_prompt_answer_0", com.aa.swipe.R.layout.activity_write_prompt_answer);
      sKeys.put("layout/ad_manager_ad_view_0", com.aa.swipe.R.layout.ad_manager_ad_view);
      sKeys.put("layout/auth_logo_include_0", com.aa.swipe.R.layout.auth_logo_include);
      sKeys.put("layout/auth_sms_code_0", com.aa.swipe.R.layout.auth_sms_code);
      sKeys.put("layout/auth_sms_phone_0", com.aa.swipe.R.layout.auth_sms_phone);
      sKeys.put("layout/auth_verifying_include_0", com.aa.swipe.R.layout.auth_verifying_include);
      sKeys.put("layout/avatar_new_0", com.aa.swipe.R.layout.avatar_new);
      sKeys.put("layout/avatar_new_conversation_0", com.aa.swipe.R.layout.avatar_new_conversation);
      // The key keeps the layout's own spelling, interets. A tag spelt any other way would miss.
      sKeys.put("layout/bottom_sheet_replace_delete_interets_0", com.aa.swipe.R.layout.bottom_sheet_replace_delete_interets);
      sKeys.put("layout/bottom_sheet_replace_delete_prompt_0", com.aa.swipe.R.layout.bottom_sheet_replace_delete_prompt);
      sKeys.put("layout/bottom_sheet_written_prompt_0", com.aa.swipe.R.layout.bottom_sheet_written_prompt);
      sKeys.put("layout/brand_survey_loading_0", com.aa.swipe.R.layout.brand_survey_loading);
      sKeys.put("layout/bubble_label_0", com.aa.swipe.R.layout.bubble_label);
      sKeys.put("layout/capture_notification_layout_0", com.aa.swipe.R.layout.capture_notification_layout);
      sKeys.put("layout/carousel_gamepad_0", com.aa.swipe.R.layout.carousel_gamepad);
      sKeys.put("layout/consent_partner_details_item_0", com.aa.swipe.R.layout.consent_partner_details_item);
      sKeys.put("layout/content_capture_gender_0", com.aa.swipe.R.layout.content_capture_gender);
      sKeys.put("layout/content_rtn_shade_0", com.aa.swipe.R.layout.content_rtn_shade);
      sKeys.put("layout/context_menu_item_alc_0", com.aa.swipe.R.layout.context_menu_item_alc);
      sKeys.put("layout/context_menu_item_boost_0", com.aa.swipe.R.layout.context_menu_item_boost);
      sKeys.put("layout/context_menu_item_settings_0", com.aa.swipe.R.layout.context_menu_item_settings);
      sKeys.put("layout/date_ddmmyyyy_0", com.aa.swipe.R.layout.date_ddmmyyyy);
      sKeys.put("layout/date_mmddyyyy_0", com.aa.swipe.R.layout.date_mmddyyyy);
      sKeys.put("layout/dialog_dev_settings_0", com.aa.swipe.R.layout.dialog_dev_settings);
      sKeys.put("layout/dialog_selfie_verification_failed_0", com.aa.swipe.R.layout.dialog_selfie_verification_failed);
      sKeys.put("layout/dialog_selfie_verification_interstitial_0", com.aa.swipe.R.layout.dialog_selfie_verification_interstitial);
      sKeys.put("layout/distance_toast_interrupter_0", com.aa.swipe.R.layout.distance_toast_interrupter);
      // Only the plain edit_current_interests tag is listed. The sw300dp, sw360dp and sw400dp tags
      // that the helper accepts have no key here.
      sKeys.put("layout/edit_current_interests_0", com.aa.swipe.R.layout.edit_current_interests);
      sKeys.put("layout/fragment_are_you_sure_0", com.aa.swipe.R.layout.fragment_are_you_sure);
      sKeys.put("layout/fragment_boost_active_dialog_fragment_0", com.aa.swipe.R.layout.fragment_boost_active_dialog_fragment);
      sKeys.put("layout/fragment_boost_summary_dialog_fragment_0", com.aa.swipe.R.layout.fragment_boost_summary_dialog_fragment);
      sKeys.put("layout/fragment_brand_survey_0", com.aa.swipe.R.layout.fragment_brand_survey);
      sKeys.put("layout/fragment_capture_about_me_0", com.aa.swipe.R.layout.fragment_capture_about_me);
      sKeys.put("layout/fragment_capture_birthday_0", com.aa.swipe.R.layout.fragment_capture_birthday);
      sKeys.put("layout/fragment_capture_currently_into_0", com.aa.swipe.R.layout.fragment_capture_currently_into);
      sKeys.put("layout/fragment_capture_dating_0", com.aa.swipe.R.layout.fragment_capture_dating);
      sKeys.put("layout/fragment_capture_education_0", com.aa.swipe.R.layout.fragment_capture_education);
      sKeys.put("layout/fragment_capture_email_0", com.aa.swipe.R.layout.fragment_capture_email);
      sKeys.put("layout/fragment_capture_friendship_0", com.aa.swipe.R.layout.fragment_capture_friendship);
      sKeys.put("layout/fragment_capture_gender_0", com.aa.swipe.R.layout.fragment_capture_gender);
      sKeys.put("layout/fragment_capture_pronouns_0", com.aa.swipe.R.layout.fragment_capture_pronouns);
      sKeys.put("layout/fragment_capture_relationship_0", com.aa.swipe.R.layout.fragment_capture_relationship);
      sKeys.put("layout/fragment_capture_seeking_0", com.aa.swipe.R.layout.fragment_capture_seeking);
      sKeys.put("layout/fragment_capturedenominations_0", com.aa.swipe.R.layout.fragment_capturedenominations);
      sKeys.put("layout/fragment_capturelocation_0", com.aa.swipe.R.layout.fragment_capturelocation);
      sKeys.put("layout/fragment_capturephoto_v2_0", com.aa.swipe.R.layout.fragment_capturephoto_v2);
      sKeys.put("layout/fragment_captureroots_0", com.aa.swipe.R.layout.fragment_captureroots);
      sKeys.put("layout/fragment_connections_0", com.aa.swipe.R.layout.fragment_connections);
      // Placed among the fragment tags although the layout's name starts with live_. The position
      // has no effect on a HashMap.
      sKeys.put("layout/live_marquee_fragment_layout_0", com.aa.swipe.R.layout.live_marquee_fragment_layout);
      sKeys.put("layout/fragment_consent_category_details_0", com.aa.swipe.R.layout.fragment_consent_category_details);
      sKeys.put("layout/fragment_consent_partner_details_0", com.aa.swipe.R.layout.fragment_consent_partner_details);
      sKeys.put("layout/fragment_consent_prompt_0", com.aa.swipe.R.layout.fragment_consent_prompt);
      sKeys.put("layout/fragment_consent_settings_0", com.aa.swipe.R.layout.fragment_consent_settings);
      sKeys.put("layout/fragment_country_code_0", com.aa.swipe.R.layout.fragment_country_code);
      sKeys.put("layout/fragment_currently_into_bottom_sheet_0", com.aa.swipe.R.layout.fragment_currently_into_bottom_sheet);
      sKeys.put("layout/fragment_dating_intent_0", com.aa.swipe.R.layout.fragment_dating_intent);
      sKeys.put("layout/fragment_distance_interrupter_0", com.aa.swipe.R.layout.fragment_distance_interrupter);
      // As with edit_current_interests, only the plain fragment_elite_interstitial tag is a key.
      // The sw300dp and sw400dp forms return 0 from getLayoutId.
      sKeys.put("layout/fragment_elite_interstitial_0", com.aa.swipe.R.layout.fragment_elite_interstitial);
      sKeys.put("layout/fragment_filter_interstitial_0", com.aa.swipe.R.layout.fragment_filter_interstitial);
      sKeys.put("layout/fragment_height_range_slider_attribute_0", com.aa.swipe.R.layout.fragment_height_range_slider_attribute);
      sKeys.put("layout/fragment_height_slider_attribute_0", com.aa.swipe.R.layout.fragment_height_slider_attribute);
      sKeys.put("layout/fragment_interstitial_0", com.aa.swipe.R.layout.fragment_interstitial);
      sKeys.put("layout/fragment_note_rate_card_0", com.aa.swipe.R.layout.fragment_note_rate_card);
      sKeys.put("layout/fragment_popular_likes_0", com.aa.swipe.R.layout.fragment_popular_likes);
      sKeys.put("layout/fragment_record_prompts_bottom_sheet_0", com.aa.swipe.R.layout.fragment_record_prompts_bottom_sheet);
      sKeys.put("layout/fragment_register_user_0", com.aa.swipe.R.layout.fragment_register_user);
      sKeys.put("layout/fragment_report_dialog_0", com.aa.swipe.R.layout.fragment_report_dialog);
      sKeys.put("layout/fragment_see_who_liked_you_0", com.aa.swipe.R.layout.fragment_see_who_liked_you);
      sKeys.put("layout/fragment_show_my_profile_0", com.aa.swipe.R.layout.fragment_show_my_profile);
      sKeys.put("layout/fragment_sticker_details_bottom_sheet_0", com.aa.swipe.R.layout.fragment_sticker_details_bottom_sheet);
      sKeys.put("layout/fragment_sticker_interstitial_0", com.aa.swipe.R.layout.fragment_sticker_interstitial);
      sKeys.put("layout/fragment_sticker_search_bottom_sheet_0", com.aa.swipe.R.layout.fragment_sticker_search_bottom_sheet);
      sKeys.put("layout/fragment_suggested_for_you_0", com.aa.swipe.R.layout.fragment_suggested_for_you);
      sKeys.put("layout/fragment_survey_interstitial_0", com.aa.swipe.R.layout.fragment_survey_interstitial);
      sKeys.put("layout/fragment_swiper_0", com.aa.swipe.R.layout.fragment_swiper);
      sKeys.put("layout/fragment_swiper_like_upgrade_modal_0", com.aa.swipe.R.layout.fragment_swiper_like_upgrade_modal);
      sKeys.put("layout/fragment_swly_alc_0", com.aa.swipe.R.layout.fragment_swly_alc);
      sKeys.put("layout/fragment_swly_global_filter_0", com.aa.swipe.R.layout.fragment_swly_global_filter);
      sKeys.put("layout/fragment_swly_popup_0", com.aa.swipe.R.layout.fragment_swly_popup);
      sKeys.put("layout/fragment_update_terms_0", com.aa.swipe.R.layout.fragment_update_terms);
      sKeys.put("layout/item_back_to_top_0", com.aa.swipe.R.layout.item_back_to_top);
      sKeys.put("layout/item_back_to_top_layout_two_0", com.aa.swipe.R.layout.item_back_to_top_layout_two);
      sKeys.put("layout/item_brand_survey_option_0", com.aa.swipe.R.layout.item_brand_survey_option);
      sKeys.put("layout/item_conversation_0", com.aa.swipe.R.layout.item_conversation);
      sKeys.put("layout/item_country_code_0", com.aa.swipe.R.layout.item_country_code);
      sKeys.put("layout/item_currently_into_0", com.aa.swipe.R.layout.item_currently_into);
      sKeys.put("layout/item_currently_into_category_0", com.aa.swipe.R.layout.item_currently_into_category);
      sKeys.put("layout/item_currently_into_swiper_0", com.aa.swipe.R.layout.item_currently_into_swiper);
      sKeys.put("layout/item_launch_media_0", com.aa.swipe.R.layout.item_launch_media);
      sKeys.put("layout/item_lottie_streaks_toast_0", com.aa.swipe.R.layout.item_lottie_streaks_toast);
      sKeys.put("layout/item_message_0", com.aa.swipe.R.layout.item_message);
      sKeys.put("layout/item_new_connection_0", com.aa.swipe.R.layout.item_new_connection);
      sKeys.put("layout/item_note_package_0", com.aa.swipe.R.layout.item_note_package);
      sKeys.put("layout/item_notes_available_0", com.aa.swipe.R.layout.item_notes_available);
      sKeys.put("layout/item_notification_toggle_0", com.aa.swipe.R.layout.item_notification_toggle);
      sKeys.put("layout/item_option_0", com.aa.swipe.R.layout.item_option);
      sKeys.put("layout/item_portals_0", com.aa.swipe.R.layout.item_portals);
      sKeys.put("layout/item_portals_last_card_0", com.aa.swipe.R.layout.item_portals_last_card);
      sKeys.put("layout/item_pym_profile_0", com.aa.swipe.R.layout.item_pym_profile);
      sKeys.put("layout/item_report_block_0", com.aa.swipe.R.layout.item_report_block);
      sKeys.put("layout/item_report_block_layout_two_0", com.aa.swipe.R.layout.item_report_block_layout_two);
      sKeys.put("layout/item_select_prompt_0", com.aa.swipe.R.layout.item_select_prompt);
      sKeys.put("layout/item_sticker_card_0", com.aa.swipe.R.layout.item_sticker_card);
      sKeys.put("layout/item_sticker_category_0", com.aa.swipe.R.layout.item_sticker_category);
      sKeys.put("layout/item_sticker_profile_0", com.aa.swipe.R.layout.item_sticker_profile);
      sKeys.put("layout/item_streaks_toast_0", com.aa.swipe.R.layout.item_streaks_toast);
      sKeys.put("layout/item_suggested_for_you_0", com.aa.swipe.R.layout.item_suggested_for_you);
      sKeys.put("layout/item_swly_0", com.aa.swipe.R.layout.item_swly);
      sKeys.put("layout/item_swly_ad_0", com.aa.swipe.R.layout.item_swly_ad);
      sKeys.put("layout/item_swly_carousel_recap_0", com.aa.swipe.R.layout.item_swly_carousel_recap);
      sKeys.put("layout/item_swly_filters_category_0", com.aa.swipe.R.layout.item_swly_filters_category);
      sKeys.put("layout/item_swly_filters_global_0", com.aa.swipe.R.layout.item_swly_filters_global);
      sKeys.put("layout/item_user_bio_0", com.aa.swipe.R.layout.item_user_bio);
      sKeys.put("layout/item_user_bio_with_attributes_0", com.aa.swipe.R.layout.item_user_bio_with_attributes);
      sKeys.put("layout/item_user_essay_0", com.aa.swipe.R.layout.item_user_essay);
      sKeys.put("layout/item_user_full_screen_photo_0", com.aa.swipe.R.layout.item_user_full_screen_photo);
      sKeys.put("layout/item_user_photo_item_0", com.aa.swipe.R.layout.item_user_photo_item);
      sKeys.put("layout/item_user_photo_pager_0", com.aa.swipe.R.layout.item_user_photo_pager);
      sKeys.put("layout/item_user_profile_attributes_0", com.aa.swipe.R.layout.item_user_profile_attributes);
      sKeys.put("layout/item_user_profile_attributes_layout_two_0", com.aa.swipe.R.layout.item_user_profile_attributes_layout_two);
      sKeys.put("layout/item_user_swiper_view_0", com.aa.swipe.R.layout.item_user_swiper_view);
      sKeys.put("layout/item_user_text_prompt_0", com.aa.swipe.R.layout.item_user_text_prompt);
      sKeys.put("layout/item_user_text_prompt_layout_two_0", com.aa.swipe.R.layout.item_user_text_prompt_layout_two);
      sKeys.put("layout/item_user_voice_prompt_0", com.aa.swipe.R.layout.item_user_voice_prompt);
      sKeys.put("layout/item_you_chosen_0", com.aa.swipe.R.layout.item_you_chosen);
      sKeys.put("layout/location_prompt_0", com.aa.swipe.R.layout.location_prompt);
      sKeys.put("layout/nav_item_connection_0", com.aa.swipe.R.layout.nav_item_connection);
      sKeys.put("layout/nav_item_connection2_0", com.aa.swipe.R.layout.nav_item_connection2);
      sKeys.put("layout/nav_item_connection_dot_0", com.aa.swipe.R.layout.nav_item_connection_dot);
      sKeys.put("layout/nav_item_discovery_phase1_0", com.aa.swipe.R.layout.nav_item_discovery_phase1);
      sKeys.put("layout/nav_item_events_0", com.aa.swipe.R.layout.nav_item_events);
      sKeys.put("layout/nav_item_profile_avatar_0", com.aa.swipe.R.layout.nav_item_profile_avatar);
      sKeys.put("layout/nav_item_profile_avatar2_0", com.aa.swipe.R.layout.nav_item_profile_avatar2);
      sKeys.put("layout/nav_item_social_playbook_0", com.aa.swipe.R.layout.nav_item_social_playbook);
      sKeys.put("layout/nav_item_social_playbook_me_redesign_0", com.aa.swipe.R.layout.nav_item_social_playbook_me_redesign);
      // The w480dp form of nav_item_social_playbook_new is not a key. getLayoutId returns 0 for
      // it.
      sKeys.put("layout/nav_item_social_playbook_new_0", com.aa.swipe.R.layout.nav_item_social_playbook_new);
      sKeys.put("layout/nav_item_standouts_0", com.aa.swipe.R.layout.nav_item_standouts);
      sKeys.put("layout/nav_item_standouts2_0", com.aa.swipe.R.layout.nav_item_standouts2);
      sKeys.put("layout/nav_item_swiper_0", com.aa.swipe.R.layout.nav_item_swiper);
      sKeys.put("layout/nav_item_swly_0", com.aa.swipe.R.layout.nav_item_swly);
      sKeys.put("layout/new_swipe_ad_0", com.aa.swipe.R.layout.new_swipe_ad);
      sKeys.put("layout/note_swiper_message_0", com.aa.swipe.R.layout.note_swiper_message);
      sKeys.put("layout/notes_connections_button_0", com.aa.swipe.R.layout.notes_connections_button);
      sKeys.put("layout/photo_edit_0", com.aa.swipe.R.layout.photo_edit);
      sKeys.put("layout/popular_likes_cluster_view_0", com.aa.swipe.R.layout.popular_likes_cluster_view);
      sKeys.put("layout/portals_full_dialog_0", com.aa.swipe.R.layout.portals_full_dialog);
      sKeys.put("layout/power_boost_swiper_card_layout_0", com.aa.swipe.R.layout.power_boost_swiper_card_layout);
      sKeys.put("layout/profile_header_0", com.aa.swipe.R.layout.profile_header);
      sKeys.put("layout/scene_signin_end_0", com.aa.swipe.R.layout.scene_signin_end);
      sKeys.put("layout/select_prompt_voice_0", com.aa.swipe.R.layout.select_prompt_voice);
      sKeys.put("layout/select_prompt_written_0", com.aa.swipe.R.layout.select_prompt_written);
      // The sw300dp and sw360dp settings_ratecard_buttons tags are not keys, only this plain one.
      sKeys.put("layout/settings_ratecard_buttons_0", com.aa.swipe.R.layout.settings_ratecard_buttons);
      sKeys.put("layout/settings_visibility_item_0", com.aa.swipe.R.layout.settings_visibility_item);
      sKeys.put("layout/spotlight_message_view_0", com.aa.swipe.R.layout.spotlight_message_view);
      sKeys.put("layout/super_like_indicator_0", com.aa.swipe.R.layout.super_like_indicator);
      sKeys.put("layout/survey_full_dialog_0", com.aa.swipe.R.layout.survey_full_dialog);
      sKeys.put("layout/survey_full_swiper_image_0", com.aa.swipe.R.layout.survey_full_swiper_image);
      sKeys.put("layout/survey_medium_dialog_0", com.aa.swipe.R.layout.survey_medium_dialog);
      sKeys.put("layout/swipe_upsell_ad_0", com.aa.swipe.R.layout.swipe_upsell_ad);
      sKeys.put("layout/swly_alc_swiper_interstitial_0", com.aa.swipe.R.layout.swly_alc_swiper_interstitial);
      sKeys.put("layout/swly_categories_0", com.aa.swipe.R.layout.swly_categories);
      sKeys.put("layout/swly_connection_shade_0", com.aa.swipe.R.layout.swly_connection_shade);
      sKeys.put("layout/swly_connections_button_0", com.aa.swipe.R.layout.swly_connections_button);
      sKeys.put("layout/swly_popup_cluster_view_0", com.aa.swipe.R.layout.swly_popup_cluster_view);
      sKeys.put("layout/toolbar_0", com.aa.swipe.R.layout.toolbar);
      sKeys.put("layout/unified_native_view_0", com.aa.swipe.R.layout.unified_native_view);
      sKeys.put("layout/unified_native_view_upsell_ad_0", com.aa.swipe.R.layout.unified_native_view_upsell_ad);
      sKeys.put("layout/view_ad_video_controls_0", com.aa.swipe.R.layout.view_ad_video_controls);
      sKeys.put("layout/view_consent_category_0", com.aa.swipe.R.layout.view_consent_category);
      sKeys.put("layout/view_consent_partner_0", com.aa.swipe.R.layout.view_consent_partner);
      sKeys.put("layout/view_do_not_sell_consent_0", com.aa.swipe.R.layout.view_do_not_sell_consent);
      sKeys.put("layout/view_looking_for_attribute_0", com.aa.swipe.R.layout.view_looking_for_attribute);
      sKeys.put("layout/view_priority_likes_ad_0", com.aa.swipe.R.layout.view_priority_likes_ad);
      sKeys.put("layout/view_profile_attribute_0", com.aa.swipe.R.layout.view_profile_attribute);
      sKeys.put("layout/view_profile_attribute_category_0", com.aa.swipe.R.layout.view_profile_attribute_category);
      sKeys.put("layout/view_profile_filter_0", com.aa.swipe.R.layout.view_profile_filter);
      sKeys.put("layout/view_rate_limit_card2_0", com.aa.swipe.R.layout.view_rate_limit_card2);
      sKeys.put("layout/view_search_preferences_0", com.aa.swipe.R.layout.view_search_preferences);
      sKeys.put("layout/view_selfie_get_verified_0", com.aa.swipe.R.layout.view_selfie_get_verified);
      sKeys.put("layout/view_selfie_how_it_works_0", com.aa.swipe.R.layout.view_selfie_how_it_works);
      sKeys.put("layout/view_selfie_how_it_works_page_two_0", com.aa.swipe.R.layout.view_selfie_how_it_works_page_two);
      sKeys.put("layout/view_show_attribute_on_profile_footer_0", com.aa.swipe.R.layout.view_show_attribute_on_profile_footer);
      sKeys.put("layout/view_single_radio_button_0", com.aa.swipe.R.layout.view_single_radio_button);
      sKeys.put("layout/view_streaks_rewards_toast_0", com.aa.swipe.R.layout.view_streaks_rewards_toast);
      sKeys.put("layout/view_streaks_toast_0", com.aa.swipe.R.layout.view_streaks_toast);
      sKeys.put("layout/view_strictly_necessary_consent_0", com.aa.swipe.R.layout.view_strictly_necessary_consent);
      sKeys.put("layout/view_swiper_toggle_0", com.aa.swipe.R.layout.view_swiper_toggle);
      sKeys.put("layout/view_swiper_toggle_item_0", com.aa.swipe.R.layout.view_swiper_toggle_item);
      sKeys.put("layout/view_swiper_toggle_root_0", com.aa.swipe.R.layout.view_swiper_toggle_root);
      sKeys.put("layout/view_swiper_toggle_selected_0", com.aa.swipe.R.layout.view_swiper_toggle_selected);
      sKeys.put("layout/view_toggle_dating_turn_on_0", com.aa.swipe.R.layout.view_toggle_dating_turn_on);
      sKeys.put("layout/view_user_circle_imageview_0", com.aa.swipe.R.layout.view_user_circle_imageview);
      sKeys.put("layout/view_user_image_0", com.aa.swipe.R.layout.view_user_image);
      sKeys.put("layout/view_user_profile_attribute_response_0", com.aa.swipe.R.layout.view_user_profile_attribute_response);
      sKeys.put("layout/view_video_ad_0", com.aa.swipe.R.layout.view_video_ad);
      sKeys.put("layout/viewholder_feature_flags_0", com.aa.swipe.R.layout.viewholder_feature_flags);
      sKeys.put("layout/viewholder_generic_picker_0", com.aa.swipe.R.layout.viewholder_generic_picker);
      // The entries from here on follow the same order as the later puts of
      // INTERNAL_LAYOUT_ID_LOOKUP, starting at onboarding_lifestyle.
      sKeys.put("layout/onboarding_lifestyle_0", com.aa.swipe.R.layout.onboarding_lifestyle);
      sKeys.put("layout/activity_blk_voice_feedback_0", com.aa.swipe.R.layout.activity_blk_voice_feedback);
      sKeys.put("layout/activity_game_questions_0", com.aa.swipe.R.layout.activity_game_questions);
      sKeys.put("layout/activity_onboarding_0", com.aa.swipe.R.layout.activity_onboarding);
      sKeys.put("layout/activity_voting_questions_0", com.aa.swipe.R.layout.activity_voting_questions);
      sKeys.put("layout/auto_renewal_language_0", com.aa.swipe.R.layout.auto_renewal_language);
      sKeys.put("layout/boost_action_binding_base_0", com.aa.swipe.R.layout.boost_action_binding_base);
      sKeys.put("layout/connection_header_0", com.aa.swipe.R.layout.connection_header);
      sKeys.put("layout/activity_covid_choices_0", com.aa.swipe.R.layout.activity_covid_choices);
      sKeys.put("layout/delete_replace_interest_0", com.aa.swipe.R.layout.delete_replace_interest);
      sKeys.put("layout/events_nav_item_0", com.aa.swipe.R.layout.events_nav_item);
      sKeys.put("layout/fragment_blk_voice_opt_in_0", com.aa.swipe.R.layout.fragment_blk_voice_opt_in);
      sKeys.put("layout/fragment_capture_name_0", com.aa.swipe.R.layout.fragment_capture_name);
      sKeys.put("layout/fragment_capturephoto_0", com.aa.swipe.R.layout.fragment_capturephoto);
      sKeys.put("layout/fragment_covid_interstitial_0", com.aa.swipe.R.layout.fragment_covid_interstitial);
      sKeys.put("layout/fragment_experience_opt_in_0", com.aa.swipe.R.layout.fragment_experience_opt_in);
      sKeys.put("layout/activity_game_interstitial_0", com.aa.swipe.R.layout.activity_game_interstitial);
      sKeys.put("layout/item_tragos_game_question_0", com.aa.swipe.R.layout.item_tragos_game_question);
      sKeys.put("layout/item_voting_question_prompt_0", com.aa.swipe.R.layout.item_voting_question_prompt);
      sKeys.put("layout/nav_item_profile_0", com.aa.swipe.R.layout.nav_item_profile);
      sKeys.put("layout/replace_voice_prompt_0", com.aa.swipe.R.layout.replace_voice_prompt);
      sKeys.put("layout/swipe_prompt_0", com.aa.swipe.R.layout.swipe_prompt);
      sKeys.put("layout/activity_voting_game_interstitial_0", com.aa.swipe.R.layout.activity_voting_game_interstitial);
      sKeys.put("layout/activity_voting_game_jump_page_0", com.aa.swipe.R.layout.activity_voting_game_jump_page);
      sKeys.put("layout/activity_voting_game_web_0", com.aa.swipe.R.layout.activity_voting_game_web);
      sKeys.put("layout/live_stream_container_0", com.aa.swipe.R.layout.live_stream_container);
      sKeys.put("layout/live_stream_onboarding_page_four_0", com.aa.swipe.R.layout.live_stream_onboarding_page_four);
      sKeys.put("layout/live_stream_onboarding_page_one_0", com.aa.swipe.R.layout.live_stream_onboarding_page_one);
      sKeys.put("layout/live_stream_onboarding_page_three_0", com.aa.swipe.R.layout.live_stream_onboarding_page_three);
      sKeys.put("layout/live_stream_onboarding_page_two_0", com.aa.swipe.R.layout.live_stream_onboarding_page_two);
      sKeys.put("layout/live_stream_onboarding_state_0", com.aa.swipe.R.layout.live_stream_onboarding_state);
      sKeys.put("layout/live_stream_tos_fragment_layout_0", com.aa.swipe.R.layout.live_stream_tos_fragment_layout);
      sKeys.put("layout/live_stream_tos_state_0", com.aa.swipe.R.layout.live_stream_tos_state);
      sKeys.put("layout/activity_stop_live_0", com.aa.swipe.R.layout.activity_stop_live);
      sKeys.put("layout/stop_live_permanently_dialog_0", com.aa.swipe.R.layout.stop_live_permanently_dialog);
      sKeys.put("layout/activity_stop_live_feedback_0", com.aa.swipe.R.layout.activity_stop_live_feedback);
      sKeys.put("layout/live_stream_intro_0", com.aa.swipe.R.layout.live_stream_intro);
      // rtn_notification comes after the stop-live entries, as it does in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/rtn_notification_0", com.aa.swipe.R.layout.rtn_notification);
      sKeys.put("layout/category_item_0", com.aa.swipe.R.layout.category_item);
      sKeys.put("layout/connection_avatar_0", com.aa.swipe.R.layout.connection_avatar);
      sKeys.put("layout/conversation_item_0", com.aa.swipe.R.layout.conversation_item);
      sKeys.put("layout/user_info_0", com.aa.swipe.R.layout.user_info);
      sKeys.put("layout/full_screen_gem_0", com.aa.swipe.R.layout.full_screen_gem);
      sKeys.put("layout/scene_messages_0", com.aa.swipe.R.layout.scene_messages);
      sKeys.put("layout/scene_no_messages_0", com.aa.swipe.R.layout.scene_no_messages);
      sKeys.put("layout/new_connection_item_0", com.aa.swipe.R.layout.new_connection_item);
      sKeys.put("layout/user_bio_0", com.aa.swipe.R.layout.user_bio);
      sKeys.put("layout/notification_email_0", com.aa.swipe.R.layout.notification_email);
      sKeys.put("layout/push_notifications_0", com.aa.swipe.R.layout.push_notifications);
      sKeys.put("layout/capture_gender_0", com.aa.swipe.R.layout.capture_gender);
      sKeys.put("layout/notes_rate_card_0", com.aa.swipe.R.layout.notes_rate_card);
      sKeys.put("layout/prompt_item_0", com.aa.swipe.R.layout.prompt_item);
      sKeys.put("layout/write_prompt_answer_0", com.aa.swipe.R.layout.write_prompt_answer);
      sKeys.put("layout/sr_onboarding_screen_capture_seeking_0", com.aa.swipe.R.layout.sr_onboarding_screen_capture_seeking);
      sKeys.put("layout/capture_birthday_0", com.aa.swipe.R.layout.capture_birthday);
      sKeys.put("layout/sticker_0", com.aa.swipe.R.layout.sticker);
      sKeys.put("layout/nav_item_preferences_0", com.aa.swipe.R.layout.nav_item_preferences);
      sKeys.put("layout/brand_survey_response_0", com.aa.swipe.R.layout.brand_survey_response);
      sKeys.put("layout/user_thumb_0", com.aa.swipe.R.layout.user_thumb);
      sKeys.put("layout/profile_setting_item_0", com.aa.swipe.R.layout.profile_setting_item);
      sKeys.put("layout/item_profile_category_0", com.aa.swipe.R.layout.item_profile_category);
      sKeys.put("layout/view_profile_setting_footer_0", com.aa.swipe.R.layout.view_profile_setting_footer);
      sKeys.put("layout/activity_user_0", com.aa.swipe.R.layout.activity_user);
      sKeys.put("layout/new_user_layout_0", com.aa.swipe.R.layout.new_user_layout);
      sKeys.put("layout/activity_user_details_0", com.aa.swipe.R.layout.activity_user_details);
      // view_user is the last key. Its R.layout id maps to local 292 in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_user_0", com.aa.swipe.R.layout.view_user);
    }
  }

  /**
   * Builds the binding for one root view in three steps. The R.layout id becomes a local id, the
   * local id picks one of seven helpers by block of 50, and the helper matches the view's tag.
   * Returns null for a layout not in INTERNAL_LAYOUT_ID_LOOKUP or for a local id with no case.
   * Throws when the view has no tag, or when its tag fits no variant of the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, which is why the next test is > 0 rather
    // than a null check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A negative value would also be skipped, but every constant is positive.
    if(localizedLayoutId > 0) {
      // The tag is read from the passed view. It names the layout folder and the layout, for
      // example "layout/activity_main_0" or "layout-sw400dp/fragment_elite_interstitial_0".
      final Object tag = view.getTag();
      // Without a tag no variant can be chosen, so this case throws instead of returning null.
      // Only mapped layouts reach the check; an unmapped layout with no tag still returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in blocks of 50, one helper method per block.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: local 79 gives (79 - 1) / 50 = 1, the 51To100 helper; 232 gives 4, the
      // 201To231 helper; 321 gives 6. Subtracting 1 keeps 50, 100 and 150 in the lower block. A
      // local id above 350 would give 7 or more, match no case and fall through to null.
      switch(methodIndex) {
        case 0: {
          // Index 0: local ids 1 to 50.
          return getDataBinderForLayouts1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Index 1: local ids 51 to 100, including the capture ids 79 to 81 that were declared
          // out of order.
          return getDataBinderForLayouts51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Index 2: local ids 101 to 150.
          return getDataBinderForLayouts101To150(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Index 3: local ids 151 to 200.
          return getDataBinderForLayouts151To200(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Index 4 covers 201 to 250. The helper's switch has the 232 to 250 cases as well as 201
          // to 231.
          return getDataBinderForLayouts201To231(component, view, localizedLayoutId, tag);
        }
        case 5: {
          // Index 5 covers 251 to 300, which includes 285, 296, 297 and 299, declared away from
          // their neighbours.
          return getDataBinderForLayouts251To300(component, view, localizedLayoutId, tag);
        }
        case 6: {
          // Index 6 covers 301 to 350. Only 311 and 321 are assigned there.
          return getDataBinderForLayouts301To350(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unmapped layout, or for an index outside 0 to 6. A helper that finds no case
    // also returns null.
    return null;
  }

  /**
   * Same lookup as the single-view form, for a layout built from several root views. Only
   * content_capture_gender has a case; any other mapped layout returns null here, even one the
   * single-view form would bind.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first because views[0] is read for the tag. An empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      // A tagless first view throws only when the layout is mapped. Otherwise the method has
      // already skipped to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local id directly, with no block-of-50 split.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTCAPTUREGENDER: {
          if ("layout/content_capture_gender_0".equals(tag)) {
            // The whole array is passed to the binding. The single-view helper wraps one view into
            // a one-element array for the same class.
            return new ContentCaptureGenderBinding(component, views);
          }
          // Any tag other than the plain content_capture_gender tag throws, and the message quotes
          // the tag received.
          throw new IllegalArgumentException("The tag for content_capture_gender is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layout not in INTERNAL_LAYOUT_ID_LOOKUP, or any mapped layout other than
    // content_capture_gender.
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case accepts exactly one tag string and builds one binding
   * class; any other tag throws IllegalArgumentException quoting what was received. A local id
   * outside 1 to 50 matches no case and returns null. The tag is an Object, so a non-String tag,
   * or a null tag passed directly to this public method, fails every equals test and reaches the
   * throw.
   */
  public final ViewDataBinding getDataBinderForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // activity_blocked is bound by ContactUsBindingImpl. The class is named after neither the
      // layout nor the constant.
      case  LAYOUT_ACTIVITYBLOCKED: {
        if ("layout/activity_blocked_0".equals(tag)) {
          return new ContactUsBindingImpl(component, view);
        }
        // The message adds the tag with string concatenation, so a null tag reaching here reads
        // "Received: null" instead of throwing NullPointerException.
        throw new IllegalArgumentException("The tag for activity_blocked is invalid. Received: " + tag);
      }
      // The class is written with its full package name because ProfilePreviewBinding is not among
      // the imports.
      case  LAYOUT_ACTIVITYBOOSTBOTTOMSHEETSETTINGS: {
        if ("layout/activity_boost_bottom_sheet_settings_0".equals(tag)) {
          return new com.aa.swipe.databinding.ProfilePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_boost_bottom_sheet_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAPTURESELFIE: {
        if ("layout/activity_capture_selfie_0".equals(tag)) {
          return new ActivityCaptureSelfieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture_selfie is invalid. Received: " + tag);
      }
      // activity_consent_settings builds ConsentSettingsBinding, while fragment_consent_settings
      // (87) builds ConsentSettingsBinding3. The two classes are not interchangeable in these
      // cases.
      case  LAYOUT_ACTIVITYCONSENTSETTINGS: {
        if ("layout/activity_consent_settings_0".equals(tag)) {
          return new ConsentSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consent_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVERSATION: {
        if ("layout/activity_conversation_0".equals(tag)) {
          return new ActivityConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
      }
      // activity_create_user is bound by OnboardingLoadingBinding.
      case  LAYOUT_ACTIVITYCREATEUSER: {
        if ("layout/activity_create_user_0".equals(tag)) {
          return new OnboardingLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_user is invalid. Received: " + tag);
      }
      // activity_edit_user builds EditProfileContentBindingImpl, referenced by its full package
      // name.
      case  LAYOUT_ACTIVITYEDITUSER: {
        if ("layout/activity_edit_user_0".equals(tag)) {
          return new com.aa.swipe.databinding.EditProfileContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILNOTIFICATIONSSETTINGS: {
        if ("layout/activity_email_notifications_settings_0".equals(tag)) {
          return new ActivityEmailNotificationsSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_notifications_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEMMATCH: {
        if ("layout/activity_gem_match_0".equals(tag)) {
          return new GemMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gem_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEMMATCHEDITMODE: {
        if ("layout/activity_gem_match_edit_mode_0".equals(tag)) {
          return new ActivityGemMatchEditModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gem_match_edit_mode is invalid. Received: " + tag);
      }
      // activity_generic_picker is bound by ToolbarLayoutBinding, and its list rows
      // (viewholder_generic_picker, 231) by CheckmarkItemBinding.
      case  LAYOUT_ACTIVITYGENERICPICKER: {
        if ("layout/activity_generic_picker_0".equals(tag)) {
          return new ToolbarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_generic_picker is invalid. Received: " + tag);
      }
      // activity_main, local 12, yields NavBarBinding4. Other NavBar classes serve nav_item_events
      // (NavBarBinding) in a different helper.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new NavBarBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // activity_match yields MutualMatchBinding.
      case  LAYOUT_ACTIVITYMATCH: {
        if ("layout/activity_match_0".equals(tag)) {
          return new MutualMatchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERSHIPDETAILS: {
        if ("layout/activity_membership_details_0".equals(tag)) {
          return new ActivityMembershipDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_membership_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTESINTRO: {
        if ("layout/activity_notes_intro_0".equals(tag)) {
          return new ActivityNotesIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notes_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPEOPLEYOUMISSED: {
        if ("layout/activity_people_you_missed_0".equals(tag)) {
          return new ActivityPeopleYouMissedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_people_you_missed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOCROPV2: {
        if ("layout/activity_photo_crop_v2_0".equals(tag)) {
          return new ActivityPhotoCropV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_crop_v2 is invalid. Received: " + tag);
      }
      // activity_photo_picker yields RecyclerToolbarBinding.
      case  LAYOUT_ACTIVITYPHOTOPICKER: {
        if ("layout/activity_photo_picker_0".equals(tag)) {
          return new RecyclerToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPORTALS: {
        if ("layout/activity_portals_0".equals(tag)) {
          return new ActivityPortalsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_portals is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHNOTIFICATIONSETTINGS: {
        if ("layout/activity_push_notification_settings_0".equals(tag)) {
          return new ActivityPushNotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDPROMPTANSWER: {
        if ("layout/activity_record_prompt_answer_0".equals(tag)) {
          return new ActivityRecordPromptAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_prompt_answer is invalid. Received: " + tag);
      }
      // activity_rso yields HeaderRowBinding.
      case  LAYOUT_ACTIVITYRSO: {
        if ("layout/activity_rso_0".equals(tag)) {
          return new HeaderRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rso is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEEWHOLIKEDYOU: {
        if ("layout/activity_see_who_liked_you_0".equals(tag)) {
          return new ActivitySeeWhoLikedYouBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_see_who_liked_you is invalid. Received: " + tag);
      }
      // activity_select_prompt yields SelectPromptBinding2. The select_prompt_voice and
      // select_prompt_written layouts use edit-profile classes instead.
      case  LAYOUT_ACTIVITYSELECTPROMPT: {
        if ("layout/activity_select_prompt_0".equals(tag)) {
          return new SelectPromptBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDNOTE: {
        if ("layout/activity_send_note_0".equals(tag)) {
          return new ActivitySendNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDNOTEEDITMODE: {
        if ("layout/activity_send_note_edit_mode_0".equals(tag)) {
          return new ActivitySendNoteEditModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_note_edit_mode is invalid. Received: " + tag);
      }
      // activity_settings yields SettingsFragmentBinding, a class name ending in Fragment for an
      // activity layout.
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_signin_0".equals(tag)) {
          return new ActivitySigninBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
      }
      // activity_single_user yields SwiperBinding2.
      case  LAYOUT_ACTIVITYSINGLEUSER: {
        if ("layout/activity_single_user_0".equals(tag)) {
          return new SwiperBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLIDERATTRIBUTE: {
        if ("layout/activity_slider_attribute_0".equals(tag)) {
          return new ActivitySliderAttributeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_slider_attribute is invalid. Received: " + tag);
      }
      // activity_sticker_details yields StickerDetailsBinding2.
      // fragment_sticker_details_bottom_sheet (104) uses StickerBottomSheetDialogBinding.
      case  LAYOUT_ACTIVITYSTICKERDETAILS: {
        if ("layout/activity_sticker_details_0".equals(tag)) {
          return new StickerDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sticker_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTICKERSEARCH: {
        if ("layout/activity_sticker_search_0".equals(tag)) {
          return new ActivityStickerSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sticker_search is invalid. Received: " + tag);
      }
      // activity_swly_carousel yields SwlyCarouselBinding.
      case  LAYOUT_ACTIVITYSWLYCAROUSEL: {
        if ("layout/activity_swly_carousel_0".equals(tag)) {
          return new SwlyCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_swly_carousel is invalid. Received: " + tag);
      }
      // activity_tutorial yields PhotoPagerBindingImpl.
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new PhotoPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSDINTRO: {
        if ("layout/activity_usd_intro_0".equals(tag)) {
          return new UsdIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_usd_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWRITEPROMPTANSWER: {
        if ("layout/activity_write_prompt_answer_0".equals(tag)) {
          return new ActivityWritePromptAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_prompt_answer is invalid. Received: " + tag);
      }
      // ad_manager_ad_view yields AdContainerBinding2.
      case  LAYOUT_ADMANAGERADVIEW: {
        if ("layout/ad_manager_ad_view_0".equals(tag)) {
          return new AdContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_manager_ad_view is invalid. Received: " + tag);
      }
      // auth_logo_include yields SingleImageBinding.
      case  LAYOUT_AUTHLOGOINCLUDE: {
        if ("layout/auth_logo_include_0".equals(tag)) {
          return new SingleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_logo_include is invalid. Received: " + tag);
      }
      // The two SMS auth layouts use unrelated class names: auth_sms_code gets SmsVerifyBinding
      // and auth_sms_phone gets SmsAuthBindingImpl.
      case  LAYOUT_AUTHSMSCODE: {
        if ("layout/auth_sms_code_0".equals(tag)) {
          return new SmsVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_sms_code is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHSMSPHONE: {
        if ("layout/auth_sms_phone_0".equals(tag)) {
          return new SmsAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_sms_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHVERIFYINGINCLUDE: {
        if ("layout/auth_verifying_include_0".equals(tag)) {
          return new AuthVerifyingIncludeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_verifying_include is invalid. Received: " + tag);
      }
      case  LAYOUT_AVATARNEW: {
        if ("layout/avatar_new_0".equals(tag)) {
          return new AvatarNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for avatar_new is invalid. Received: " + tag);
      }
      // avatar_new_conversation yields AvatarNewConversationBinding2, separate from avatar_new's
      // AvatarNewBinding.
      case  LAYOUT_AVATARNEWCONVERSATION: {
        if ("layout/avatar_new_conversation_0".equals(tag)) {
          return new AvatarNewConversationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for avatar_new_conversation is invalid. Received: " + tag);
      }
      // bottom_sheet_replace_delete_interets yields SwlyListItemBinding.
      case  LAYOUT_BOTTOMSHEETREPLACEDELETEINTERETS: {
        if ("layout/bottom_sheet_replace_delete_interets_0".equals(tag)) {
          return new SwlyListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_replace_delete_interets is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREPLACEDELETEPROMPT: {
        if ("layout/bottom_sheet_replace_delete_prompt_0".equals(tag)) {
          return new BottomSheetReplaceDeletePromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_replace_delete_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETWRITTENPROMPT: {
        if ("layout/bottom_sheet_written_prompt_0".equals(tag)) {
          return new BottomSheetWrittenPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_written_prompt is invalid. Received: " + tag);
      }
      // brand_survey_loading yields ProgressDotBinding.
      case  LAYOUT_BRANDSURVEYLOADING: {
        if ("layout/brand_survey_loading_0".equals(tag)) {
          return new ProgressDotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_survey_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_BUBBLELABEL: {
        if ("layout/bubble_label_0".equals(tag)) {
          return new BubbleLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bubble_label is invalid. Received: " + tag);
      }
      case  LAYOUT_CAPTURENOTIFICATIONLAYOUT: {
        if ("layout/capture_notification_layout_0".equals(tag)) {
          return new CaptureNotificationLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for capture_notification_layout is invalid. Received: " + tag);
      }
      // carousel_gamepad, local 50, is the last case of this helper and yields ButtonBarBinding.
      case  LAYOUT_CAROUSELGAMEPAD: {
        if ("layout/carousel_gamepad_0".equals(tag)) {
          return new ButtonBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_gamepad is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is outside 1 to 50, or is an in-range number with no
    // case.
    return null;
  }

  /**
   * Handles local ids 51 to 100, including 79, 80 and 81, whose constants were declared between 71
   * and 78. Most cases accept one plain tag. edit_current_interests (63) and
   * fragment_elite_interstitial (92) accept qualified sw tags as well, each building a different
   * class. A mismatched tag throws, and an id with no case returns null.
   */
  public final ViewDataBinding getDataBinderForLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // consent_partner_details_item yields ConsentPartnerItemBinding.
      case  LAYOUT_CONSENTPARTNERDETAILSITEM: {
        if ("layout/consent_partner_details_item_0".equals(tag)) {
          return new ConsentPartnerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for consent_partner_details_item is invalid. Received: " + tag);
      }
      // The single view is wrapped into a one-element array, because this binding is built from an
      // array of views in both getDataBinder overloads.
      case  LAYOUT_CONTENTCAPTUREGENDER: {
        if ("layout/content_capture_gender_0".equals(tag)) {
          return new ContentCaptureGenderBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for content_capture_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTRTNSHADE: {
        if ("layout/content_rtn_shade_0".equals(tag)) {
          return new ContentRtnShadeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_rtn_shade is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTEXTMENUITEMALC: {
        if ("layout/context_menu_item_alc_0".equals(tag)) {
          return new ContextMenuItemAlcBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for context_menu_item_alc is invalid. Received: " + tag);
      }
      // context_menu_item_boost yields ContextualBoostBinding.
      case  LAYOUT_CONTEXTMENUITEMBOOST: {
        if ("layout/context_menu_item_boost_0".equals(tag)) {
          return new ContextualBoostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for context_menu_item_boost is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTEXTMENUITEMSETTINGS: {
        if ("layout/context_menu_item_settings_0".equals(tag)) {
          return new ContextMenuItemSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for context_menu_item_settings is invalid. Received: " + tag);
      }
      // date_ddmmyyyy yields CaptureBirthdayBinding3, while date_mmddyyyy on the next case yields
      // DateMmddyyyyBinding.
      case  LAYOUT_DATEDDMMYYYY: {
        if ("layout/date_ddmmyyyy_0".equals(tag)) {
          return new CaptureBirthdayBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for date_ddmmyyyy is invalid. Received: " + tag);
      }
      case  LAYOUT_DATEMMDDYYYY: {
        if ("layout/date_mmddyyyy_0".equals(tag)) {
          return new DateMmddyyyyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for date_mmddyyyy is invalid. Received: " + tag);
      }
      // dialog_dev_settings yields DeveloperSettingsBinding.
      case  LAYOUT_DIALOGDEVSETTINGS: {
        if ("layout/dialog_dev_settings_0".equals(tag)) {
          return new DeveloperSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dev_settings is invalid. Received: " + tag);
      }
      // dialog_selfie_verification_failed yields SelfieVerificationStatusBindingImpl.
      case  LAYOUT_DIALOGSELFIEVERIFICATIONFAILED: {
        if ("layout/dialog_selfie_verification_failed_0".equals(tag)) {
          return new SelfieVerificationStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selfie_verification_failed is invalid. Received: " + tag);
      }
      // dialog_selfie_verification_interstitial yields SelfieInterstitialBindingImpl.
      // view_selfie_how_it_works (214) uses a different class, SelfieInterstitialBinding.
      case  LAYOUT_DIALOGSELFIEVERIFICATIONINTERSTITIAL: {
        if ("layout/dialog_selfie_verification_interstitial_0".equals(tag)) {
          return new SelfieInterstitialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selfie_verification_interstitial is invalid. Received: " + tag);
      }
      case  LAYOUT_DISTANCETOASTINTERRUPTER: {
        if ("layout/distance_toast_interrupter_0".equals(tag)) {
          return new DistanceToastInterrupterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for distance_toast_interrupter is invalid. Received: " + tag);
      }
      // One local id with four accepted tags. The tag carries the resource folder the inflated
      // file came from, and each folder maps to its own class. Checks use exact equality, so the
      // order of the four tests does not change the result.
      case  LAYOUT_EDITCURRENTINTERESTS: {
        if ("layout/edit_current_interests_0".equals(tag)) {
          // The plain layout folder yields CurrentInterestBinding.
          return new CurrentInterestBinding(component, view);
        }
        // The sw400dp folder yields EditCurrentInterestsSw400dpBinding.
        if ("layout-sw400dp/edit_current_interests_0".equals(tag)) {
          return new EditCurrentInterestsSw400dpBinding(component, view);
        }
        // The sw300dp folder yields EditCurrentInterestBinding.
        if ("layout-sw300dp/edit_current_interests_0".equals(tag)) {
          return new EditCurrentInterestBinding(component, view);
        }
        // The sw360dp folder yields EditCurrentInterestBinding2.
        if ("layout-sw360dp/edit_current_interests_0".equals(tag)) {
          return new EditCurrentInterestBinding2(component, view);
        }
        // Any other folder, such as a sw480dp tag, lands here, even though the layout itself is
        // mapped.
        throw new IllegalArgumentException("The tag for edit_current_interests is invalid. Received: " + tag);
      }
      // fragment_are_you_sure yields AreYouSureBinding2.
      case  LAYOUT_FRAGMENTAREYOUSURE: {
        if ("layout/fragment_are_you_sure_0".equals(tag)) {
          return new AreYouSureBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_are_you_sure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOSTACTIVEDIALOGFRAGMENT: {
        if ("layout/fragment_boost_active_dialog_fragment_0".equals(tag)) {
          return new FragmentBoostActiveDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boost_active_dialog_fragment is invalid. Received: " + tag);
      }
      // fragment_boost_summary_dialog_fragment yields BoostActionBindingBaseImpl, the same class
      // that boost_action_binding_base (238) builds in the block-4 helper.
      case  LAYOUT_FRAGMENTBOOSTSUMMARYDIALOGFRAGMENT: {
        if ("layout/fragment_boost_summary_dialog_fragment_0".equals(tag)) {
          return new BoostActionBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boost_summary_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBRANDSURVEY: {
        if ("layout/fragment_brand_survey_0".equals(tag)) {
          return new FragmentBrandSurveyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTUREABOUTME: {
        if ("layout/fragment_capture_about_me_0".equals(tag)) {
          return new FragmentCaptureAboutMeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_about_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTUREBIRTHDAY: {
        if ("layout/fragment_capture_birthday_0".equals(tag)) {
          return new FragmentCaptureBirthdayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_birthday is invalid. Received: " + tag);
      }
      // fragment_capture_currently_into yields CaptureDordaRiaBinding.
      case  LAYOUT_FRAGMENTCAPTURECURRENTLYINTO: {
        if ("layout/fragment_capture_currently_into_0".equals(tag)) {
          return new CaptureDordaRiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_currently_into is invalid. Received: " + tag);
      }
      // fragment_capture_dating yields CaptureDatingBinding.
      case  LAYOUT_FRAGMENTCAPTUREDATING: {
        if ("layout/fragment_capture_dating_0".equals(tag)) {
          return new CaptureDatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_dating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTUREEDUCATION: {
        if ("layout/fragment_capture_education_0".equals(tag)) {
          return new FragmentCaptureEducationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_education is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTUREEMAIL: {
        if ("layout/fragment_capture_email_0".equals(tag)) {
          return new FragmentCaptureEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTUREFRIENDSHIP: {
        if ("layout/fragment_capture_friendship_0".equals(tag)) {
          return new FragmentCaptureFriendshipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_friendship is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTUREGENDER: {
        if ("layout/fragment_capture_gender_0".equals(tag)) {
          return new FragmentCaptureGenderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTUREPRONOUNS: {
        if ("layout/fragment_capture_pronouns_0".equals(tag)) {
          return new FragmentCapturePronounsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_pronouns is invalid. Received: " + tag);
      }
      // fragment_capture_relationship yields CaptureRelationshipBinding.
      case  LAYOUT_FRAGMENTCAPTURERELATIONSHIP: {
        if ("layout/fragment_capture_relationship_0".equals(tag)) {
          return new CaptureRelationshipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_relationship is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTURESEEKING: {
        if ("layout/fragment_capture_seeking_0".equals(tag)) {
          return new FragmentCaptureSeekingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_seeking is invalid. Received: " + tag);
      }
      // Local 79, placed after 78 here. Its position inside the switch has no effect.
      case  LAYOUT_FRAGMENTCAPTUREDENOMINATIONS: {
        if ("layout/fragment_capturedenominations_0".equals(tag)) {
          return new FragmentCapturedenominationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capturedenominations is invalid. Received: " + tag);
      }
      // fragment_capturelocation, 80, yields CaptureLocationBinding2.
      case  LAYOUT_FRAGMENTCAPTURELOCATION: {
        if ("layout/fragment_capturelocation_0".equals(tag)) {
          return new CaptureLocationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capturelocation is invalid. Received: " + tag);
      }
      // fragment_capturephoto_v2, 81, yields CapturePhotoBinding2. fragment_capturephoto (245) is
      // a separate layout with its own class in the block-4 helper.
      case  LAYOUT_FRAGMENTCAPTUREPHOTOV2: {
        if ("layout/fragment_capturephoto_v2_0".equals(tag)) {
          return new CapturePhotoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capturephoto_v2 is invalid. Received: " + tag);
      }
      // fragment_captureroots, 82, yields CaptureRootsBinding2.
      case  LAYOUT_FRAGMENTCAPTUREROOTS: {
        if ("layout/fragment_captureroots_0".equals(tag)) {
          return new CaptureRootsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_captureroots is invalid. Received: " + tag);
      }
      // fragment_connections yields ConnectionsFragmentBinding.
      case  LAYOUT_FRAGMENTCONNECTIONS: {
        if ("layout/fragment_connections_0".equals(tag)) {
          return new ConnectionsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connections is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSENTCATEGORYDETAILS: {
        if ("layout/fragment_consent_category_details_0".equals(tag)) {
          return new FragmentConsentCategoryDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consent_category_details is invalid. Received: " + tag);
      }
      // fragment_consent_partner_details yields PartnerConsentBinding2.
      case  LAYOUT_FRAGMENTCONSENTPARTNERDETAILS: {
        if ("layout/fragment_consent_partner_details_0".equals(tag)) {
          return new PartnerConsentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consent_partner_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSENTPROMPT: {
        if ("layout/fragment_consent_prompt_0".equals(tag)) {
          return new ConsentPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consent_prompt is invalid. Received: " + tag);
      }
      // fragment_consent_settings yields ConsentSettingsBinding3, not the ConsentSettingsBinding
      // used for activity_consent_settings.
      case  LAYOUT_FRAGMENTCONSENTSETTINGS: {
        if ("layout/fragment_consent_settings_0".equals(tag)) {
          return new ConsentSettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consent_settings is invalid. Received: " + tag);
      }
      // fragment_country_code yields CurrentInterestListBinding.
      case  LAYOUT_FRAGMENTCOUNTRYCODE: {
        if ("layout/fragment_country_code_0".equals(tag)) {
          return new CurrentInterestListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_code is invalid. Received: " + tag);
      }
      // fragment_currently_into_bottom_sheet yields FragmentDordaRiaBottomSheetBinding.
      case  LAYOUT_FRAGMENTCURRENTLYINTOBOTTOMSHEET: {
        if ("layout/fragment_currently_into_bottom_sheet_0".equals(tag)) {
          return new FragmentDordaRiaBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_currently_into_bottom_sheet is invalid. Received: " + tag);
      }
      // fragment_dating_intent yields CaptureIntentBinding.
      case  LAYOUT_FRAGMENTDATINGINTENT: {
        if ("layout/fragment_dating_intent_0".equals(tag)) {
          return new CaptureIntentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dating_intent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISTANCEINTERRUPTER: {
        if ("layout/fragment_distance_interrupter_0".equals(tag)) {
          return new FragmentDistanceInterrupterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_distance_interrupter is invalid. Received: " + tag);
      }
      // Three accepted tags for one local id: sw400dp, plain and sw300dp. Only exact matches
      // count, so the order of the checks does not matter.
      case  LAYOUT_FRAGMENTELITEINTERSTITIAL: {
        if ("layout-sw400dp/fragment_elite_interstitial_0".equals(tag)) {
          // The sw400dp folder yields FragmentEliteInterstitialSw400dpBinding.
          return new FragmentEliteInterstitialSw400dpBinding(component, view);
        }
        if ("layout/fragment_elite_interstitial_0".equals(tag)) {
          // The plain folder yields SwipeProfileBinding.
          return new SwipeProfileBinding(component, view);
        }
        if ("layout-sw300dp/fragment_elite_interstitial_0".equals(tag)) {
          // The sw300dp folder yields FragmentEliteInterstitialSw300dpBinding.
          return new FragmentEliteInterstitialSw300dpBinding(component, view);
        }
        // Any other folder throws, including one the plain-tag map in getLayoutId also lacks.
        throw new IllegalArgumentException("The tag for fragment_elite_interstitial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERINTERSTITIAL: {
        if ("layout/fragment_filter_interstitial_0".equals(tag)) {
          return new FragmentFilterInterstitialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_interstitial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEIGHTRANGESLIDERATTRIBUTE: {
        if ("layout/fragment_height_range_slider_attribute_0".equals(tag)) {
          return new FragmentHeightRangeSliderAttributeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_height_range_slider_attribute is invalid. Received: " + tag);
      }
      // fragment_height_slider_attribute yields SliderSettingBinding, while the range variant on
      // the case above uses its own FragmentHeightRangeSliderAttributeBinding.
      case  LAYOUT_FRAGMENTHEIGHTSLIDERATTRIBUTE: {
        if ("layout/fragment_height_slider_attribute_0".equals(tag)) {
          return new SliderSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_height_slider_attribute is invalid. Received: " + tag);
      }
      // fragment_interstitial yields InterstitialBinding.
      case  LAYOUT_FRAGMENTINTERSTITIAL: {
        if ("layout/fragment_interstitial_0".equals(tag)) {
          return new InterstitialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interstitial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTERATECARD: {
        if ("layout/fragment_note_rate_card_0".equals(tag)) {
          return new FragmentNoteRateCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_note_rate_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPULARLIKES: {
        if ("layout/fragment_popular_likes_0".equals(tag)) {
          return new FragmentPopularLikesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popular_likes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORDPROMPTSBOTTOMSHEET: {
        if ("layout/fragment_record_prompts_bottom_sheet_0".equals(tag)) {
          return new FragmentRecordPromptsBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record_prompts_bottom_sheet is invalid. Received: " + tag);
      }
      // fragment_register_user, 100, is the last case here and yields RegisterUserBinding.
      case  LAYOUT_FRAGMENTREGISTERUSER: {
        if ("layout/fragment_register_user_0".equals(tag)) {
          return new RegisterUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_user is invalid. Received: " + tag);
      }
    }
    // Reached for ids outside 51 to 100, or in-range ids with no case.
    return null;
  }

  /**
   * Handles local ids 101 to 150. Every case accepts only the plain layout tag. A mismatched tag
   * throws, and an id with no case returns null.
   */
  public final ViewDataBinding getDataBinderForLayouts101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTREPORTDIALOG: {
        if ("layout/fragment_report_dialog_0".equals(tag)) {
          return new FragmentReportDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_dialog is invalid. Received: " + tag);
      }
      // fragment_see_who_liked_you yields SwlyMembersBinding. activity_see_who_liked_you (23) has
      // a different class.
      case  LAYOUT_FRAGMENTSEEWHOLIKEDYOU: {
        if ("layout/fragment_see_who_liked_you_0".equals(tag)) {
          return new SwlyMembersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_see_who_liked_you is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWMYPROFILE: {
        if ("layout/fragment_show_my_profile_0".equals(tag)) {
          return new FragmentShowMyProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_my_profile is invalid. Received: " + tag);
      }
      // fragment_sticker_details_bottom_sheet yields StickerBottomSheetDialogBinding.
      case  LAYOUT_FRAGMENTSTICKERDETAILSBOTTOMSHEET: {
        if ("layout/fragment_sticker_details_bottom_sheet_0".equals(tag)) {
          return new StickerBottomSheetDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_details_bottom_sheet is invalid. Received: " + tag);
      }
      // fragment_sticker_interstitial yields StickerInterstitialBinding2.
      case  LAYOUT_FRAGMENTSTICKERINTERSTITIAL: {
        if ("layout/fragment_sticker_interstitial_0".equals(tag)) {
          return new StickerInterstitialBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_interstitial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKERSEARCHBOTTOMSHEET: {
        if ("layout/fragment_sticker_search_bottom_sheet_0".equals(tag)) {
          return new FragmentStickerSearchBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_search_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUGGESTEDFORYOU: {
        if ("layout/fragment_suggested_for_you_0".equals(tag)) {
          return new FragmentSuggestedForYouBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suggested_for_you is invalid. Received: " + tag);
      }
      // fragment_survey_interstitial yields SurveyInterstitialBinding4. survey_full_swiper_image
      // (191) yields SurveyInterstitialBinding2.
      case  LAYOUT_FRAGMENTSURVEYINTERSTITIAL: {
        if ("layout/fragment_survey_interstitial_0".equals(tag)) {
          return new SurveyInterstitialBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_interstitial is invalid. Received: " + tag);
      }
      // fragment_swiper yields SwiperLayoutBindingImpl.
      case  LAYOUT_FRAGMENTSWIPER: {
        if ("layout/fragment_swiper_0".equals(tag)) {
          return new SwiperLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swiper is invalid. Received: " + tag);
      }
      // fragment_swiper_like_upgrade_modal yields LikeUpgradeModalBinding.
      case  LAYOUT_FRAGMENTSWIPERLIKEUPGRADEMODAL: {
        if ("layout/fragment_swiper_like_upgrade_modal_0".equals(tag)) {
          return new LikeUpgradeModalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swiper_like_upgrade_modal is invalid. Received: " + tag);
      }
      // fragment_swly_alc yields SwlyAlcInterstitialBinding2. swly_alc_swiper_interstitial (194)
      // yields SwlyAlcSwiperInterstitialBinding.
      case  LAYOUT_FRAGMENTSWLYALC: {
        if ("layout/fragment_swly_alc_0".equals(tag)) {
          return new SwlyAlcInterstitialBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swly_alc is invalid. Received: " + tag);
      }
      // fragment_swly_global_filter yields SwlyFiltersBinding.
      case  LAYOUT_FRAGMENTSWLYGLOBALFILTER: {
        if ("layout/fragment_swly_global_filter_0".equals(tag)) {
          return new SwlyFiltersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swly_global_filter is invalid. Received: " + tag);
      }
      // fragment_swly_popup yields SwlyPopupBinding.
      case  LAYOUT_FRAGMENTSWLYPOPUP: {
        if ("layout/fragment_swly_popup_0".equals(tag)) {
          return new SwlyPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swly_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATETERMS: {
        if ("layout/fragment_update_terms_0".equals(tag)) {
          return new FragmentUpdateTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_terms is invalid. Received: " + tag);
      }
      // item_back_to_top yields SwiperBackToTopBinding, and its layout_two variant on the next
      // case yields BackToTopBinding2.
      case  LAYOUT_ITEMBACKTOTOP: {
        if ("layout/item_back_to_top_0".equals(tag)) {
          return new SwiperBackToTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_back_to_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBACKTOTOPLAYOUTTWO: {
        if ("layout/item_back_to_top_layout_two_0".equals(tag)) {
          return new BackToTopBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_back_to_top_layout_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDSURVEYOPTION: {
        if ("layout/item_brand_survey_option_0".equals(tag)) {
          return new ItemBrandSurveyOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_survey_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERSATION: {
        if ("layout/item_conversation_0".equals(tag)) {
          return new ItemConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
      }
      // item_country_code yields ThreeTextBinding.
      case  LAYOUT_ITEMCOUNTRYCODE: {
        if ("layout/item_country_code_0".equals(tag)) {
          return new ThreeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country_code is invalid. Received: " + tag);
      }
      // item_currently_into yields ItemDordaRiaBinding2, and the category variant yields
      // ItemDordaRiaCategoryBinding.
      case  LAYOUT_ITEMCURRENTLYINTO: {
        if ("layout/item_currently_into_0".equals(tag)) {
          return new ItemDordaRiaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_currently_into is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRENTLYINTOCATEGORY: {
        if ("layout/item_currently_into_category_0".equals(tag)) {
          return new ItemDordaRiaCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_currently_into_category is invalid. Received: " + tag);
      }
      // item_currently_into_swiper yields GuidelineCardBinding.
      case  LAYOUT_ITEMCURRENTLYINTOSWIPER: {
        if ("layout/item_currently_into_swiper_0".equals(tag)) {
          return new GuidelineCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_currently_into_swiper is invalid. Received: " + tag);
      }
      // item_launch_media yields LaunchImageBinding.
      case  LAYOUT_ITEMLAUNCHMEDIA: {
        if ("layout/item_launch_media_0".equals(tag)) {
          return new LaunchImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_launch_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTIESTREAKSTOAST: {
        if ("layout/item_lottie_streaks_toast_0".equals(tag)) {
          return new ItemLottieStreaksToastBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lottie_streaks_toast is invalid. Received: " + tag);
      }
      // item_message builds ItemMessageBindingImpl through its full package name, as it is not
      // imported.
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new com.aa.swipe.databinding.ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWCONNECTION: {
        if ("layout/item_new_connection_0".equals(tag)) {
          return new ItemNewConnectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTEPACKAGE: {
        if ("layout/item_note_package_0".equals(tag)) {
          return new ItemNotePackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_note_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTESAVAILABLE: {
        if ("layout/item_notes_available_0".equals(tag)) {
          return new ItemNotesAvailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notes_available is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONTOGGLE: {
        if ("layout/item_notification_toggle_0".equals(tag)) {
          return new ItemNotificationToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTION: {
        if ("layout/item_option_0".equals(tag)) {
          return new ItemOptionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPORTALS: {
        if ("layout/item_portals_0".equals(tag)) {
          return new ItemPortalsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_portals is invalid. Received: " + tag);
      }
      // item_portals_last_card yields LastCardBinding.
      case  LAYOUT_ITEMPORTALSLASTCARD: {
        if ("layout/item_portals_last_card_0".equals(tag)) {
          return new LastCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_portals_last_card is invalid. Received: " + tag);
      }
      // item_pym_profile yields ItemPymProfileBinding2.
      case  LAYOUT_ITEMPYMPROFILE: {
        if ("layout/item_pym_profile_0".equals(tag)) {
          return new ItemPymProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pym_profile is invalid. Received: " + tag);
      }
      // item_report_block yields ReportBlockBinding2. Its layout_two variant yields
      // SwiperReportBlockBindingImpl on the next case.
      case  LAYOUT_ITEMREPORTBLOCK: {
        if ("layout/item_report_block_0".equals(tag)) {
          return new ReportBlockBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKLAYOUTTWO: {
        if ("layout/item_report_block_layout_two_0".equals(tag)) {
          return new SwiperReportBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_layout_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTPROMPT: {
        if ("layout/item_select_prompt_0".equals(tag)) {
          return new ItemSelectPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERCARD: {
        if ("layout/item_sticker_card_0".equals(tag)) {
          return new ItemStickerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_card is invalid. Received: " + tag);
      }
      // item_sticker_category yields StickerCategoryBinding2.
      case  LAYOUT_ITEMSTICKERCATEGORY: {
        if ("layout/item_sticker_category_0".equals(tag)) {
          return new StickerCategoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERPROFILE: {
        if ("layout/item_sticker_profile_0".equals(tag)) {
          return new ItemStickerProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_profile is invalid. Received: " + tag);
      }
      // item_streaks_toast yields StreakToastBinding. view_streaks_toast (219) has a different
      // class, StreaksToastBinding2.
      case  LAYOUT_ITEMSTREAKSTOAST: {
        if ("layout/item_streaks_toast_0".equals(tag)) {
          return new StreakToastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_streaks_toast is invalid. Received: " + tag);
      }
      // item_suggested_for_you yields UserProfileAttributesBinding.
      case  LAYOUT_ITEMSUGGESTEDFORYOU: {
        if ("layout/item_suggested_for_you_0".equals(tag)) {
          return new UserProfileAttributesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggested_for_you is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWLY: {
        if ("layout/item_swly_0".equals(tag)) {
          return new ItemSwlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swly is invalid. Received: " + tag);
      }
      // item_swly_ad yields ProfileCardBinding. swly_connection_shade and item_you_chosen use
      // ProfileCardBinding2 and ProfileCardBinding3.
      case  LAYOUT_ITEMSWLYAD: {
        if ("layout/item_swly_ad_0".equals(tag)) {
          return new ProfileCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swly_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWLYCAROUSELRECAP: {
        if ("layout/item_swly_carousel_recap_0".equals(tag)) {
          return new ItemSwlyCarouselRecapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swly_carousel_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWLYFILTERSCATEGORY: {
        if ("layout/item_swly_filters_category_0".equals(tag)) {
          return new ItemSwlyFiltersCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swly_filters_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWLYFILTERSGLOBAL: {
        if ("layout/item_swly_filters_global_0".equals(tag)) {
          return new ItemSwlyFiltersGlobalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swly_filters_global is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERBIO: {
        if ("layout/item_user_bio_0".equals(tag)) {
          return new ItemUserBioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_bio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERBIOWITHATTRIBUTES: {
        if ("layout/item_user_bio_with_attributes_0".equals(tag)) {
          return new ItemUserBioWithAttributesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_bio_with_attributes is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERESSAY: {
        if ("layout/item_user_essay_0".equals(tag)) {
          return new ItemUserEssayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_essay is invalid. Received: " + tag);
      }
      // item_user_full_screen_photo, 150, is the last case of block 2.
      case  LAYOUT_ITEMUSERFULLSCREENPHOTO: {
        if ("layout/item_user_full_screen_photo_0".equals(tag)) {
          return new ItemUserFullScreenPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_full_screen_photo is invalid. Received: " + tag);
      }
    }
    // Reached for ids outside 101 to 150, or in-range ids with no case.
    return null;
  }

  /**
   * Handles local ids 151 to 200, including 176 and 177, whose constants were declared in reverse
   * order. nav_item_social_playbook_new and settings_ratecard_buttons accept qualified tags as
   * well as the plain one. A mismatched tag throws, and an id with no case returns null.
   */
  public final ViewDataBinding getDataBinderForLayouts151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_user_photo_item, 151, yields FullScreenPhotoBinding.
      case  LAYOUT_ITEMUSERPHOTOITEM: {
        if ("layout/item_user_photo_item_0".equals(tag)) {
          return new FullScreenPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_photo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERPHOTOPAGER: {
        if ("layout/item_user_photo_pager_0".equals(tag)) {
          return new ItemUserPhotoPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_photo_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERPROFILEATTRIBUTES: {
        if ("layout/item_user_profile_attributes_0".equals(tag)) {
          return new ItemUserProfileAttributesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_attributes is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERPROFILEATTRIBUTESLAYOUTTWO: {
        if ("layout/item_user_profile_attributes_layout_two_0".equals(tag)) {
          return new ItemUserProfileAttributesLayoutTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_attributes_layout_two is invalid. Received: " + tag);
      }
      // item_user_swiper_view yields SwiperCardBinding.
      case  LAYOUT_ITEMUSERSWIPERVIEW: {
        if ("layout/item_user_swiper_view_0".equals(tag)) {
          return new SwiperCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_swiper_view is invalid. Received: " + tag);
      }
      // item_user_text_prompt yields ReactionPromptBinding, while the layout_two variant has its
      // own ItemUserTextPromptLayoutTwoBinding.
      case  LAYOUT_ITEMUSERTEXTPROMPT: {
        if ("layout/item_user_text_prompt_0".equals(tag)) {
          return new ReactionPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_text_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERTEXTPROMPTLAYOUTTWO: {
        if ("layout/item_user_text_prompt_layout_two_0".equals(tag)) {
          return new ItemUserTextPromptLayoutTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_text_prompt_layout_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERVOICEPROMPT: {
        if ("layout/item_user_voice_prompt_0".equals(tag)) {
          return new ItemUserVoicePromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_voice_prompt is invalid. Received: " + tag);
      }
      // item_you_chosen yields ProfileCardBinding3.
      case  LAYOUT_ITEMYOUCHOSEN: {
        if ("layout/item_you_chosen_0".equals(tag)) {
          return new ProfileCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_you_chosen is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONPROMPT: {
        if ("layout/location_prompt_0".equals(tag)) {
          return new LocationPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for location_prompt is invalid. Received: " + tag);
      }
      // The nav_item_connection layouts use three unrelated classes: NavBinding,
      // NavConnectionsBinding for the 2 variant and NavigationBinding for the dot variant.
      case  LAYOUT_NAVITEMCONNECTION: {
        if ("layout/nav_item_connection_0".equals(tag)) {
          return new NavBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVITEMCONNECTION2: {
        if ("layout/nav_item_connection2_0".equals(tag)) {
          return new NavConnectionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_connection2 is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVITEMCONNECTIONDOT: {
        if ("layout/nav_item_connection_dot_0".equals(tag)) {
          return new NavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_connection_dot is invalid. Received: " + tag);
      }
      // nav_item_discovery_phase1 yields NavItemBinding.
      case  LAYOUT_NAVITEMDISCOVERYPHASE1: {
        if ("layout/nav_item_discovery_phase1_0".equals(tag)) {
          return new NavItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_discovery_phase1 is invalid. Received: " + tag);
      }
      // nav_item_events yields NavBarBinding. events_nav_item (242) is a different layout with
      // EventsNavItemBinding.
      case  LAYOUT_NAVITEMEVENTS: {
        if ("layout/nav_item_events_0".equals(tag)) {
          return new NavBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_events is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVITEMPROFILEAVATAR: {
        if ("layout/nav_item_profile_avatar_0".equals(tag)) {
          return new NavItemProfileAvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_profile_avatar is invalid. Received: " + tag);
      }
      // nav_item_profile_avatar2 yields NavThumbBinding.
      case  LAYOUT_NAVITEMPROFILEAVATAR2: {
        if ("layout/nav_item_profile_avatar2_0".equals(tag)) {
          return new NavThumbBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_profile_avatar2 is invalid. Received: " + tag);
      }
      // nav_item_social_playbook yields NavSwipeBinding. The NavSwipeBinding2 to NavSwipeBinding4
      // classes belong to other nav items further down.
      case  LAYOUT_NAVITEMSOCIALPLAYBOOK: {
        if ("layout/nav_item_social_playbook_0".equals(tag)) {
          return new NavSwipeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_social_playbook is invalid. Received: " + tag);
      }
      // nav_item_social_playbook_me_redesign yields NavItemEvveTraMeRedesignBinding.
      case  LAYOUT_NAVITEMSOCIALPLAYBOOKMEREDESIGN: {
        if ("layout/nav_item_social_playbook_me_redesign_0".equals(tag)) {
          return new NavItemEvveTraMeRedesignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_social_playbook_me_redesign is invalid. Received: " + tag);
      }
      // Accepts the plain tag or the w480dp tag. Exact equality decides, so the order of the two
      // tests has no effect.
      case  LAYOUT_NAVITEMSOCIALPLAYBOOKNEW: {
        if ("layout/nav_item_social_playbook_new_0".equals(tag)) {
          // The plain folder yields NavSwipeBinding2.
          return new NavSwipeBinding2(component, view);
        }
        if ("layout-w480dp/nav_item_social_playbook_new_0".equals(tag)) {
          // The w480dp folder yields NavItemEvveTraNewW480dpBinding.
          return new NavItemEvveTraNewW480dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_social_playbook_new is invalid. Received: " + tag);
      }
      // nav_item_standouts yields SpotlightBadgeBinding, and nav_item_standouts2 yields
      // NavSwipeBinding3.
      case  LAYOUT_NAVITEMSTANDOUTS: {
        if ("layout/nav_item_standouts_0".equals(tag)) {
          return new SpotlightBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_standouts is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVITEMSTANDOUTS2: {
        if ("layout/nav_item_standouts2_0".equals(tag)) {
          return new NavSwipeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_standouts2 is invalid. Received: " + tag);
      }
      // nav_item_swiper yields NavSwipeBinding4.
      case  LAYOUT_NAVITEMSWIPER: {
        if ("layout/nav_item_swiper_0".equals(tag)) {
          return new NavSwipeBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_swiper is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVITEMSWLY: {
        if ("layout/nav_item_swly_0".equals(tag)) {
          return new NavSwlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_swly is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSWIPEAD: {
        if ("layout/new_swipe_ad_0".equals(tag)) {
          return new NewSwipeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_swipe_ad is invalid. Received: " + tag);
      }
      // note_swiper_message, 176, yields SpotlightMessageBinding. spotlight_message_view (188)
      // uses a different class, SpotlightMessageViewBinding.
      case  LAYOUT_NOTESWIPERMESSAGE: {
        if ("layout/note_swiper_message_0".equals(tag)) {
          return new SpotlightMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for note_swiper_message is invalid. Received: " + tag);
      }
      // notes_connections_button, 177, comes after 176 here, although the constant was declared
      // before it.
      case  LAYOUT_NOTESCONNECTIONSBUTTON: {
        if ("layout/notes_connections_button_0".equals(tag)) {
          return new NotesConnectionsButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_connections_button is invalid. Received: " + tag);
      }
      // photo_edit yields EditUserPhotosBindingImpl.
      case  LAYOUT_PHOTOEDIT: {
        if ("layout/photo_edit_0".equals(tag)) {
          return new EditUserPhotosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_edit is invalid. Received: " + tag);
      }
      // popular_likes_cluster_view yields ThumbnailLikesBinding.
      case  LAYOUT_POPULARLIKESCLUSTERVIEW: {
        if ("layout/popular_likes_cluster_view_0".equals(tag)) {
          return new ThumbnailLikesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popular_likes_cluster_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PORTALSFULLDIALOG: {
        if ("layout/portals_full_dialog_0".equals(tag)) {
          return new PortalsFullDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for portals_full_dialog is invalid. Received: " + tag);
      }
      // power_boost_swiper_card_layout yields PowerBoostSwiperCardBinding2.
      case  LAYOUT_POWERBOOSTSWIPERCARDLAYOUT: {
        if ("layout/power_boost_swiper_card_layout_0".equals(tag)) {
          return new PowerBoostSwiperCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for power_boost_swiper_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEHEADER: {
        if ("layout/profile_header_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_header is invalid. Received: " + tag);
      }
      // scene_signin_end yields SignInFragmentBinding.
      case  LAYOUT_SCENESIGNINEND: {
        if ("layout/scene_signin_end_0".equals(tag)) {
          return new SignInFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_signin_end is invalid. Received: " + tag);
      }
      // select_prompt_voice yields EditProfileVoicePromptBinding, and select_prompt_written on the
      // next case yields EditProfileWrittenPromptsBinding.
      case  LAYOUT_SELECTPROMPTVOICE: {
        if ("layout/select_prompt_voice_0".equals(tag)) {
          return new EditProfileVoicePromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_prompt_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTPROMPTWRITTEN: {
        if ("layout/select_prompt_written_0".equals(tag)) {
          return new EditProfileWrittenPromptsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_prompt_written is invalid. Received: " + tag);
      }
      // Three accepted tags (sw360dp, sw300dp and plain), each with its own class. Exact equality
      // means the order of the tests does not matter.
      case  LAYOUT_SETTINGSRATECARDBUTTONS: {
        if ("layout-sw360dp/settings_ratecard_buttons_0".equals(tag)) {
          // The sw360dp folder yields SettingsRatecardButtonsSw360dpBinding.
          return new SettingsRatecardButtonsSw360dpBinding(component, view);
        }
        if ("layout-sw300dp/settings_ratecard_buttons_0".equals(tag)) {
          // The sw300dp folder yields SettingsUpsellBindingImpl.
          return new SettingsUpsellBindingImpl(component, view);
        }
        if ("layout/settings_ratecard_buttons_0".equals(tag)) {
          // The plain folder yields SettingsRatecardButtonsDefaultBinding.
          return new SettingsRatecardButtonsDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_ratecard_buttons is invalid. Received: " + tag);
      }
      // settings_visibility_item yields SettingsProfileVisibilityBinding.
      case  LAYOUT_SETTINGSVISIBILITYITEM: {
        if ("layout/settings_visibility_item_0".equals(tag)) {
          return new SettingsProfileVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_visibility_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTLIGHTMESSAGEVIEW: {
        if ("layout/spotlight_message_view_0".equals(tag)) {
          return new SpotlightMessageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spotlight_message_view is invalid. Received: " + tag);
      }
      // super_like_indicator yields ImageContainerBinding.
      case  LAYOUT_SUPERLIKEINDICATOR: {
        if ("layout/super_like_indicator_0".equals(tag)) {
          return new ImageContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for super_like_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYFULLDIALOG: {
        if ("layout/survey_full_dialog_0".equals(tag)) {
          return new SurveyFullDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_full_dialog is invalid. Received: " + tag);
      }
      // survey_full_swiper_image yields SurveyInterstitialBinding2.
      case  LAYOUT_SURVEYFULLSWIPERIMAGE: {
        if ("layout/survey_full_swiper_image_0".equals(tag)) {
          return new SurveyInterstitialBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_full_swiper_image is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYMEDIUMDIALOG: {
        if ("layout/survey_medium_dialog_0".equals(tag)) {
          return new SurveyMediumDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_medium_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SWIPEUPSELLAD: {
        if ("layout/swipe_upsell_ad_0".equals(tag)) {
          return new SwipeUpsellAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for swipe_upsell_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_SWLYALCSWIPERINTERSTITIAL: {
        if ("layout/swly_alc_swiper_interstitial_0".equals(tag)) {
          return new SwlyAlcSwiperInterstitialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for swly_alc_swiper_interstitial is invalid. Received: " + tag);
      }
      // swly_categories yields CategoriesBinding.
      case  LAYOUT_SWLYCATEGORIES: {
        if ("layout/swly_categories_0".equals(tag)) {
          return new CategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for swly_categories is invalid. Received: " + tag);
      }
      // swly_connection_shade, 196, yields ProfileCardBinding2. It is listed before 197 here.
      case  LAYOUT_SWLYCONNECTIONSHADE: {
        if ("layout/swly_connection_shade_0".equals(tag)) {
          return new ProfileCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for swly_connection_shade is invalid. Received: " + tag);
      }
      // swly_connections_button, 197, yields ConnectionsItemBinding. view_priority_likes_ad (207)
      // yields ConnectionsItemBinding2.
      case  LAYOUT_SWLYCONNECTIONSBUTTON: {
        if ("layout/swly_connections_button_0".equals(tag)) {
          return new ConnectionsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for swly_connections_button is invalid. Received: " + tag);
      }
      // swly_popup_cluster_view yields TopLikesBinding.
      case  LAYOUT_SWLYPOPUPCLUSTERVIEW: {
        if ("layout/swly_popup_cluster_view_0".equals(tag)) {
          return new TopLikesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for swly_popup_cluster_view is invalid. Received: " + tag);
      }
      // toolbar yields ToolbarBinding2.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      // unified_native_view, 200, yields NativeAdBinding and is the last case of block 3.
      case  LAYOUT_UNIFIEDNATIVEVIEW: {
        if ("layout/unified_native_view_0".equals(tag)) {
          return new NativeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for unified_native_view is invalid. Received: " + tag);
      }
    }
    // Reached for ids outside 151 to 200, or in-range ids with no case.
    return null;
  }

  /**
   * Handles every id that maps to method index 4, that is 201 to 250. The switch holds 201 to 205,
   * then 206 to 231, then 232 to 250. Every case accepts only the plain tag. A mismatched tag
   * throws, and an id with no case returns null.
   */
  public final ViewDataBinding getDataBinderForLayouts201To231(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_UNIFIEDNATIVEVIEWUPSELLAD: {
        if ("layout/unified_native_view_upsell_ad_0".equals(tag)) {
          return new UnifiedNativeViewUpsellAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for unified_native_view_upsell_ad is invalid. Received: " + tag);
      }
      // view_ad_video_controls yields VideoControlsBindingImpl.
      case  LAYOUT_VIEWADVIDEOCONTROLS: {
        if ("layout/view_ad_video_controls_0".equals(tag)) {
          return new VideoControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ad_video_controls is invalid. Received: " + tag);
      }
      // view_consent_category yields ConsentCategoryBinding, and view_do_not_sell_consent yields
      // ConsentCategoryItemBinding.
      case  LAYOUT_VIEWCONSENTCATEGORY: {
        if ("layout/view_consent_category_0".equals(tag)) {
          return new ConsentCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_consent_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONSENTPARTNER: {
        if ("layout/view_consent_partner_0".equals(tag)) {
          return new ViewConsentPartnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_consent_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDONOTSELLCONSENT: {
        if ("layout/view_do_not_sell_consent_0".equals(tag)) {
          return new ConsentCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_do_not_sell_consent is invalid. Received: " + tag);
      }
      // The 206 to 229 cases start here. They sit in this helper because (206 - 1) / 50 = 4, not
      // because of where their constants are declared.
      case  LAYOUT_VIEWLOOKINGFORATTRIBUTE: {
        if ("layout/view_looking_for_attribute_0".equals(tag)) {
          return new ViewLookingForAttributeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_looking_for_attribute is invalid. Received: " + tag);
      }
      // view_priority_likes_ad yields ConnectionsItemBinding2.
      case  LAYOUT_VIEWPRIORITYLIKESAD: {
        if ("layout/view_priority_likes_ad_0".equals(tag)) {
          return new ConnectionsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_priority_likes_ad is invalid. Received: " + tag);
      }
      // view_profile_attribute, 208, yields ProfileAttributeBinding2, the same class as
      // profile_setting_item (286) in the block-5 helper.
      case  LAYOUT_VIEWPROFILEATTRIBUTE: {
        if ("layout/view_profile_attribute_0".equals(tag)) {
          return new ProfileAttributeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_attribute is invalid. Received: " + tag);
      }
      // view_profile_attribute_category yields CategoryLabelBindingImpl.
      case  LAYOUT_VIEWPROFILEATTRIBUTECATEGORY: {
        if ("layout/view_profile_attribute_category_0".equals(tag)) {
          return new CategoryLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_attribute_category is invalid. Received: " + tag);
      }
      // view_profile_filter yields ProfileFilterSettingBinding.
      case  LAYOUT_VIEWPROFILEFILTER: {
        if ("layout/view_profile_filter_0".equals(tag)) {
          return new ProfileFilterSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_filter is invalid. Received: " + tag);
      }
      // view_rate_limit_card2 yields RateLimitCardBindingImpl.
      case  LAYOUT_VIEWRATELIMITCARD2: {
        if ("layout/view_rate_limit_card2_0".equals(tag)) {
          return new RateLimitCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rate_limit_card2 is invalid. Received: " + tag);
      }
      // view_search_preferences yields SeekingSettingsBinding2.
      case  LAYOUT_VIEWSEARCHPREFERENCES: {
        if ("layout/view_search_preferences_0".equals(tag)) {
          return new SeekingSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELFIEGETVERIFIED: {
        if ("layout/view_selfie_get_verified_0".equals(tag)) {
          return new ViewSelfieGetVerifiedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selfie_get_verified is invalid. Received: " + tag);
      }
      // view_selfie_how_it_works yields SelfieInterstitialBinding, and page two yields
      // SelfieInterstitialBinding3. Neither is the SelfieInterstitialBindingImpl used by
      // dialog_selfie_verification_interstitial.
      case  LAYOUT_VIEWSELFIEHOWITWORKS: {
        if ("layout/view_selfie_how_it_works_0".equals(tag)) {
          return new SelfieInterstitialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selfie_how_it_works is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELFIEHOWITWORKSPAGETWO: {
        if ("layout/view_selfie_how_it_works_page_two_0".equals(tag)) {
          return new SelfieInterstitialBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_selfie_how_it_works_page_two is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOWATTRIBUTEONPROFILEFOOTER: {
        if ("layout/view_show_attribute_on_profile_footer_0".equals(tag)) {
          return new ViewShowAttributeOnProfileFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_show_attribute_on_profile_footer is invalid. Received: " + tag);
      }
      // view_single_radio_button yields SingleRadioSettingBinding.
      case  LAYOUT_VIEWSINGLERADIOBUTTON: {
        if ("layout/view_single_radio_button_0".equals(tag)) {
          return new SingleRadioSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_single_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTREAKSREWARDSTOAST: {
        if ("layout/view_streaks_rewards_toast_0".equals(tag)) {
          return new ViewStreaksRewardsToastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_streaks_rewards_toast is invalid. Received: " + tag);
      }
      // view_streaks_toast yields StreaksToastBinding2.
      case  LAYOUT_VIEWSTREAKSTOAST: {
        if ("layout/view_streaks_toast_0".equals(tag)) {
          return new StreaksToastBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_streaks_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTRICTLYNECESSARYCONSENT: {
        if ("layout/view_strictly_necessary_consent_0".equals(tag)) {
          return new ViewStrictlyNecessaryConsentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_strictly_necessary_consent is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSWIPERTOGGLE: {
        if ("layout/view_swiper_toggle_0".equals(tag)) {
          return new ViewSwiperToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_swiper_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSWIPERTOGGLEITEM: {
        if ("layout/view_swiper_toggle_item_0".equals(tag)) {
          return new ViewSwiperToggleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_swiper_toggle_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSWIPERTOGGLEROOT: {
        if ("layout/view_swiper_toggle_root_0".equals(tag)) {
          return new ViewSwiperToggleRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_swiper_toggle_root is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSWIPERTOGGLESELECTED: {
        if ("layout/view_swiper_toggle_selected_0".equals(tag)) {
          return new ViewSwiperToggleSelectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_swiper_toggle_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOGGLEDATINGTURNON: {
        if ("layout/view_toggle_dating_turn_on_0".equals(tag)) {
          return new ViewToggleDatingTurnOnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toggle_dating_turn_on is invalid. Received: " + tag);
      }
      // view_user_circle_imageview builds GenderThumbnailBindingImpl through its full package
      // name.
      case  LAYOUT_VIEWUSERCIRCLEIMAGEVIEW: {
        if ("layout/view_user_circle_imageview_0".equals(tag)) {
          return new com.aa.swipe.databinding.GenderThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_circle_imageview is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSERIMAGE: {
        if ("layout/view_user_image_0".equals(tag)) {
          return new ViewUserImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSERPROFILEATTRIBUTERESPONSE: {
        if ("layout/view_user_profile_attribute_response_0".equals(tag)) {
          return new ViewUserProfileAttributeResponseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_profile_attribute_response is invalid. Received: " + tag);
      }
      // view_video_ad, 229, is the last of the 206 to 229 run in this switch.
      case  LAYOUT_VIEWVIDEOAD: {
        if ("layout/view_video_ad_0".equals(tag)) {
          return new ViewVideoAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_ad is invalid. Received: " + tag);
      }
      // viewholder_feature_flags, 230, yields FeatureFlagItemBinding.
      case  LAYOUT_VIEWHOLDERFEATUREFLAGS: {
        if ("layout/viewholder_feature_flags_0".equals(tag)) {
          return new FeatureFlagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_feature_flags is invalid. Received: " + tag);
      }
      // viewholder_generic_picker, 231, yields CheckmarkItemBinding.
      case  LAYOUT_VIEWHOLDERGENERICPICKER: {
        if ("layout/viewholder_generic_picker_0".equals(tag)) {
          return new CheckmarkItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_generic_picker is invalid. Received: " + tag);
      }
      // The 232 to 250 cases begin here. This helper is the only one that receives these ids,
      // since each gives (id - 1) / 50 = 4.
      case  LAYOUT_ONBOARDINGLIFESTYLE: {
        if ("layout/onboarding_lifestyle_0".equals(tag)) {
          return new OnboardingLifestyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_lifestyle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLKVOICEFEEDBACK: {
        if ("layout/activity_blk_voice_feedback_0".equals(tag)) {
          return new ActivityBlkVoiceFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blk_voice_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEQUESTIONS: {
        if ("layout/activity_game_questions_0".equals(tag)) {
          return new ActivityGameQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOTINGQUESTIONS: {
        if ("layout/activity_voting_questions_0".equals(tag)) {
          return new ActivityVotingQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voting_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORENEWALLANGUAGE: {
        if ("layout/auto_renewal_language_0".equals(tag)) {
          return new AutoRenewalLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_renewal_language is invalid. Received: " + tag);
      }
      // boost_action_binding_base, 238, builds the same BoostActionBindingBaseImpl as
      // fragment_boost_summary_dialog_fragment (66).
      case  LAYOUT_BOOSTACTIONBINDINGBASE: {
        if ("layout/boost_action_binding_base_0".equals(tag)) {
          return new BoostActionBindingBaseImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for boost_action_binding_base is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTIONHEADER: {
        if ("layout/connection_header_0".equals(tag)) {
          return new ConnectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_header is invalid. Received: " + tag);
      }
      // activity_covid_choices yields CovidChoicesBindingImpl.
      case  LAYOUT_ACTIVITYCOVIDCHOICES: {
        if ("layout/activity_covid_choices_0".equals(tag)) {
          return new CovidChoicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_covid_choices is invalid. Received: " + tag);
      }
      case  LAYOUT_DELETEREPLACEINTEREST: {
        if ("layout/delete_replace_interest_0".equals(tag)) {
          return new DeleteReplaceInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_replace_interest is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSNAVITEM: {
        if ("layout/events_nav_item_0".equals(tag)) {
          return new EventsNavItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for events_nav_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLKVOICEOPTIN: {
        if ("layout/fragment_blk_voice_opt_in_0".equals(tag)) {
          return new FragmentBlkVoiceOptInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blk_voice_opt_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTURENAME: {
        if ("layout/fragment_capture_name_0".equals(tag)) {
          return new FragmentCaptureNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_name is invalid. Received: " + tag);
      }
      // fragment_capturephoto, 245, yields FragmentCapturephotoBinding, separate from the _v2
      // layout (81) and its CapturePhotoBinding2.
      case  LAYOUT_FRAGMENTCAPTUREPHOTO: {
        if ("layout/fragment_capturephoto_0".equals(tag)) {
          return new FragmentCapturephotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capturephoto is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOVIDINTERSTITIAL: {
        if ("layout/fragment_covid_interstitial_0".equals(tag)) {
          return new FragmentCovidInterstitialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_covid_interstitial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPERIENCEOPTIN: {
        if ("layout/fragment_experience_opt_in_0".equals(tag)) {
          return new FragmentExperienceOptInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_experience_opt_in is invalid. Received: " + tag);
      }
      // activity_game_interstitial yields GameInterstitialBindingImpl.
      case  LAYOUT_ACTIVITYGAMEINTERSTITIAL: {
        if ("layout/activity_game_interstitial_0".equals(tag)) {
          return new GameInterstitialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_interstitial is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRAGOSGAMEQUESTION: {
        if ("layout/item_tragos_game_question_0".equals(tag)) {
          return new ItemTragosGameQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tragos_game_question is invalid. Received: " + tag);
      }
      // item_voting_question_prompt, 250, is the last id that maps to index 4.
      case  LAYOUT_ITEMVOTINGQUESTIONPROMPT: {
        if ("layout/item_voting_question_prompt_0".equals(tag)) {
          return new ItemVotingQuestionPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voting_question_prompt is invalid. Received: " + tag);
      }
    }
    // Reached for ids outside 201 to 250, or in-range ids with no case.
    return null;
  }

  /**
   * Handles local ids 301 to 350. An id outside them matches no case and returns null.
   */
  public final ViewDataBinding getDataBinderForLayouts301To350(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Only two cases exist, 321 and 311. Any other id from 301 to 350 reaches return null.
    switch(localizedLayoutId) {
      // sticker, 321, builds StickerBindingImpl through its full package name.
      case  LAYOUT_STICKER: {
        if ("layout/sticker_0".equals(tag)) {
          return new com.aa.swipe.databinding.StickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker is invalid. Received: " + tag);
      }
      // nav_item_preferences, 311, builds NavItemPreferencesBindingImpl through its full package
      // name.
      case  LAYOUT_NAVITEMPREFERENCES: {
        if ("layout/nav_item_preferences_0".equals(tag)) {
          return new com.aa.swipe.databinding.NavItemPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_preferences is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles local ids 251 to 300. An id outside them matches no case and returns null.
   */
  public final ViewDataBinding getDataBinderForLayouts251To300(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Cases are not in ascending order. They run from 251 through the live stream ids, then 265 to
    // 292, 299, 300, 297, 296 and 285 to 292. Exact constants make the order irrelevant.
    switch(localizedLayoutId) {
      case  LAYOUT_NAVITEMPROFILE: {
        if ("layout/nav_item_profile_0".equals(tag)) {
          return new NavItemProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_profile is invalid. Received: " + tag);
      }
      // replace_voice_prompt yields ReplaceVoicePromptBindingImpl.
      case  LAYOUT_REPLACEVOICEPROMPT: {
        if ("layout/replace_voice_prompt_0".equals(tag)) {
          return new ReplaceVoicePromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for replace_voice_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_SWIPEPROMPT: {
        if ("layout/swipe_prompt_0".equals(tag)) {
          return new SwipePromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swipe_prompt is invalid. Received: " + tag);
      }
      // The three voting game activity layouts, 254 to 256, each have their own Impl class.
      case  LAYOUT_ACTIVITYVOTINGGAMEINTERSTITIAL: {
        if ("layout/activity_voting_game_interstitial_0".equals(tag)) {
          return new VotingGameInterstitialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voting_game_interstitial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOTINGGAMEJUMPPAGE: {
        if ("layout/activity_voting_game_jump_page_0".equals(tag)) {
          return new VotingGameJumpPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voting_game_jump_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOTINGGAMEWEB: {
        if ("layout/activity_voting_game_web_0".equals(tag)) {
          return new VotingGameWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voting_game_web is invalid. Received: " + tag);
      }
      // live_stream_container yields LiveStreamContainerBinding. The onboarding pages on the next
      // four cases use imported classes named after their layouts.
      case  LAYOUT_LIVESTREAMCONTAINER: {
        if ("layout/live_stream_container_0".equals(tag)) {
          return new LiveStreamContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_stream_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVESTREAMONBOARDINGPAGEFOUR: {
        if ("layout/live_stream_onboarding_page_four_0".equals(tag)) {
          return new LiveStreamOnboardingPageFourBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_stream_onboarding_page_four is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVESTREAMONBOARDINGPAGEONE: {
        if ("layout/live_stream_onboarding_page_one_0".equals(tag)) {
          return new LiveStreamOnboardingPageOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_stream_onboarding_page_one is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVESTREAMONBOARDINGPAGETHREE: {
        if ("layout/live_stream_onboarding_page_three_0".equals(tag)) {
          return new LiveStreamOnboardingPageThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_stream_onboarding_page_three is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVESTREAMONBOARDINGPAGETWO: {
        if ("layout/live_stream_onboarding_page_two_0".equals(tag)) {
          return new LiveStreamOnboardingPageTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_stream_onboarding_page_two is invalid. Received: " + tag);
      }
      // live_stream_onboarding_state builds LiveStreamOnboardingStateBindingImpl by its full
      // package name, not the imported LiveStreamOnboardingStateBinding.
      case  LAYOUT_LIVESTREAMONBOARDINGSTATE: {
        if ("layout/live_stream_onboarding_state_0".equals(tag)) {
          return new com.aa.swipe.databinding.LiveStreamOnboardingStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_stream_onboarding_state is invalid. Received: " + tag);
      }
      // live_stream_tos_fragment_layout builds LiveStreamTosFragmentLayoutBindingImpl by its full
      // package name, not the imported LiveStreamTosFragmentLayoutBinding.
      case  LAYOUT_LIVESTREAMTOSFRAGMENTLAYOUT: {
        if ("layout/live_stream_tos_fragment_layout_0".equals(tag)) {
          return new com.aa.swipe.databinding.LiveStreamTosFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_stream_tos_fragment_layout is invalid. Received: " + tag);
      }
      // live_stream_tos_state builds LiveStreamTosStateBindingImpl by its full package name, not
      // the imported LiveStreamTosStateBinding.
      case  LAYOUT_LIVESTREAMTOSSTATE: {
        if ("layout/live_stream_tos_state_0".equals(tag)) {
          return new com.aa.swipe.databinding.LiveStreamTosStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_stream_tos_state is invalid. Received: " + tag);
      }
      // From here most classes are written with their full package name and are not imported.
      case  LAYOUT_ACTIVITYSTOPLIVE: {
        if ("layout/activity_stop_live_0".equals(tag)) {
          return new com.aa.swipe.databinding.ActivityStopLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stop_live is invalid. Received: " + tag);
      }
      case  LAYOUT_STOPLIVEPERMANENTLYDIALOG: {
        if ("layout/stop_live_permanently_dialog_0".equals(tag)) {
          return new com.aa.swipe.databinding.StopLivePermanentlyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stop_live_permanently_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOPLIVEFEEDBACK: {
        if ("layout/activity_stop_live_feedback_0".equals(tag)) {
          return new com.aa.swipe.databinding.ActivityStopLiveFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stop_live_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVESTREAMINTRO: {
        if ("layout/live_stream_intro_0".equals(tag)) {
          return new com.aa.swipe.databinding.LiveStreamIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_stream_intro is invalid. Received: " + tag);
      }
      // rtn_notification, 265, comes after 274 in this switch.
      case  LAYOUT_RTNNOTIFICATION: {
        if ("layout/rtn_notification_0".equals(tag)) {
          return new com.aa.swipe.databinding.RtnNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rtn_notification is invalid. Received: " + tag);
      }
      // category_item yields CategoryItemBindingImpl. item_profile_category (287) yields
      // CategoryNameBindingImpl.
      case  LAYOUT_CATEGORYITEM: {
        if ("layout/category_item_0".equals(tag)) {
          return new com.aa.swipe.databinding.CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTIONAVATAR: {
        if ("layout/connection_avatar_0".equals(tag)) {
          return new com.aa.swipe.databinding.ConnectionAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONITEM: {
        if ("layout/conversation_item_0".equals(tag)) {
          return new com.aa.swipe.databinding.ConversationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERINFO: {
        if ("layout/user_info_0".equals(tag)) {
          return new com.aa.swipe.databinding.UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FULLSCREENGEM: {
        if ("layout/full_screen_gem_0".equals(tag)) {
          return new com.aa.swipe.databinding.FullScreenGemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_gem is invalid. Received: " + tag);
      }
      case  LAYOUT_SCENEMESSAGES: {
        if ("layout/scene_messages_0".equals(tag)) {
          return new com.aa.swipe.databinding.SceneMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_SCENENOMESSAGES: {
        if ("layout/scene_no_messages_0".equals(tag)) {
          return new com.aa.swipe.databinding.SceneNoMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scene_no_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCONNECTIONITEM: {
        if ("layout/new_connection_item_0".equals(tag)) {
          return new com.aa.swipe.databinding.NewConnectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_connection_item is invalid. Received: " + tag);
      }
      // user_bio yields UserBioBinding, while item_user_bio (147) yields ItemUserBioBinding in the
      // block-2 helper.
      case  LAYOUT_USERBIO: {
        if ("layout/user_bio_0".equals(tag)) {
          return new com.aa.swipe.databinding.UserBioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_bio is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONEMAIL: {
        if ("layout/notification_email_0".equals(tag)) {
          return new com.aa.swipe.databinding.NotificationEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_email is invalid. Received: " + tag);
      }
      case  LAYOUT_PUSHNOTIFICATIONS: {
        if ("layout/push_notifications_0".equals(tag)) {
          return new com.aa.swipe.databinding.PushNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_notifications is invalid. Received: " + tag);
      }
      // capture_gender yields CaptureGenderBindingImpl, separate from fragment_capture_gender and
      // content_capture_gender.
      case  LAYOUT_CAPTUREGENDER: {
        if ("layout/capture_gender_0".equals(tag)) {
          return new com.aa.swipe.databinding.CaptureGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for capture_gender is invalid. Received: " + tag);
      }
      // notes_rate_card yields NotesRateCardBindingImpl. fragment_note_rate_card (97) has its own
      // class.
      case  LAYOUT_NOTESRATECARD: {
        if ("layout/notes_rate_card_0".equals(tag)) {
          return new com.aa.swipe.databinding.NotesRateCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_rate_card is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMPTITEM: {
        if ("layout/prompt_item_0".equals(tag)) {
          return new com.aa.swipe.databinding.PromptItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prompt_item is invalid. Received: " + tag);
      }
      // write_prompt_answer yields WritePromptAnswerBinding. activity_write_prompt_answer (36)
      // uses ActivityWritePromptAnswerBinding.
      case  LAYOUT_WRITEPROMPTANSWER: {
        if ("layout/write_prompt_answer_0".equals(tag)) {
          return new com.aa.swipe.databinding.WritePromptAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for write_prompt_answer is invalid. Received: " + tag);
      }
      // sr_onboarding_screen_capture_seeking, 299, yields CaptureSeekingBinding.
      case  LAYOUT_SRONBOARDINGSCREENCAPTURESEEKING: {
        if ("layout/sr_onboarding_screen_capture_seeking_0".equals(tag)) {
          return new com.aa.swipe.databinding.CaptureSeekingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sr_onboarding_screen_capture_seeking is invalid. Received: " + tag);
      }
      // capture_birthday, 300, is the highest id handled here and yields
      // CaptureBirthdayBindingImpl.
      case  LAYOUT_CAPTUREBIRTHDAY: {
        if ("layout/capture_birthday_0".equals(tag)) {
          return new com.aa.swipe.databinding.CaptureBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for capture_birthday is invalid. Received: " + tag);
      }
      // live_marquee_fragment_layout, 297, builds LiveMarqueeFragmentBinding from the databinding
      // package, outside com.aa.swipe.
      case  LAYOUT_LIVEMARQUEEFRAGMENTLAYOUT: {
        if ("layout/live_marquee_fragment_layout_0".equals(tag)) {
          return new databinding.LiveMarqueeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_marquee_fragment_layout is invalid. Received: " + tag);
      }
      // brand_survey_response, 296, yields BrandSurveyResponseBindingImpl.
      case  LAYOUT_BRANDSURVEYRESPONSE: {
        if ("layout/brand_survey_response_0".equals(tag)) {
          return new com.aa.swipe.databinding.BrandSurveyResponseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_survey_response is invalid. Received: " + tag);
      }
      // user_thumb, 285, is handled here like its 281 to 292 neighbours, despite being declared
      // between 282 and 283.
      case  LAYOUT_USERTHUMB: {
        if ("layout/user_thumb_0".equals(tag)) {
          return new com.aa.swipe.databinding.UserThumbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_thumb is invalid. Received: " + tag);
      }
      // profile_setting_item, 286, builds ProfileAttributeBinding2, as view_profile_attribute
      // does.
      case  LAYOUT_PROFILESETTINGITEM: {
        if ("layout/profile_setting_item_0".equals(tag)) {
          return new ProfileAttributeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILECATEGORY: {
        if ("layout/item_profile_category_0".equals(tag)) {
          return new com.aa.swipe.databinding.CategoryNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_category is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROFILESETTINGFOOTER: {
        if ("layout/view_profile_setting_footer_0".equals(tag)) {
          return new com.aa.swipe.databinding.ViewProfileSettingFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_setting_footer is invalid. Received: " + tag);
      }
      // activity_user yields UserActivityBindingImpl.
      case  LAYOUT_ACTIVITYUSER: {
        if ("layout/activity_user_0".equals(tag)) {
          return new com.aa.swipe.databinding.UserActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWUSERLAYOUT: {
        if ("layout/new_user_layout_0".equals(tag)) {
          return new com.aa.swipe.databinding.NewUserLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_user_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDETAILS: {
        if ("layout/activity_user_details_0".equals(tag)) {
          return new com.aa.swipe.databinding.ActivityUserDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + tag);
      }
      // view_user, 292, is the last case. Ids 293 to 295 and 298 have no constant or case.
      case  LAYOUT_VIEWUSER: {
        if ("layout/view_user_0".equals(tag)) {
          return new com.aa.swipe.databinding.ViewUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user is invalid. Received: " + tag);
      }
    }
    // Reached for ids outside 251 to 300, or in-range ids with no case.
    return null;
  }
}
