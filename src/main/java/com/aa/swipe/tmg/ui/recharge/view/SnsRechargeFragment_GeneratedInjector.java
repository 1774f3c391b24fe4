/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which the fragment
 * component injects dependencies into SnsRechargeFragment.
 */
package com.aa.swipe.tmg.ui.recharge.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = SnsRechargeFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public abstract interface SnsRechargeFragment_GeneratedInjector {
   // Fills the given fragment's injected fields.
   void injectSnsRechargeFragment(SnsRechargeFragment snsRechargeFragment);
}
