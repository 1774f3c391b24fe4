/*
 * Declares the Hilt entry point, installed in the activity component, whose single method fills
 * the injected fields of a PhotoPickerActivity instance.
 */
package com.aa.swipe.photo.picker.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoPickerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PhotoPickerActivity_GeneratedInjector {
  void injectPhotoPickerActivity(PhotoPickerActivity photoPickerActivity);
}
