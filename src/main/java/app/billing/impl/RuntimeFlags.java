/*
 * Reads billing settings through FlagSupplier objects and falls back to fixed defaults when a
 * supplier throws: 2.0, a retry limit of 3, a batch size of 100 and a timeout of 60000 ms. The
 * four getters are static synchronized, so calls to them are serialized on the class, and each
 * call builds a new supplier from the given Context.
 */
package app.billing.impl;

import android.content.Context;

import com.google.android.gms.internal.play_billing.Q_2;

public final class RuntimeFlags {

    public static synchronized double getDoubleFlag(Context context) {
        // DoubleFlagSupplier returns 2.0, so this yields 2.0 whether or not the fallback is used.
        return (Double) getFlagOrDefault(new DoubleFlagSupplier(context), Double.valueOf(2.0d));
    }

    public static synchronized long getRetryLimitFlag(Context context) {
        return (Long) getFlagOrDefault(new RetryLimitFlagSupplier(context), 3L);
    }

    public static synchronized long getBatchSizeFlag(Context context) {
        return (Long) getFlagOrDefault(new BatchSizeFlagSupplier(context), 100L);
    }

    public static synchronized long getTimeoutMsFlag(Context context) {
        return (Long) getFlagOrDefault(new TimeoutMsFlagSupplier(context), 60000L);
    }

    // Returns the supplier's value, or the default when reading it fails.
    public static Object getFlagOrDefault(FlagSupplier flagSupplier, Object defaultValue) {
        try {
            return flagSupplier.getValue();
        } catch (Exception e) {
            Q_2.m("RuntimeFlags", "Fail to get the runtime flags: ".concat(e.toString()));
            return defaultValue;
        }
    }
}
