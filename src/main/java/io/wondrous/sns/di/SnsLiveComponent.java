/*
 * Singleton-scoped graph for the live features. It takes six already-built components as
 * dependencies, adds its own four modules, and acts as the parent of the activity, fragment,
 * broadcast and tools subgraphs. Screens and views get their fields either from the inject
 * overloads here or from the builders and child components this graph returns.
 */
package io.wondrous.sns.di;

import android.app.Application;

import androidx.annotation.Nullable;

import com.selvetor.interstitials.TmgInterstitials;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.virality.SnapchatSharingFabFragment;
import com.selvetor.virality.SnapchatSharingOverlayFragment;

import io.wondrous.sns.LiveNotificationReceiver;
import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.StartLiveBroadcastForUserActivity;
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment;
import io.wondrous.sns.battles.loading.BattlesLoadingFragment;
import io.wondrous.sns.battles.pending.BattlesPendingDialog;
import io.wondrous.sns.battles.skip.BattlesSkipDialog;
import io.wondrous.sns.battles.start.BattlesStartTarget;
import io.wondrous.sns.blockedusers.di.BlockedUsersComponent;
import io.wondrous.sns.bonus.di.StreamerBonusComponent;
import io.wondrous.sns.broadcast.di.StreamServiceComponent;
import io.wondrous.sns.broadcast.end.streamer.StreamerEndTarget;
import io.wondrous.sns.broadcast.start.BroadcastStartFragment;
import io.wondrous.sns.broadcast.unsupported.UnsupportedBroadcastTarget;
import io.wondrous.sns.challenges.SnsChallengesComponent;
import io.wondrous.sns.chat.input.CustomizableGiftFragment;
import io.wondrous.sns.chat.store.RechargeBottomSheet;
import io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView;
import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment;
import io.wondrous.sns.conversation.ConversationInputFragment;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.economy.EconomyDialogTarget;
import io.wondrous.sns.economy.EconomyTarget;
import io.wondrous.sns.economy.GesturesDialogFragment;
import io.wondrous.sns.feed2.di.LiveFeedComponent;
import io.wondrous.sns.follower_blast.FollowerBlastDialogFragment;
import io.wondrous.sns.followers.FavoritesFragment;
import io.wondrous.sns.goals.CreateGoalDialog;
import io.wondrous.sns.levels.info.StreamerLevelsInfoDialog;
import io.wondrous.sns.levels.view.LevelProfileBadgeView;
import io.wondrous.sns.live.filters.LiveFiltersActivity;
import io.wondrous.sns.liveonboarding.streamer.StreamerFirstGift;
import io.wondrous.sns.livepreview.LivePreviewFragment;
import io.wondrous.sns.marquee.NearbyMarqueeFragment;
import io.wondrous.sns.miniprofile.MiniProfileTarget;
import io.wondrous.sns.mysterywheel.MysteryWheelDropRateDialog;
import io.wondrous.sns.nextdate.di.NextDateComponent;
import io.wondrous.sns.polls.start.PollsStartDialog;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.streamhistory.di.StreamOverviewComponent;
import io.wondrous.sns.ui.BattlesView;
import io.wondrous.sns.ui.BroadcastFansFragment;
import io.wondrous.sns.ui.FansFragment;
import io.wondrous.sns.ui.UiListTarget;
import io.wondrous.sns.ui.UiTarget;
import io.wondrous.sns.ui.fragments.BotwCongratsDialogFragment;
import io.wondrous.sns.ui.fragments.FragmentListTarget;
import io.wondrous.sns.ui.fragments.FragmentTarget;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.lottie.AnimationMediaController;
import io.wondrous.sns.verification.VerificationUiComponent;
import io.wondrous.sns.vipbadges.VipNotificationDialogFragment;

import javax.inject.Named;
import javax.inject.Singleton;

import modules.SnsLiveBindsModule;
import modules.SnsLiveModule;

import dagger.BindsInstance;
import dagger.Component;

import dialogs.UnTarget;

/**
 * A dependency adds only what its own provision methods expose, while the four modules add
 * bindings owned by this graph. A type that a dependency builds internally but does not expose
 * through an accessor cannot be injected here.
 */
@Component(
        dependencies = {
                SnsCoreComponent.class,
                SnsDataComponent.class,
                StreamServiceComponent.class,
                VerificationUiComponent.class,
                ProfileRoadblockComponent.class,
                SnsChallengesComponent.class
        },
        modules = {
                SnsLiveModule.class,
                SnsLiveBindsModule.class,
                SnsCoreFragmentModule.class,
                SnsCoreNavigationBindModule.class
        }
)
@Singleton
public interface SnsLiveComponent {

    // Interface fields are implicitly public static final. Nothing ties this string to the type,
    // so it must be updated by hand if the interface is moved or renamed.
    static String className = "io.wondrous.sns.di.SnsLiveComponent";

