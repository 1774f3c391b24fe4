/*
 * An empty class whose empty companion object lets extensions be declared on Defaults.Companion.
 */
package app.util

class Defaults {

    companion object
}
