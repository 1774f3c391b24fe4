package author.lockup

/**
 * Receiver scope for the Author lockup composable.
 */
object AuthorDefaults {
}
