package com.aa.swipe.ratecardprimer.vm;

/**
 * Static holder only; the check returns a literal, so nothing at runtime changes it.
 */
public final class RateCardPrimerFeatures {

    private RateCardPrimerFeatures() {
        // Private constructor to prevent instantiation
    }

    /**
     * @return always {@code true}
     */
    public static boolean isRateCardPrimerEnabled() {
        return true;
    }

}
