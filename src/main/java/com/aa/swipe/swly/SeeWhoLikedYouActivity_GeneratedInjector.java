/*
 * Declares the Hilt entry point, installed in ActivityComponent, through which the activity
 * component injects dependencies into SeeWhoLikedYouActivity.
 */
package com.aa.swipe.swly;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = SeeWhoLikedYouActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public abstract interface SeeWhoLikedYouActivity_GeneratedInjector {
   // Fills the given activity's injected fields.
   void injectSeeWhoLikedYouActivity(SeeWhoLikedYouActivity seeWhoLikedYouActivity);
}
