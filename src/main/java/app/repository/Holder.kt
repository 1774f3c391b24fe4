/*
 * Declares an empty singleton object that has no members at all.
 */
package app.repository

object Holder
