/*
 * Callback that takes a built FaceCheckConfiguration; as a fun interface, a lambda can implement
 * it.
 */
package app.facecheck

public fun interface FaceCheckConfigurator {
    public fun configure(configuration: FaceCheckConfiguration)
}
