/*
 * Offers two static setters that write a MemberBalanceManager and a SessionStore straight into a
 * ManualBoostPopupDialogFragment. The private constructor is the only place the two providers are
 * set.
 */
package com.aa.swipe.boost.ui.manual;

import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class BoostManualMembersInjector {
  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<SessionStore> userIdProvider;

  private BoostManualMembersInjector(Provider<MemberBalanceManager> memberManagerProvider,
      Provider<SessionStore> userIdProvider) {
    this.memberManagerProvider = memberManagerProvider;
    this.userIdProvider = userIdProvider;
  }

  public static void injectMemberManager(ManualBoostPopupDialogFragment instance,
      MemberBalanceManager memberManager) {
    instance.memberManager = memberManager;
  }

  /**
   * The SessionStore lands in the fragment field named userIdProvider, not userId.
   */
  public static void injectUserId(ManualBoostPopupDialogFragment instance, SessionStore userId) {
    instance.userIdProvider = userId;
  }
}
