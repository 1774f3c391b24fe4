/*
 * Wraps a single token string, so equality and hashing follow that string.
 */
package com.selvetor.verification.model

data class VerificationToken(val token: String)
