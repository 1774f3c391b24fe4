package com.aa.swipe.cropper;

/**
 * The cropper's layout resource ids, as the cropper's data-binding mapper reads them; each one is the app's id of
 * the same layout.
 */
public final class LayoutIds {
  public static final int crop_image_activity = com.aa.swipe.R.layout.crop_image_activity;

  private LayoutIds() {
  }
}
