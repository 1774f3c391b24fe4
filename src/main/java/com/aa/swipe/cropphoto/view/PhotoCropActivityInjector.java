/*
 * Injection hook that a component implements to fill in the members of a PhotoCropActivityV2.
 */
package com.aa.swipe.cropphoto.view;

public interface PhotoCropActivityInjector {
  void injectPhotoCropActivity(PhotoCropActivityV2 photoCropActivityV2);
}
