/*
 * Holds a file's path, size in bytes, MIME type and optional name as a value, with equality,
 * hashing and text built from all four fields.
 */
package io.wondrous.sns.util

class FileData(val path: String,
               val sizeInBytes: Long,
               val mimeType: String,
               val name: String?) {
    override fun equals(other: Any?): Boolean =
            this === other
                    || other is FileData
                    && path == other.path
                    && sizeInBytes == other.sizeInBytes
                    && mimeType == other.mimeType
                    && name == other.name

    /**
     * Folds the four field hashes with the multiply-by-31 scheme; a null name adds 0, so two files
     * with null names can still hash alike, as equals requires.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + sizeInBytes.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "FileData(path=$path, sizeInBytes=$sizeInBytes, mimeType=$mimeType, name=$name)"
}
