/*
 * Declares the Hilt entry point, installed in ActivityComponent, through which the activity
 * component injects dependencies into StickerSearchActivity.
 */
package com.aa.swipe.sticker.search.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = StickerSearchActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public abstract interface StickerSearchActivity_GeneratedInjector {
   // Fills the injected fields of the given activity.
   void injectStickerSearchActivity(StickerSearchActivity stickerSearchActivity);
}
