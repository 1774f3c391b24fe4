/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which the fragment
 * component injects dependencies into SwlyPopupFragment.
 */
package com.aa.swipe.swly.popup.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = SwlyPopupFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public abstract interface SwlyPopupFragment_GeneratedInjector {
   // Fills the given fragment's injected fields.
   void injectSwlyPopupFragment(SwlyPopupFragment swlyPopupFragment);
}
