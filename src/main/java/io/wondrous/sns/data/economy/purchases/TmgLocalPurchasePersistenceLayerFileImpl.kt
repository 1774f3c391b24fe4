/*
 * Stores purchase infos in one app-private file by Java-serializing the entire list. load returns
 * the deserialized list, or an empty list when the file is absent or reading fails. save
 * overwrites the file with the full list each time.
 */
package io.wondrous.sns.data.economy.purchases

import android.content.Context
import io.wondrous.sns.data.model.SnsPurchaseInfo
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import javax.inject.Inject

open class TmgLocalPurchasePersistenceLayerFileImpl @Inject constructor(
    private val appContext : Context
) : TmgLocalPurchaseInfoPersistenceLayer {

    override fun load(): List<SnsPurchaseInfo> {
        // Checking fileList first lets a missing file return an empty list without throwing.
        if (appContext.fileList().contains("sns_purchase_infos")) {
            try {
                appContext.openFileInput("sns_purchase_infos").use { fileInputStream ->
                    ObjectInputStream(fileInputStream).use { objectInputStream ->
                        return objectInputStream.readObject() as List<SnsPurchaseInfo>
                    }
                }
            } catch (e: Exception) {
                // Any failure, including one from readObject or the cast, is only printed and
                // falls through to the empty list.
                e.printStackTrace()
            }
        }
        return emptyList()
    }

    override fun save(purchaseInfos: List<SnsPurchaseInfo>) {
        try {
            // Mode 0 is Context.MODE_PRIVATE, which replaces the existing contents instead of
            // appending.
            appContext.openFileOutput("sns_purchase_infos", 0).use { fileOutputStream ->
                ObjectOutputStream(fileOutputStream).use { objectOutputStream ->
                    objectOutputStream.writeObject(purchaseInfos)
                }
            }
        } catch (e: FileNotFoundException) {
            // Failures are only printed, so callers get no signal that saving failed.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}
