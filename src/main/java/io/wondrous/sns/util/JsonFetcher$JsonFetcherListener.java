/*
 * Receives fetched JSON as a list of strings, which may be null.
 */
package io.wondrous.sns.util;

import androidx.annotation.Nullable;

import java.util.List;

public interface JsonFetcher$JsonFetcherListener {
    void onJsonReceived(@Nullable List<String> jsonStrings);
}
