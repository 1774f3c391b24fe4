/*
 * Feature switch whose isEnabled always returns true; the private constructor blocks instances.
 */
package com.app.swipe.v3.discovery.presentation.peaktime;

public final class PeakTimeFeature {
   private PeakTimeFeature() {
   }

   public static boolean isEnabled() {
      return true;
   }
}
