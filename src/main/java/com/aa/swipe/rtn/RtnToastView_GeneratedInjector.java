/*
 * Declares the entry point, installed in ViewComponent, through which a view component injects the
 * members of an RtnToastView.
 */
package com.aa.swipe.rtn;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RtnToastView.class)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface RtnToastView_GeneratedInjector {
    void injectRtnToastView(RtnToastView unsafeCast);
}
