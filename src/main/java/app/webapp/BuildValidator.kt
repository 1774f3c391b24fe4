package app.webapp

import java.nio.file.Path

/**
 * Checks whether a directory holds a usable web app build.
 */
interface BuildValidator {
    /**
     * Validates whether an extracted directory contains a valid build.
     * @param path Path to the extracted directory
     * @return true if the extracted content is a valid build
     */
    fun isValidBuild(path: Path): Boolean
}
