package io.wondrous.sns.data.model

/** Whether an unlockable product can be used. */
enum class UnlockableProductState {
    UNLOCKED,
    LOCKED,
    HIDDEN
}
