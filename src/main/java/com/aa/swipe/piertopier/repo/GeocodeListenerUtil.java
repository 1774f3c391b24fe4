package com.aa.swipe.piertopier.repo;

public final class GeocodeListenerUtil {
    /**
     * Casts the given object to a {@link android.location.Geocoder.GeocodeListener}.
     */
    public static android.location.Geocoder.GeocodeListener toGeocodeListener(final Object unused) {
        // A null argument returns null; any other non-listener object throws ClassCastException.
        return (android.location.Geocoder.GeocodeListener) unused;
    }
}
