/*
 * Injection contract that SmsFragmentBaseB casts its generated component to for SmsPhoneFragment.
 */
package com.aa.swipe.auth.sms.view;

public interface SmsFragmentComponentB {
    void inject(SmsPhoneFragment fragment);
}
