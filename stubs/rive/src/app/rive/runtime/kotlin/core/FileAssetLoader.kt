// Stand-in for app.rive:rive-android (see Rive.kt): the asset-loading hooks a Rive file calls for
// each referenced asset. Only the members the app calls.
package app.rive.runtime.kotlin.core

/** Called for each asset a Rive file references; returns true when the asset was provided. */
abstract class FileAssetLoader {
    abstract fun loadContents(asset: FileAsset, inBandBytes: ByteArray): Boolean
}

/** An asset referenced by a Rive file. decode hands encoded bytes to the asset. */
open class FileAsset(val name: String) {
    var bytes: ByteArray? = null
        private set

    fun decode(bytes: ByteArray): Boolean {
        this.bytes = bytes
        return bytes.isNotEmpty()
    }
}

/** An image asset with the size its slot has in the Rive file. */
class ImageAsset(name: String, val width: Float, val height: Float) : FileAsset(name)
