package com.aa.swipe.auth.sms.binding;

import android.widget.EditText;

/**
 * Registers a listener on a phone number field.
 */
public interface PhoneNumberTextListener {

    /**
     * Registers a text listener on the field.
     * @param textView the phone number field.
     */
    void registerPhoneNumberTextListener(EditText textView);
}
