/*
 * Single-method source of a flag value, read by RuntimeFlags.getFlagOrDefault.
 */
package app.billing.impl;

public interface FlagSupplier {
    Object getValue();
}
