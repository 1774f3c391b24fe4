/*
 * Component contract that injects the members of a MembershipDetailsActivity.
 */
package com.aa.swipe.membership;

public interface MembershipDetailsActivityInjector {
  void injectMembershipDetailsActivity(MembershipDetailsActivity membershipDetailsActivity);
}
