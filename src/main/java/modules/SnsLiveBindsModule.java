/*
 * Declares bindings to Dagger and nothing else: the class is abstract and every method is
 * abstract, so Dagger never creates an instance and generates the wiring from the annotations
 * alone. @Binds makes an interface or base type resolve to the implementation given as the
 * parameter, and Dagger builds that implementation through its own injection. Adding @IntoMap with
 * @ViewModelKey turns a @Binds method into one entry of the view-model map, keyed by the class
 * named in the key. A new view model joins the map through another such method, either here or in
 * any module of the same component.
 */
package modules;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.viewmodel.SwipeViewModelFactory;
import com.selvetor.di.viewmodel.ViewModelKey;

import io.wondrous.sns.customizable.viewmodel.CustomizableGiftViewModel;
import io.wondrous.sns.mysterywheel.MysteryWheelDropRateViewModel;
import io.wondrous.sns.socialmedia.SnsSocialMediaNavigator;
import io.wondrous.sns.socialmedia.SocialMediaActivityNavigator;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.util.navigation.SnsNavigationController;

import io.wondrous.sns.battles.challenges.BattlesChallengesViewModel;
import io.wondrous.sns.battles.skip.BattlesSkipViewModel;
import io.wondrous.sns.blockedusers.BlockedUsersViewModel;
import io.wondrous.sns.conversation.ConversationInputViewModel;
import io.wondrous.sns.economy.EconomyViewModel;
import io.wondrous.sns.feed2.LiveFeedBattlesViewModel;
import io.wondrous.sns.feed2.LiveFeedForYouViewModel;
import io.wondrous.sns.feed2.LiveFeedNavigationViewModel;
import io.wondrous.sns.feed2.LiveFeedTabsViewModel;
import io.wondrous.sns.feed2.LiveFeedViewModel;
import io.wondrous.sns.follower_blast.FollowerBlastViewModel;
import io.wondrous.sns.goals.viewmodel.GoalsStartViewModel;
import io.wondrous.sns.goals.viewmodel.GoalsViewModel;
import io.wondrous.sns.levels.info.StreamerLevelsInfoViewModel;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel;
import io.wondrous.sns.livepreview.LivePreviewViewModel;
import io.wondrous.sns.livepreview.foryou.ForYouPreviewViewModel;
import io.wondrous.sns.livetools.LiveToolsViewModel;
import io.wondrous.sns.nextdate.datenight.DateNightDatesViewModel;
import io.wondrous.sns.nextdate.datenight.DateNightLearnMoreViewModel;
import io.wondrous.sns.nextdate.datenight.giftcards.DateNightGiftCardsViewModel;
import io.wondrous.sns.nextdate.dateshistory.DatesViewModel;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterViewModel;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockTriggerViewModel;
import io.wondrous.sns.rewards.ChatRewardedVideoViewModel;
import io.wondrous.sns.service.BroadcastJoinViewModel;
import io.wondrous.sns.streamhistory.newfans.StreamNewFansViewModel;
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersViewModel;
import io.wondrous.sns.streamhistory.viewers.StreamViewersViewModel;
import io.wondrous.sns.vipbadges.VipNotificationViewModel;
import io.wondrous.sns.feed2.FeedViewModel;
import vm.NearbyMarqueeViewModel;
import vm.LiveMarqueeViewModel2;
import io.wondrous.sns.economy.ChatGiftMenuViewModel;
import io.wondrous.sns.economy.BattlesGiftMenuViewModel;
import io.wondrous.sns.chat.ChatViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerViewModel;
import io.wondrous.sns.broadcast.start.BroadcastStartViewModel;
import io.wondrous.sns.broadcast.guest.GuestViewModel;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import java.util.Map;
import java.util.Set;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;

/**
 * SnsLiveComponent's declarations: the activity-lifecycle callbacks SnsAppInitializer registers
 * (a multibound set; empty while no module contributes to it), and the view-model factory the
 * screens inject, over the map of view models keyed by class.
 */
@Module
public abstract class SnsLiveBindsModule {
    @Multibinds
    abstract Set<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacks();

    @Multibinds
    abstract Map<Class<? extends ViewModel>, ViewModel> viewModels();

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(SwipeViewModelFactory factory);

    /**
     * Each map entry pairs a key with a parameter of the same class, so looking up a class returns
     * an instance of that class. Dagger rejects two entries with the same key in one component at
     * compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MysteryWheelDropRateViewModel.class)
    abstract ViewModel bindMysteryWheelDropRateViewModel(MysteryWheelDropRateViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CustomizableGiftViewModel.class)
    abstract ViewModel bindCustomizableGiftViewModel(CustomizableGiftViewModel viewModel);

    /**
     * Unlike the entries around it, this is a plain alias with no map involved: injecting
     * NavigationController.Factory yields SnsNavigationController.Factory.
     */
    @Binds
    abstract NavigationController.Factory bindNavigationControllerFactory(SnsNavigationController.Factory factory);

    /**
     * Also an alias: SnsSocialMediaNavigator resolves to SocialMediaActivityNavigator.
     */
    @Binds
    abstract SnsSocialMediaNavigator bindSocialMediaNavigator(SocialMediaActivityNavigator navigator);

