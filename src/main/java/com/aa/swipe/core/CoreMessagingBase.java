/*
 * An abstract type with no body marking Hilt's ActivityRetainedComponent. Its entry points expose
 * the retained lifecycle and hand out builders for ActivityComponent, which
 * MultiScreenBaseActivity implements.
 */
package com.aa.swipe.core;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class CoreMessagingBase implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
