/*
 * Resolves a content Uri to a file-system path string, picking the strategy by the Uri's
 * authority. Each FileAuthority constant pairs an authority string with its own getFilePath, and
 * isAuthority matches a Uri against that string. The external-storage and media constants parse
 * the document ID as "type:rest", while the downloads constant expects a numeric ID. The
 * downloads, media and photos constants can read the "_data" column through getDataColumn. That
 * helper yields an empty string when it finds nothing, whereas the constants return null for IDs
 * they cannot handle.
 */
package com.elvodex.util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.annotation.Keep
import logging.Logger

/**
 * @Description URI实际路径工具类
 */
object ImageFilePath {
    /**
     * Returned by getDataColumn when no row is found or the query throws, which differs from the
     * null the constants return.
     */
    private val EMPTY_PATH = ""
    private val TAG = ImageFilePath::class.java.name

    @Keep
    enum class FileAuthority(val value: String, val requiresDocumentsContract: Boolean) {
        /**
         * com.android.externalstorage.documents文件类型
         */
        EXTERNAL_AUTHORITY("com.android.externalstorage.documents", true) {
            override fun getFilePath(context: Context, uri: Uri): String? {
                val docId: String = DocumentsContract.getDocumentId(uri)
                val split: Array<String> =
                    docId.split(":".toRegex()).toTypedArray()
                val type: String = split[0]
                var content: String? = null
                // Only the primary volume is mapped: "primary:DCIM/a.jpg" becomes the external
                // storage directory plus "/DCIM/a.jpg", and other volumes give null.
                if ("primary".equals(type, ignoreCase = true)) {
                    content = "${Environment.getExternalStorageDirectory()}/${split[1]}"
                }
                return content
            }
        },

        /**
         * com.android.providers.downloads.documents 文件类型
         */
        DOWNLOAD_AUTHORITY("com.android.providers.downloads.documents", true) {
            override fun getFilePath(context: Context, uri: Uri): String? {
                val id: String = DocumentsContract.getDocumentId(uri)
                val contentUri =
                    Uri.parse("content://downloads/public_downloads")
                val fullUri: Uri =
                    ContentUris.withAppendedId(contentUri, id.toLongOrNull() ?: return null)
                return getDataColumn(context, fullUri, null, null)
            }
        },

        /**
         * com.android.providers.media.documents 格式文件
         */
        MEDIA_AUTHORITY("com.android.providers.media.documents", true) {
            override fun getFilePath(context: Context, uri: Uri): String? {
                val docId: String = DocumentsContract.getDocumentId(uri)
                val split: Array<String> =
                    docId.split(":".toRegex()).toTypedArray()
                val type: String = split[0]
                var contentUri: Uri? = null
                // Only "image" IDs resolve: "image:17" queries the external Images table with _id
                // 17, and any other type gives null.
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                }
                val selection = "_id=?"
                return if (contentUri != null) {
                    val selectionArgs = arrayOf(split[1])
                    getDataColumn(context, contentUri, selection, selectionArgs)
                } else {
                    null
                }
            }
        },

        //google图片
        GOOGLE_AUTHORITY("com.google.android.apps.photos.content", false) {
            override fun getFilePath(context: Context, uri: Uri): String? {
                // A Uri with the photos authority returns its last path segment directly, and any
                // other Uri goes through the "_data" query.
                return if (isAuthority(uri)) uri.lastPathSegment else getDataColumn(
                    context,
                    uri,
                    null,
                    null
                )
            }
        };

        open fun isAuthority(uri: Uri): Boolean {
            return value == uri.authority
        }

        abstract fun getFilePath(context: Context, uri: Uri): String?

        companion object
    }

    private fun getDataColumn(
        context: Context, uri: Uri, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            // The first row's "_data" value is the result, and an empty cursor falls through to
            // EMPTY_PATH.
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } catch (tr: Throwable) {
            // Failures are logged and swallowed, so callers see only the empty path.
            Logger.logError("SwipeApplication", tr, tr.message ?: "")
        } finally {
            // Runs on both the return path and the error path, so the cursor is closed either way.
            cursor?.close()
        }
        return EMPTY_PATH
    }
}