    // build() throws IllegalStateException if appContext or any of the six dependency setters was
    // not called. features is @Nullable and accepts null.
    static Builder builder() {
        return DaggerSnsLiveComponent.builder();
    }

    // Each call returns a new builder. A child built from it sees every binding of this graph plus
    // what its own builder binds, for example the Fragment bound for SnsFragmentComponent.
    SnsActivityComponent.Builder activityComponentBuilder();

    // Dagger binds each component dependency as a value. So challengesComponent, dataComponent,
    // profileRoadblockComponent and verificationUiComponent return the same instances that were
    // passed to the matching builder setters.
    SnsChallengesComponent challengesComponent();

    BlockedUsersComponent blockedUsersComponent();

    SnsDataComponent dataComponent();

    LiveFeedComponent feedComponent();

    SnsFragmentComponent.Builder fragmentComponentBuilder();

    GoogleRechargeDeps googleRechargeDeps();

    SnsLiveBroadcastComponent.Builder liveBroadcastComponentBuilder();

    LivePreviewManager livePreviewManager();

    SnsAppInitializer initializer();

    NextDateComponent nextDateComponent();

    ProfileRoadblockComponent profileRoadblockComponent();

    StreamerFirstGift streamerFirstGiftComponent();

    StreamerBonusComponent streamerBonusComponent();

    StreamOverviewComponent streamOverviewComponent();

    TmgInterstitials interstitials();

    SnsToolsComponent toolsComponent();

    VerificationUiComponent verificationUiComponent();

    // Dagger chooses the overload by the argument's static type and fills only the @Inject members
    // known to that type. A subclass passed to a base-type overload therefore gets only the base
    // class's fields. Call inject before any injected field is read.
    void inject(SnapchatSharingFabFragment fragment);

    void inject(SnapchatSharingOverlayFragment fragment);

    void inject(StartLiveBroadcastForUserActivity activity);

    void inject(BattlesChallengesFragment fragment);

    void inject(BattlesLoadingFragment fragment);

    void inject(BattlesPendingDialog dialog);

    void inject(BattlesSkipDialog dialog);

    void inject(BattlesStartTarget target);

    void inject(BroadcastStartFragment target);

    void inject(StreamerEndTarget target);

    void inject(LiveNotificationReceiver receiver);

    void inject(UnsupportedBroadcastTarget target);

    void inject(EconomyDialogTarget target);

    void inject(FavoritesFragment fragment);

    void inject(FollowerBlastDialogFragment dialogFragment);

    void inject(EconomyTarget.GiftTarget target);

    void inject(GesturesDialogFragment dialogFragment);

    void inject(CustomizableGiftFragment fragment);

    void inject(RechargeBottomSheet rechargeBottomSheet);

    void inject(AnimatingGiftMessagesView view);

    void inject(CreateGoalDialog dialog);

    void inject(ContentGuidelinesFragment fragment);

    void inject(ConversationInputFragment fragment);

    void inject(LiveFiltersActivity activity);

    void inject(LevelProfileBadgeView view);

    void inject(LivePreviewFragment fragment);

    void inject(MiniProfileTarget target);

    void inject(NearbyMarqueeFragment fragment);

    void inject(MysteryWheelDropRateDialog dialog);

    void inject(PollsStartDialog dialog);

    void inject(StreamerLevelsInfoDialog dialog);

    void inject(SnsRewardsView view);

    void inject(BattlesView view);

    void inject(UiTarget target);

    void inject(FragmentTarget targetFragment);

    void inject(FragmentListTarget targetFragment);

    void inject(UiListTarget target);

    // Injects the nested Companion type separately from instances of BotwCongratsDialogFragment,
    // which the next overload handles. Injecting an instance does not fill the Companion's
    // members.
    void inject(BotwCongratsDialogFragment.Companion target);

    void inject(BotwCongratsDialogFragment target);

    void inject(BroadcastFansFragment fragment);

    void inject(FansFragment fragment);

    void inject(ViewerOverflowMenuView viewerOverflowMenuView);

    void inject(AnimationMediaController targetFragment);

    void inject(VipNotificationDialogFragment dialogFragment);

    void inject(UnTarget unTarget);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder appContext(Application app);

        @BindsInstance
        Builder features(
                @Named("sns-features") @Nullable SnsFeatures features
        );

        /**
         * The core component passed here is the only source of core services, such as the
         * "from-core" tracker set, and this graph sees only what its accessors expose.
         */
        Builder snsCoreComponent(SnsCoreComponent component);

        Builder streamServiceComponent(StreamServiceComponent component);

        Builder dataComponent(SnsDataComponent component);

        Builder verificationUiComponent(VerificationUiComponent component);

        Builder profileRoadblockComponent(ProfileRoadblockComponent component);

        Builder challengesComponent(SnsChallengesComponent component);

        SnsLiveComponent build();
    }
}
