package app.gate

/**
 * A change that a screen reports to its router (StateChangeListener); each feature's events and
 * states that leave the screen implement it.
 */
interface AccountStatus
