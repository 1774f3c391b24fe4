package com.aa.swipe.auth.google.viewmodel

/**
 * Checks if the given encrypted user ID is blank.
 *
 * @param encryptedUserId The encrypted user ID to validate (can be null)
 * @return true if the ID is null or blank (empty or whitespace only), false otherwise
 */
fun isEncryptedUserIdBlank(encryptedUserId: String?): Boolean = encryptedUserId.isNullOrBlank()
