/*
 * Converts a SurveyQuestionInfo to and from a JSON object with the keys "surveyQuestionId" and
 * "surveyQuestionText", passing each value to a Moshi adapter for a nullable Int or String.
 * fromJson tracks which keys it met in mask0 and uses the plain constructor only when both were
 * seen, otherwise a cached reflected defaults constructor.
 */
package com.aa.swipe.model.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyQuestionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyQuestionInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("surveyQuestionId", "surveyQuestionText")

    /**
     * The boxed Integer type is requested so the adapter can accept and write null ids.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "question")

    @Volatile
    private var constructorRef: Constructor<SurveyQuestionInfo>? = null

    override fun fromJson(reader: JsonReader): SurveyQuestionInfo {
        reader.beginObject()

        var id: Int? = null
        var question: String? = null
        // Starts with all bits set; reading "surveyQuestionId" clears bit 0 and reading
        // "surveyQuestionText" clears bit 1.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    question = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were present, possibly as JSON null.
        return if (mask0 == 3.inv()) {
            SurveyQuestionInfo(
                id,
                question
            )
        } else {
            val localConstructorRef = constructorRef
            val constructor: Constructor<SurveyQuestionInfo> = if (localConstructorRef == null) {
                val newConstructor = SurveyQuestionInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored in the volatile field so the reflective lookup runs only until one thread
                // has saved it.
                this.constructorRef = newConstructor
                newConstructor
            } else {
                localConstructorRef
            }

            // For {"surveyQuestionId": 7} mask0 ends at -2, so bit 1 stays set and question takes
            // its declared default of null while id is 7.
            constructor.newInstance(id, question, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SurveyQuestionInfo?) {
        if (value_ == null) {
            // A null value is rejected here; callers wanting JSON null must use the nullSafe
            // wrapper of this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surveyQuestionId")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("surveyQuestionText")
        nullableStringAdapter.toJson(writer, value_.question)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(40)

        sb.append("GeneratedJsonAdapter(").append("SurveyQuestionInfo").append(')')

        return sb.toString()
    }
}
