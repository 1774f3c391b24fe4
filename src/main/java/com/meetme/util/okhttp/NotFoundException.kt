/*
 * Error raised by loadFromUrl when the server answers 404.
 */
package com.meetme.util.okhttp

internal class NotFoundException(message: String? = null) : Exception(message)
