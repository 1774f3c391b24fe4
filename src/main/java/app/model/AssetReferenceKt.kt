/*
 * Derives keys from an AssetReference: an id-hash pair, and a file name made from id, hash and an
 * optional extension.
 */
package app.model

fun AssetReference.toPair() = assetId to assetHash

fun AssetReference.toAssetKey() =
    buildString {
        append(assetId)
        append("-")
        append(assetHash)

        getExtension()?.let { extension ->
            append(".")
            append(extension)
        }
    }

/**
 * Strips one leading dot, and a blank type yields null so that no extension is appended.
 */
fun AssetReference.getExtension() = fileType.removePrefix(".").takeIf { it.isNotBlank() }
