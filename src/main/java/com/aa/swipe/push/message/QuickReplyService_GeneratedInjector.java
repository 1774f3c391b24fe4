/*
 * Declares the entry point, installed in ServiceComponent, through which the service component
 * injects a QuickReplyService.
 */
package com.aa.swipe.push.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = QuickReplyService.class)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface QuickReplyService_GeneratedInjector {
    // Invoked from Hilt_QuickReplyService.injectService.
    void injectQuickReplyService(QuickReplyService unsafeCast);
}
