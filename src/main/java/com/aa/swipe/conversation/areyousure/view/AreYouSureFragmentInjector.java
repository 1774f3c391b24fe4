/*
 * One-method contract that AreYouSureFragmentBase casts its component to before injecting.
 */
package com.aa.swipe.conversation.areyousure.view;

public interface AreYouSureFragmentInjector {
    void inject(AreYouSureFragment areYouSureFragment);
}
