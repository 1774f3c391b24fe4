/*
 * Decodes and encodes a profile setting selection with Moshi. The checks cover keys that are
 * absent, keys the type does not know, and which fields the adapter writes back.
 */
package com.aa.swipe.profile.setting.model.dto

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A profile setting's selection as the profile API sends it, through the part's generated Moshi adapter. */
class ProfileSettingSelectionDTOJsonTest {

    private val adapter = Moshi.Builder().build().adapter(ProfileSettingSelectionDTO::class.java)

    @Test
    fun readsTheSelectionAndKeepsDefaultsForWhatIsMissing() {
        // The unknown nested object is skipped rather than failing the read. The missing value
        // stays null and the missing name falls back to the empty string.
        val partial = adapter.fromJson("""{"text":"Yes","unknown":{"a":1}}""")!!
        assertEquals("Yes", partial.text)
        assertNull(partial.value)
        assertEquals("", partial.name)

        val full = adapter.fromJson("""{"value":2,"text":"No"}""")!!
        assertEquals(ProfileSettingSelectionDTO(text = "No", value = 2), full)
        // The output key order is the adapter's own, not the input's. The empty name is not
        // written at all.
        assertEquals("""{"text":"No","value":2}""", adapter.toJson(full))
    }
}
