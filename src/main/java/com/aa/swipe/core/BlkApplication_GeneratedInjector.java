/*
 * Declares the Hilt entry point, installed in the singleton component, through which that
 * component fills a BlkApplication's injected members.
 */
package com.aa.swipe.core;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BlkApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BlkApplication_GeneratedInjector {
  void injectBlkApplication(BlkApplication blkApplication);
}
