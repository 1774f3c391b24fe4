package com.aa.swipe.core;

public abstract class InjectableApplication extends SwipeApplication implements ut.c_2 {

    /**
     * The component is built on first request, with the application itself as its context module.
     */
    private final rt.d_2 componentManager = new rt.d_2(new rt.f_2() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationContextModule(new st.a_2(InjectableApplication.this))
                    .build();
        }
    });
    private boolean injected = false;

    public final rt.d_2 getComponentManager()  { return componentManager; }

    public void injectMembers() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((BlkApplication) ut.e_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Fields are injected before super.onCreate so they are already set when it runs.
        injectMembers();
        super.onCreate();
    }
}
