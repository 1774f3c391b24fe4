/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which dependencies are
 * injected into SwipeFragment.
 */
package com.aa.swipe.swipe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = SwipeFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public abstract interface SwipeFragment_GeneratedInjector {
   // Fills the given fragment's injected fields.
   void injectSwipeFragment(SwipeFragment swipeFragment);
}
