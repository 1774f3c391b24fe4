package com.aa.swipe.v3.attention.di;

import androidx.lifecycle.LifecycleOwner;

import vt.c_2;
import vt.f_2;

@SuppressWarnings({"checkstyle:MissingJavadocType"})
public final class LifecycleOwnerFactory implements c_2<LifecycleOwner> {
    @Override
    public LifecycleOwner get() {
        return provideLifecycleOwner();
    }

    // Takes no dependencies; each call goes to AttentionBindings.Companion.bindLifecycleOwner()
    // again.
    public static LifecycleOwner provideLifecycleOwner() {
        return f_2.d(AttentionBindings.Companion.bindLifecycleOwner());
    }
}
