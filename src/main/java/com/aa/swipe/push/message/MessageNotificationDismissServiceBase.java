package com.aa.swipe.push.message;

import android.app.IntentService;

import rt.i_2;

import ut.c_2;
import ut.e_2;

public abstract class MessageNotificationDismissServiceBase extends IntentService implements c_2 {
    /**
     * volatile is required by the double-checked locking below, so threads skipping the lock see a
     * fully built manager.
     */
    private volatile i_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public MessageNotificationDismissServiceBase(String name) {
        super(name);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final i_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public i_2 createComponentManager() {
        return new i_2(this);
    }

    public void injectService() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MessageNotificationDismissServiceComponent) generatedComponent()).inject((MessageNotificationDismissService) e_2.a(this));
    }

    @Override
    public void onCreate() {
        // Injection precedes super.onCreate, so fields are set before the service begins handling
        // intents.
        injectService();
        super.onCreate();
    }
}
