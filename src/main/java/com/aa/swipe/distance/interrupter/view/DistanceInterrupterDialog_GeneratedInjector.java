/*
 * Hilt entry point installed in the fragment component. Its single method lets that component
 * perform member injection into a given DistanceInterrupterDialog instance.
 */
package com.aa.swipe.distance.interrupter.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DistanceInterrupterDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DistanceInterrupterDialog_GeneratedInjector {
  void injectDistanceInterrupterDialog(DistanceInterrupterDialog distanceInterrupterDialog);
}
