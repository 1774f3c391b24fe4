/*
 * Component contract that injects dependencies into an AccountWrapperFragment instance.
 */
package com.aa.swipe.v3.account.presentation;

public interface AccountFragmentComponent {
    void inject(AccountWrapperFragment accountWrapperFragment);
}
