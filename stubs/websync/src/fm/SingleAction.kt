// Stand-in for the FM WebSync client SDK (fm.*), which no registry serves: only the members the app calls.
package fm

/** A one-argument callback of the WebSync SDK. */
abstract class SingleAction<T> {
    open fun invoke(p: T) {}
}
