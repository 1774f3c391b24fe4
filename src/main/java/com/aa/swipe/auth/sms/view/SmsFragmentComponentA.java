/*
 * Injection contract that SmsFragmentBaseA casts its generated component to before injecting.
 */
package com.aa.swipe.auth.sms.view;

public interface SmsFragmentComponentA {
    void inject(SmsCodeFragment fragment);
}
