package app.billing.impl;

/**
 * Seven subscription actions; their declaration order fixes ordinal(), so reordering them changes
 * ordinal values.
 */
public enum SubscriptionAction {
    CANCEL,
    RESTORE,
    PAUSE,
    RESUME,
    FIX_PAYMENT,
    CONFIRM_PRICE_CHANGE,
    CONFIRM_PRICE_STEP_UP
}
