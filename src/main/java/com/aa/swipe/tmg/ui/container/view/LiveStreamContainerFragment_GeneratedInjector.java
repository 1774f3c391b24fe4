/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which the fragment
 * component injects dependencies into LiveStreamContainerFragment.
 */
package com.aa.swipe.tmg.ui.container.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = LiveStreamContainerFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public abstract interface LiveStreamContainerFragment_GeneratedInjector {
   // Fills the injected fields of the given fragment.
   void injectLiveStreamContainerFragment(LiveStreamContainerFragment liveStreamContainerFragment);
}
