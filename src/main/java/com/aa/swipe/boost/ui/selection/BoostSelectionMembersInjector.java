/*
 * Writes dependencies straight into the fields of a BoostSelectionBottomSheet. Each static inject
 * method takes the target and one value and assigns it to a single field, so the methods are
 * independent and can be called in any order. The five Provider fields are set only through the
 * private constructor.
 */
package com.aa.swipe.boost.ui.selection;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.app.swipe.boost.domain.BoostSyncer;
import com.app.swipe.boost.domain.TriggerBoostScheduler;
import com.app.swipe.main.MemberBalanceManager;

import app.featureflags.PhoenixFeatureProvider;

import dagger.internal.Provider;

public final class BoostSelectionMembersInjector {
    private final Provider<BoostSyncer> clearPendingBoostUseCaseProvider;
    private final Provider<EventTrackingManager> eventTrackingManagerProvider;
    private final Provider<MemberBalanceManager> memberManagerProvider;
    private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;
    private final Provider<TriggerBoostScheduler> triggerBoostUseCaseProvider;

    /**
     * Arguments arrive in a different order from the field declarations, so match by name, not
     * position, when changing this signature.
     */
    private BoostSelectionMembersInjector(Provider<TriggerBoostScheduler> triggerBoostUseCaseProvider, Provider<BoostSyncer> clearPendingBoostUseCaseProvider, Provider<EventTrackingManager> eventTrackingManagerProvider, Provider<PhoenixFeatureProvider> phoenixFeatureProvider, Provider<MemberBalanceManager> memberManagerProvider) {
        this.triggerBoostUseCaseProvider = triggerBoostUseCaseProvider;
        this.clearPendingBoostUseCaseProvider = clearPendingBoostUseCaseProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.phoenixFeatureProvider = phoenixFeatureProvider;
        this.memberManagerProvider = memberManagerProvider;
    }

    /**
     * No null check: a null argument is stored as is, overwriting any earlier value. The
     * BoostSyncer lands in the field named clearPendingBoostUseCase.
     */
    public static void injectClearPendingBoostUseCase(BoostSelectionBottomSheet boostSelectionBottomSheet, BoostSyncer boostSyncer) {
        boostSelectionBottomSheet.clearPendingBoostUseCase = boostSyncer;
    }

    public static void injectEventTrackingManager(BoostSelectionBottomSheet boostSelectionBottomSheet, EventTrackingManager eventTrackingManager) {
        boostSelectionBottomSheet.eventTrackingManager = eventTrackingManager;
    }

    public static void injectMemberManager(BoostSelectionBottomSheet boostSelectionBottomSheet, MemberBalanceManager memberBalanceManager) {
        boostSelectionBottomSheet.memberManager = memberBalanceManager;
    }

    public static void injectPhoenixFeature(BoostSelectionBottomSheet boostSelectionBottomSheet, PhoenixFeatureProvider phoenixFeatureProvider) {
        boostSelectionBottomSheet.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    /**
     * Stores the TriggerBoostScheduler in triggerBoostUseCase; like the other setters it
     * overwrites whatever the field held.
     */
    public static void injectTriggerBoostUseCase(BoostSelectionBottomSheet boostSelectionBottomSheet, TriggerBoostScheduler triggerBoostScheduler) {
        boostSelectionBottomSheet.triggerBoostUseCase = triggerBoostScheduler;
    }
}
