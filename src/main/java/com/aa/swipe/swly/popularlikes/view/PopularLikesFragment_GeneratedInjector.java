/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which the fragment
 * component injects dependencies into PopularLikesFragment.
 */
package com.aa.swipe.swly.popularlikes.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = PopularLikesFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public abstract interface PopularLikesFragment_GeneratedInjector {
   // Fills the injected fields of the given fragment.
   void injectPopularLikesFragment(PopularLikesFragment popularLikesFragment);
}
