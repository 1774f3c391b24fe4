/*
 * Declares the Hilt entry point, installed in ActivityComponent, through which the activity
 * component injects dependencies into StickerDetailsActivity.
 */
package com.aa.swipe.sticker.details.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = StickerDetailsActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public abstract interface StickerDetailsActivity_GeneratedInjector {
   // Fills the injected fields of the given activity.
   void injectStickerDetailsActivity(StickerDetailsActivity stickerDetailsActivity);
}
