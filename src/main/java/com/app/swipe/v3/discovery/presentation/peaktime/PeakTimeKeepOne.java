/*
 * Holds a static PeakTimeViewModel field and a mutable public class-name string.
 */
package com.app.swipe.v3.discovery.presentation.peaktime;

public final class PeakTimeKeepOne {
   static PeakTimeViewModel keepFieldType;
   public static String lazyClassKeyName = "com.aa.swipe.v3.discovery.presentation.peaktime.i";
}
