/*
 * Supplies the constant 2.0 as a Double, which RuntimeFlags.getDoubleFlag unboxes.
 */
package app.billing.impl;

import android.content.Context;

public final class DoubleFlagSupplier implements FlagSupplier {
    public DoubleFlagSupplier(Context context) {
    }

    @Override
    public final Object getValue() {
        return 2.0;
    }
}
