/*
 * Callback a component uses to inject an EditUserActivity; HiltEditUserActivity.inject calls it.
 */
package com.aa.swipe.editprofile.main.view;

public interface EditUserActivityInjector {
  void injectActivity(EditUserActivity editUserActivity);
}
