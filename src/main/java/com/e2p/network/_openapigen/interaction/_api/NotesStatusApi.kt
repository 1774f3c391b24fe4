package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * Suspending and parameterless, so callers need a coroutine and always request the same path.
 */
interface NotesStatusApi {
    @f_2("/api/notes/status")
    @KotlinxSerializationApi
    suspend fun getNotesStatus(): w_2<GetNotesStatusResponse>
}
