/*
 * Converts a Survey to and from a JSON object, reading the "survey" key into info and the
 * "question" key into question through the Moshi adapters for SurveyInfo and SurveyQuestion.
 * fromJson records in a bit mask which keys appeared and picks a constructor from it, while toJson
 * writes both keys in that fixed order.
 */
package com.aa.swipe.model.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyJsonAdapter(moshi: Moshi) : JsonAdapter<Survey>() {
    private val options: JsonReader.Options = JsonReader.Options.of("survey", "question")

    private val nullableSurveyInfoAdapter: JsonAdapter<SurveyInfo?> = moshi.adapter<SurveyInfo?>(SurveyInfo::class.java, emptySet(), "info")

    private val nullableSurveyQuestionAdapter: JsonAdapter<SurveyQuestion?> = moshi.adapter<SurveyQuestion?>(SurveyQuestion::class.java, emptySet(), "question")

    /**
     * Looked up on the first read that misses a key and reused after that; if two threads race on
     * that first read, each looks it up and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<Survey>? = null

    override fun fromJson(reader: JsonReader): Survey {
        reader.beginObject()

        var info: SurveyInfo? = null
        var question: SurveyQuestion? = null
        // Each set bit marks a parameter not read yet: bit 0 for info, bit 1 for question.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, and a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    info = nullableSurveyInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    question = nullableSurveyQuestionAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -4, meaning both keys appeared, even with JSON null values, so
        // no defaults are needed.
        return if (mask0 == 3.inv()) {
            Survey(
                info,
                question
            )
        } else {
            val localConstructorRef = constructorRef
            val constructor: Constructor<Survey> = if (localConstructorRef == null) {
                val newConstructor = Survey::class.java.getDeclaredConstructor(SurveyInfo::class.java, SurveyQuestion::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = newConstructor
                newConstructor
            } else {
                localConstructorRef
            }

            // The defaults constructor takes each parameter whose mask bit is still set from
            // Survey's own default; for example, a body with only "question" leaves mask0 at -3,
            // so info gets its default.
            constructor.newInstance(info, question, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Survey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("survey")
        nullableSurveyInfoAdapter.toJson(writer, value_.info)
        writer.name("question")
        nullableSurveyQuestionAdapter.toJson(writer, value_.question)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(28)

        sb.append("GeneratedJsonAdapter(").append("Survey").append(')')

        return sb.toString()
    }
}
