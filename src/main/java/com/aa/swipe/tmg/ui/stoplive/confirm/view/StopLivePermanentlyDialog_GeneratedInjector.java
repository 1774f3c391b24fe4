/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which the fragment
 * component injects dependencies into StopLivePermanentlyDialog.
 */
package com.aa.swipe.tmg.ui.stoplive.confirm.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = StopLivePermanentlyDialog.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public abstract interface StopLivePermanentlyDialog_GeneratedInjector {
   // Fills the injected fields of the given dialog instance.
   void injectStopLivePermanentlyDialog(StopLivePermanentlyDialog stopLivePermanentlyDialog);
}
