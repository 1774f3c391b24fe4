package com.aa.swipe.model.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import pi.g_2
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyQuestion>() {
    /**
     * Position 0 ("surveyQuestion") and 1 ("answerOptions") must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("surveyQuestion", "answerOptions")

    private val nullableSurveyQuestionInfoAdapter: JsonAdapter<SurveyQuestionInfo?> = moshi.adapter<SurveyQuestionInfo?>(SurveyQuestionInfo::class.java, emptySet(), "info")

    /**
     * The list adapter is typed as MutableList, which is why toJson passes a copy built with
     * toMutableList.
     */
    private val mutableListOfSurveyAnswerAdapter: JsonAdapter<MutableList<SurveyAnswer>> = moshi.adapter<MutableList<SurveyAnswer>>(g_2.j(MutableList::class.java,
        SurveyAnswer::class.java), emptySet(), "answers")

    @Volatile
    private var constructorRef: Constructor<SurveyQuestion>? = null

    override fun fromJson(reader: JsonReader): SurveyQuestion {
        reader.b()

        var info: SurveyQuestionInfo? = null
        var answers: MutableList<SurveyAnswer>? = null
        var mask0 = -1
        while (reader.f()) {
            when (reader.r(options)) {
                -1 -> {
                    reader.v()
                    reader.w()
                }

                0 -> {
                    info = nullableSurveyQuestionInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    answers = mutableListOfSurveyAnswerAdapter.fromJson(reader)
                    // answers is non-null, so an explicit JSON null is rejected, naming both the
                    // property and the JSON key. A missing key falls back to the default instead.
                    if (answers == null) {
                        throw Util.unexpectedNull("answers", "answerOptions", reader)
                    }

                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.d()
        // With both keys read, mask0 is -4. answers is non-null here because bit 1 clears only
        // after the null check.
        return if (mask0 == 3.inv()) {
            SurveyQuestion(
                info,
                answers as MutableList<SurveyAnswer>
            )
        } else {
            val localConstructorRef = constructorRef
            val constructor: Constructor<SurveyQuestion> = if (localConstructorRef == null) {
                val newConstructor = SurveyQuestion::class.java.getDeclaredConstructor(SurveyQuestionInfo::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = newConstructor
                newConstructor
            } else {
                localConstructorRef
            }

            // A missing answerOptions keeps bit 1 set (mask0 is -2 if only surveyQuestion was
            // read), so answers takes its default empty list instead of the null held here.
            constructor.newInstance(info, answers, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SurveyQuestion?) {
        // A null Survey question is not written as JSON null. Callers needing that must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("surveyQuestion")
        nullableSurveyQuestionInfoAdapter.toJson(writer, value_.info)
        writer.i("answerOptions")
        // toMutableList always builds a new list, so the stored list is never handed to the
        // adapter.
        mutableListOfSurveyAnswerAdapter.toJson(writer, value_.answers.toMutableList())
        writer.e()
    }

    override fun toString(): String {
        // 36 is 21 for "GeneratedJsonAdapter(", plus 14 for "SurveyQuestion", plus 1 for the
        // closing parenthesis.
        val sb = StringBuilder(36)

        sb.append("GeneratedJsonAdapter(").append("SurveyQuestion").append(')')

        return sb.toString()
    }
}
