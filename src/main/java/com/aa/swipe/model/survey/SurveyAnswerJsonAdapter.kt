/*
 * Converts SurveyAnswer to and from JSON. fromJson matches each key against options and keeps a
 * bit mask of which fields appeared. It then builds the answer with the plain constructor, or,
 * when a field was absent, through a cached reflective defaults constructor so that Kotlin
 * defaults fill the gaps. toJson writes the four JSON keys and leaves out response.
 */
package com.aa.swipe.model.survey

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyAnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyAnswer>() {

    /**
     * Order matters: selectName returns the index into this list, and the when branches in
     * fromJson map each index to a field; names not in the list give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "surveyQuestionResponseId",
            "surveyAnswerOptionText",
            "answerOptionDisplayOrder",
            "allowFreeText")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "answer")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "askForAdditionalInfo")

    @Volatile
    private var constructorRef: Constructor<SurveyAnswer>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SurveyAnswer").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyAnswer {
        var id: Int? = null
        var answer: String? = null
        var order: Int? = null
        var askForAdditionalInfo: Boolean? = false
        // Every bit starts set, and a bit is cleared when its field is read: bit 0 is id, 1
        // answer, 2 order and 3 askForAdditionalInfo. Bit 4, for response, is never cleared.
        var mask = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                            id = nullableIntAdapter.fromJson(reader)
                            mask = mask and 0xfffffffe.toInt()
                        }
                1 -> {
                            answer = nullableStringAdapter.fromJson(reader)
                            mask = mask and 0xfffffffd.toInt()
                        }
                2 -> {
                            order = nullableIntAdapter.fromJson(reader)
                            mask = mask and 0xfffffffb.toInt()
                        }
                // A JSON null for allowFreeText is rejected with an error that names both the
                // property and the JSON key, because the field is non-null.
                3 -> {
                            askForAdditionalInfo = booleanAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull("askForAdditionalInfo",
                                            "allowFreeText", reader)
                            mask = mask and 0xfffffff7.toInt()
                        }
                -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
            }
        }
        reader.endObject()
        // This holds only when bits 0 to 3 are all cleared, which means all four keys were
        // present; response still gets its default MutableLiveData.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SurveyAnswer(
                id = id,
                answer = answer,
                order = order,
                askForAdditionalInfo = askForAdditionalInfo!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: SurveyAnswer::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    MutableLiveData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Set mask bits tell the defaults constructor which arguments to replace with
            // defaults, so the null passed for response is discarded. Example: if only
            // surveyAnswerOptionText is present, mask is 0xfffffffd, so id, order,
            // askForAdditionalInfo and response all get defaults.
            return localConstructor.newInstance(
                id,
                answer,
                order,
                askForAdditionalInfo ?: false,
                /* response = */ null,
                mask,
                null
            )
        }
    }

    /**
     * Null fields are written as the nested adapters render them; response is never written, so
     * reading the output back gives a fresh, empty response.
     */
    override fun toJson(writer: JsonWriter, value_: SurveyAnswer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surveyQuestionResponseId")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("surveyAnswerOptionText")
        nullableStringAdapter.toJson(writer, value_.answer)
        writer.name("answerOptionDisplayOrder")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("allowFreeText")
        booleanAdapter.toJson(writer, value_.askForAdditionalInfo)
        writer.endObject()
    }
}
