/*
 * Application base that builds its Hilt component on demand from DaggerAppComponent, passing this
 * application to ApplicationContextModule. It injects its own fields once, in onCreate, before the
 * superclass onCreate runs.
 */
package com.aa.swipe.core;

public abstract class InjectableApplication extends SwipeApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            // The component manager calls this supplier when the component is first requested, so
            // DaggerAppComponent is built then rather than when the field is initialized.
            return DaggerAppComponent.builder()
                    .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(InjectableApplication.this))
                    .build();
        }
    });
    private boolean injected = false;

    @Override
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager()  { return componentManager; }

    public void injectMembers() {
        if (!injected) {
            // Guards against a second injection if injectMembers is called again. The instance
            // must also be a BlkApplication, or the cast throws ClassCastException.
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((BlkApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs first so the injected fields are already set when the superclass onCreate
        // executes.
        injectMembers();
        super.onCreate();
    }
}
