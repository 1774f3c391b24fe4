/*
 * Pairs a public class-key name string with a static RateCardPrimerViewModel-typed field.
 */
package com.aa.swipe.ratecardprimer.vm;

public final class RateCardPrimerVmKeepA {
    public static String lazyClassKeyName = "com.aa.swipe.ratecardprimer.vm.a";

    static RateCardPrimerViewModel keepFieldType;
}
