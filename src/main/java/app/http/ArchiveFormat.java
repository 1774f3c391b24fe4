/*
 * Ties each archive format to its file extension and derives temporary file names from it.
 */
package app.http;

public enum ArchiveFormat {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    ArchiveFormat(String extension) {
        this.extension = extension;
    }

    public String tempFileName() {
        // For ZIP this gives ".temp.zip".
        return ".temp" + extension;
    }

    @Override
    public String toString() {
        // Printing GZIP yields ".gz", not the constant name.
        return extension;
    }

    public static ArchiveFormat[] allFormats() {
        return new ArchiveFormat[]{
                JSON,
                ZIP,
                GZIP
        };
    }
}
