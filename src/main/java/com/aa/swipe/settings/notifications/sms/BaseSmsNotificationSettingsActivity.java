package com.aa.swipe.settings.notifications.sms;

import android.content.Context;

import com.aa.swipe.core.BaseSwipeActivity;

public abstract class BaseSmsNotificationSettingsActivity extends BaseSwipeActivity {
    public BaseSmsNotificationSettingsActivity() {
        // Injection waits for the context-available callback rather than running in the
        // constructor.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new f.b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                });
    }

    private boolean injected = false;
    @Override
    public void inject() {
        // The flag makes any call after the first do nothing, whether it comes from the callback
        // or a direct call.
        if (!injected) {
            injected = true;
            ((SmsNotificationSettingsInjector) ((ut.c_2) ut.e_2.a(this)).generatedComponent())
                    .inject((SmsNotificationSettingsActivity) ut.e_2.a(this));
        }
    }
}
