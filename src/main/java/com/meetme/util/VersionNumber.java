package com.meetme.util;

/**
 * A representation of a version number.
 */
public class VersionNumber implements Comparable<VersionNumber> {

    /**
     * Parses and formats version numbers in a specific scheme.
     */
    public interface Scheme {
        /**
         * Converts the string to a Version Number.
         * @param versionString String - source
         * @return VersionNumber
         */
        VersionNumber parse(String versionString);

        /**
         * Formats the VersionNumber based upon a specific Scheme.
         * @param versionNumber Source versionNumber
         * @return String - formatted version
         */
        String format(VersionNumber versionNumber);
    }
}
