package app.gate

/**
 * Sealed, so a when over its subtypes needs no else branch.
 */
sealed interface AccountStatus
