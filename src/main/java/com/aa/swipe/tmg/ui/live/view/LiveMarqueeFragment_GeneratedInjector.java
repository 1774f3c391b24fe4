/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which the fragment
 * component injects dependencies into LiveMarqueeFragment.
 */
package com.aa.swipe.tmg.ui.live.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = LiveMarqueeFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public abstract interface LiveMarqueeFragment_GeneratedInjector {
   // Fills the given fragment's injected fields.
   void injectLiveMarqueeFragment(LiveMarqueeFragment liveMarqueeFragment);
}
