package app.webapp

import java.nio.file.Files
import java.nio.file.Path

/**
 * Validator implementation that checks for the presence of index.html in a directory
 */
class IndexHtmlBuildValidator : BuildValidator {
    override fun isValidBuild(path: Path): Boolean {
        // Only the top level is checked; an index.html inside a subfolder fails.
        return Files.exists(path) && Files.isDirectory(path) && Files.exists(path.resolve("index.html"))
    }

    companion object {
    }
}
