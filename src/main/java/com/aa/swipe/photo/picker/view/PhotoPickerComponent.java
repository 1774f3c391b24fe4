/*
 * Single injection method that the activity's base class calls with itself.
 */
package com.aa.swipe.photo.picker.view;

public interface PhotoPickerComponent {
    void injectActivity(PhotoPickerActivity activity);
}
