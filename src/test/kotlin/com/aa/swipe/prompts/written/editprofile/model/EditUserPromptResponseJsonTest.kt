package com.aa.swipe.prompts.written.editprofile.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

/** A prompts response through the wrapper's generated adapter, on a Moshi with the app's reflective Kotlin adapters last. */
class EditUserPromptResponseJsonTest {
    private val adapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(EditUserPromptResponse::class.java)

    @Test
    fun readsEachPromptUnderTheKeysTheProfileSends() {
        val response = adapter.fromJson(
            """{"text":[{"promptResponse":"Tacos","displayOrder":2,"prompt":"My favourite food","userProfileAttributeGUID":"g-1","promptId":7}]}""",
        )!!
        assertEquals(EditUserPrompt("Tacos", 2, "My favourite food", "g-1", 7), response.editUserPromptResponse.single())
    }
}