    /**
     * Map keys are compared by exact class, so a lookup with a subclass or superclass of a key
     * finds no entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LiveFeedNavigationViewModel.class)
    abstract ViewModel bindLiveFeedNavigationViewModel(LiveFeedNavigationViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LiveFeedTabsViewModel.class)
    abstract ViewModel bindLiveFeedTabsViewModel(LiveFeedTabsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BroadcastJoinViewModel.class)
    abstract ViewModel bindBroadcastJoinViewModel(BroadcastJoinViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LiveFeedViewModel.class)
    abstract ViewModel bindLiveFeedViewModel(LiveFeedViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LiveFeedForYouViewModel.class)
    abstract ViewModel bindLiveFeedForYouViewModel(LiveFeedForYouViewModel viewModel);

    /**
     * Dagger builds each parameter through its own injection, so all of a view model's
     * dependencies must be bound where this component can reach them.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LiveFeedBattlesViewModel.class)
    abstract ViewModel bindLiveFeedBattlesViewModel(LiveFeedBattlesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ProfileRoadblockTriggerViewModel.class)
    abstract ViewModel bindProfileRoadblockTriggerViewModel(ProfileRoadblockTriggerViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BattlesChallengesViewModel.class)
    abstract ViewModel bindBattlesChallengesViewModel(BattlesChallengesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BattlesSkipViewModel.class)
    abstract ViewModel bindBattlesSkipViewModel(BattlesSkipViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ConversationInputViewModel.class)
    abstract ViewModel bindConversationInputViewModel(ConversationInputViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DateNightDatesViewModel.class)
    abstract ViewModel bindDateNightDatesViewModel(DateNightDatesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DateNightGiftCardsViewModel.class)
    abstract ViewModel bindDateNightGiftCardsViewModel(DateNightGiftCardsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DateNightLearnMoreViewModel.class)
    abstract ViewModel bindDateNightLearnMoreViewModel(DateNightLearnMoreViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DatesViewModel.class)
    abstract ViewModel bindDatesViewModel(DatesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FollowerBlastViewModel.class)
    abstract ViewModel bindFollowerBlastViewModel(FollowerBlastViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ForYouPreviewViewModel.class)
    abstract ViewModel bindForYouPreviewViewModel(ForYouPreviewViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LivePreviewViewModel.class)
    abstract ViewModel bindLivePreviewViewModel(LivePreviewViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LiveToolsViewModel.class)
    abstract ViewModel bindLiveToolsViewModel(LiveToolsViewModel viewModel);

    /**
     * Dagger reports nothing for a class that is no longer in the map. Removing one of these
     * methods therefore leaves any screen still asking for that class uncaught at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StreamNewFansViewModel.class)
    abstract ViewModel bindStreamNewFansViewModel(StreamNewFansViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StreamTopGiftersViewModel.class)
    abstract ViewModel bindStreamTopGiftersViewModel(StreamTopGiftersViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StreamViewersViewModel.class)
    abstract ViewModel bindStreamViewersViewModel(StreamViewersViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StreamerLevelsInfoViewModel.class)
    abstract ViewModel bindStreamerLevelsInfoViewModel(StreamerLevelsInfoViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(VipNotificationViewModel.class)
    abstract ViewModel bindVipNotificationViewModel(VipNotificationViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(GoalsStartViewModel.class)
    abstract ViewModel bindGoalsStartViewModel(GoalsStartViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(GoalsViewModel.class)
    abstract ViewModel bindGoalsViewModel(GoalsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PollsStartViewModel.class)
    abstract ViewModel bindPollsStartViewModel(PollsStartViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LiveBonusViewModel.class)
    abstract ViewModel bindLiveBonusViewModel(LiveBonusViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LiveOnboardingViewModel.class)
    abstract ViewModel bindLiveOnboardingViewModel(LiveOnboardingViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StreamerNextDateFilterViewModel.class)
    abstract ViewModel bindStreamerNextDateFilterViewModel(StreamerNextDateFilterViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BlockedUsersViewModel.class)
    abstract ViewModel bindBlockedUsersViewModel(BlockedUsersViewModel viewModel);

    /**
     * The order of these methods does not matter to Dagger; only the key and the parameter type
     * define an entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EconomyViewModel.class)
    abstract ViewModel bindEconomyViewModel(EconomyViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChatRewardedVideoViewModel.class)
    abstract ViewModel bindChatRewardedVideoViewModel(ChatRewardedVideoViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FeedViewModel.class)
    abstract ViewModel bindFeedViewModel(FeedViewModel viewModel);

    /**
     * NearbyMarqueeViewModel and LiveMarqueeViewModel2 come from the vm package rather than
     * io.wondrous.sns, so moving either class also means updating this file's imports.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NearbyMarqueeViewModel.class)
    abstract ViewModel bindNearbyMarqueeViewModel(NearbyMarqueeViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LiveMarqueeViewModel2.class)
    abstract ViewModel bindLiveMarqueeViewModel2(LiveMarqueeViewModel2 viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChatGiftMenuViewModel.class)
    abstract ViewModel bindChatGiftMenuViewModel(ChatGiftMenuViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BattlesGiftMenuViewModel.class)
    abstract ViewModel bindBattlesGiftMenuViewModel(BattlesGiftMenuViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel.class)
    abstract ViewModel bindChatViewModel(ChatViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BroadcastViewModel.class)
    abstract ViewModel bindBroadcastViewModel(BroadcastViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BroadcastStartViewModel.class)
    abstract ViewModel bindBroadcastStartViewModel(BroadcastStartViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(GuestViewModel.class)
    abstract ViewModel bindGuestViewModel(GuestViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BroadcastEndStreamerViewModel.class)
    abstract ViewModel bindBroadcastEndStreamerViewModel(BroadcastEndStreamerViewModel viewModel);

    /**
     * This is the last entry. A further view model goes in as one more abstract method with the
     * same three annotations.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BroadcastAnimationsViewModel.class)
    abstract ViewModel bindBroadcastAnimationsViewModel(BroadcastAnimationsViewModel viewModel);
}
