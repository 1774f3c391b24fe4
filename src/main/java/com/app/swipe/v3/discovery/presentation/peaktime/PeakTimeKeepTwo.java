/*
 * Mirrors PeakTimeKeepOne, with the same static PeakTimeViewModel field and class-name string.
 */
package com.app.swipe.v3.discovery.presentation.peaktime;

public final class PeakTimeKeepTwo {
   static PeakTimeViewModel keepFieldType;
   public static String lazyClassKeyName = "com.aa.swipe.v3.discovery.presentation.peaktime.i";
}
