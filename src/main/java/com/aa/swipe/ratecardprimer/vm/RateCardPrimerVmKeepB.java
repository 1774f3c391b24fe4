/*
 * Same shape and string as RateCardPrimerVmKeepA, with its own static field.
 */
package com.aa.swipe.ratecardprimer.vm;

public final class RateCardPrimerVmKeepB {
    public static String lazyClassKeyName = "com.aa.swipe.ratecardprimer.vm.a";

    static RateCardPrimerViewModel keepFieldType;
}
