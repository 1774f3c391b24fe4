/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which the fragment
 * component injects dependencies into SeeWhoLikedYouFragment.
 */
package com.aa.swipe.swly;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = SeeWhoLikedYouFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public abstract interface SeeWhoLikedYouFragment_GeneratedInjector {
   // Fills the given fragment's injected fields.
   void injectSeeWhoLikedYouFragment(SeeWhoLikedYouFragment seeWhoLikedYouFragment);
}
