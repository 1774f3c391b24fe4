package io.wondrous.sns.theme.material.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textview.MaterialTextView

/**
 * Inflates the framework widgets that Material Components replace as their Material versions
 * (as the Material theme's view inflater does); other tags are left to the next factory.
 */
internal class MaterialFactory2 : LayoutInflater.Factory2 {

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        when (name) {
            "Button" -> MaterialButton(context, attrs)
            "CheckBox" -> MaterialCheckBox(context, attrs)
            "RadioButton" -> MaterialRadioButton(context, attrs)
            "TextView" -> MaterialTextView(context, attrs)
            "AutoCompleteTextView" -> MaterialAutoCompleteTextView(context, attrs)
            else -> null
        }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)
}
