/*
 * Declares asynchronous key operations, each returning a Play services Task: a presence check, a
 * fetch and a retrieval.
 */
package keyservice

import com.google.android.gms.tasks.Task

interface KeyService {
    fun hasKey(request: HasKeyRequest): Task<Boolean>
    fun fetchKey(request: FetchKeyRequest): Task<FetchKeyResponse>
    fun getKey(request: GetKeyRequest): Task<GetKeyResponse>
}
