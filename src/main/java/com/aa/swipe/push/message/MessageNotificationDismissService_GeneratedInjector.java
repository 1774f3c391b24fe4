/*
 * Hilt entry point in the service component. The component implements this interface, and calling
 * its method fills MessageNotificationDismissService's injected fields from that component.
 */
package com.aa.swipe.push.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MessageNotificationDismissService.class)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface MessageNotificationDismissService_GeneratedInjector {
    // Called from MessageNotificationDismissServiceBase.injectService with the service cast to MessageNotificationDismissService.
    void injectMessageNotificationDismissService(MessageNotificationDismissService unsafeCast);
}
