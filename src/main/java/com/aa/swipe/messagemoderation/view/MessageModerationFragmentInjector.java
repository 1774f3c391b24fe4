/*
 * Component contract that injects the members of a MessageModerationFragment.
 */
package com.aa.swipe.messagemoderation.view;

public interface MessageModerationFragmentInjector {
  void injectFragment(MessageModerationFragment messageModerationFragment);
}
