package transform

import com.lorvobex.coe.mercury.android.sdk.data.models.ApiNorlaDorInputField
import com.lorvobex.coe.mercury.android.sdk.domain.model.InputField
import com.lorvobex.coe.mercury.android.sdk.domain.model.SelectInputOptions
import com.lorvobex.coe.mercury.android.sdk.domain.model.SelectOption
import com.lorvobex.coe.mercury.android.sdk.domain.model.StringInputOptions

/**
 * Maps a brand's api input field to the domain InputField, the same way the transfer fetch does:
 * the input type by name, each option object only when present.
 */
class ApiInputFieldTransformer {
    fun mapInputField(field: ApiNorlaDorInputField): InputField =
        InputField(
            field.inputType.toString(),
            field.stringInputOptions?.let { StringInputOptions(it.minimumLength) },
            field.selectInputOptions?.let { selectOptions ->
                SelectInputOptions(selectOptions.options.map { option ->
                    SelectOption(option.text, option.value)
                })
            }
        )
}
