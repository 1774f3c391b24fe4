package app.zip;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * Computes a checksum of a ZIP file.
 *
 * This implementation parses the ZIP's End Of Central Directory (EOCD) record and
 * computes a CRC32 over only the central directory entry list.
 *
 * ZIP structural layout:
 *   [Local File Headers and File Data...]
 *   [Central Directory - list of all file entries]  ← CRC32 computed here
 *   [EOCD Record] ← Last 22 bytes locate the Central Directory offset and size
 */
public final class ZipChecksum {

    /** Distance from the end of the file beyond which the EOCD signature is not searched. */
    private static final long MAX_SCAN_LEN = 0x10000 + 22;

    /**
     * Locates the End Of Central Directory and computes a CRC32 checksum over the
     * Central Directory entries.
     *
     * @param file The ZIP file to checksum.
     * @return The computed CRC32 checksum of the central directory content.
     * Errors while reading are rethrown unchecked, without being wrapped.
     */
    public static long checksumZipFile(File file) {
        try {
            // Opened read-only. The finally block closes it even when no EOCD is found or a read
            // fails.
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            try {
                EndOfCentralDirectory eocd = findEndOfCentralDirectory(raf);
                return computeCrc(raf, eocd);
            } finally {
                raf.close();
            }
        } catch (IOException e) {
            // The IOException escapes unchanged, though this method declares no checked exception.
            // The throw keyword only marks this path as ending.
            throw sneakyRethrow(e);
        }
    }

    /**
     * Locates and parses the EOCD record near the end of the file.
     *
     * The EOCD begins with the signature PK\x05\x06 (little-endian 0x06054b50).
     * Because the ZIP spec allows a variable-length comment between the fixed EOCD
     * header and the file end, we scan backwards from the last possible EOCD offset
     * up to MAX_SCAN_LEN bytes from the end of the file.
     */
    public static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile file) throws IOException {
        long endOfFile = file.length();
        // Last possible EOCD start: the file must be large enough to hold at least the
        // 22-byte fixed EOCD header. If the file is smaller, it is guaranteed to be malformed.
        long minOffset = endOfFile - 22;
        if (minOffset < 0) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }
        // Lowest offset that is searched, so the whole file is not scanned.
        long stopOffset = endOfFile - MAX_SCAN_LEN;
        // Files shorter than MAX_SCAN_LEN are scanned down to offset 0. MAX_SCAN_LEN allows for a
        // comment up to the 16-bit length limit plus the 22-byte header. Example: a 1,000,000-byte
        // file stops at 934,442.
        if (stopOffset < 0) {
            stopOffset = 0;
        }
        // Scan backwards from the last possible EOCD position to find the signature.
        // We use reverseBytes because RandomAccessFile reads in big-endian by default,
        // but the ZIP format is always little-endian.
        int signatureReversed = Integer.reverseBytes(0x06054b50);
        while (true) {
            file.seek(minOffset);
            // Scanning runs backwards, so the match nearest the end of the file is used.
            if (file.readInt() == signatureReversed) {
                file.skipBytes(2); // Skip disk number (2 bytes)
                file.skipBytes(2); // Skip central directory disk number (2 bytes)
                file.skipBytes(2); // Skip entries in directory on this disk (2 bytes)
                file.skipBytes(2); // Skip total entries in central directory (2 bytes)
                EndOfCentralDirectory eocd = new EndOfCentralDirectory();
                // Both values are unsigned 32-bit. The mask keeps 0xFFFFFFFF as 4294967295 instead
                // of -1.
                eocd.centralDirectorySize = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
                eocd.centralDirectoryOffset = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
                return eocd;
            }
            minOffset--;
            // This check runs after the decrement, so stopOffset itself is still examined.
            if (minOffset < stopOffset) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }
    }

    /**
     * Computes a CRC32 checksum over the Central Directory region of the ZIP.
     *
     * It covers file names, offsets, and metadata but not actual file data.
     */
    public static long computeCrc(RandomAccessFile file, EndOfCentralDirectory eocd) throws IOException {
        CRC32 crc32 = new CRC32();
        long remaining = eocd.centralDirectorySize;
        file.seek(eocd.centralDirectoryOffset);
        // Reads are capped by remaining, so nothing past the directory is hashed. Example: a
        // 40,000-byte directory is read as 16384, 16384 and 7232 bytes.
        int readCapacity = (int) Math.min(16384L, remaining);
        byte[] buffer = new byte[16384];
        int readCount = file.read(buffer, 0, readCapacity);
        // Hitting end of file early ends the loop, and the CRC covers only the bytes read. A
        // zero-size directory returns 0.
        while (readCount != -1) {
            crc32.update(buffer, 0, readCount);
            remaining -= readCount;
            if (remaining == 0) {
                break;
            }
            readCapacity = (int) Math.min(16384L, remaining);
            readCount = file.read(buffer, 0, readCapacity);
        }
        return crc32.getValue();
    }

    /** Rethrows a checked exception without declaring or wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime.
        throw (T) thrown;
    }

    /**
     * Simple POJO holding the two critical fields from the EOCD record:
     * the size and offset of the Central Directory.
     */
    public static class EndOfCentralDirectory {
        public long centralDirectoryOffset;
        public long centralDirectorySize;
    }
}
