/*
 * Binds brand_survey_response by pushing values straight into the views from each setter instead
 * of through a rebind pass. Text typed into the response field is copied back into the current
 * model's response value, and setModel writes that value into the field only when it differs, so
 * the two directions do not loop. executeBindings, invalidateAll and hasPendingBindings do nothing
 * because every change is applied as soon as it is set.
 */
package com.aa.swipe.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aa.swipe.R;
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer;

/**
 * brand_survey_response's binding: the answer's text and mark, its response field (shown for a selected text answer,
 * its text kept in the answer's response) and the error marks.
 */
public class BrandSurveyResponseBindingImpl extends BrandSurveyResponseBinding {

    public BrandSurveyResponseBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.brandSurveyErrorIcon),
                (TextView) root.findViewById(R.id.brandSurveyRadioAnswer),
                (ImageView) root.findViewById(R.id.brandSurveyRadioButton),
                (EditText) root.findViewById(R.id.brandSurveyResponse),
                (TextView) root.findViewById(R.id.brandSurveyResponseError));
        // The watcher is added once, here, and reads mModel when the text changes, so it always
        // writes to whichever model is current.
        brandSurveyResponse.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Before any model is set, typed text is dropped rather than stored.
                if (mModel != null) mModel.getResponse().setValue(s.toString());
            }
        });
        // There is no invalidateAll call because nothing is deferred to a rebind pass; the views
        // stay as inflated until a setter runs.
        setRootTag(root);
    }

    @Override
    public void setError(Boolean error) {
        mError = error;
        // Any value other than TRUE, null included, hides both error views together.
        int visibility = Boolean.TRUE.equals(error) ? View.VISIBLE : View.GONE;
        brandSurveyErrorIcon.setVisibility(visibility);
        brandSurveyResponseError.setVisibility(visibility);
    }

    @Override
    public void setModel(SurveyAnswer model) {
        mModel = model;
        // A null model clears the answer text.
        brandSurveyRadioAnswer.setText(model != null ? model.getAnswer() : null);
        // With no model the expected text is the empty string, so any earlier response is cleared
        // from the field.
        String response = model != null ? model.getResponse().getValue() : "";
        // Skipping setText when the text already matches keeps the watcher from writing the same
        // value back into the model and leaves the cursor where the user put it.
        if (!response.equals(brandSurveyResponse.getText().toString())) brandSurveyResponse.setText(response);
    }

    @Override
    public void setResponseVisible(Boolean responseVisible) {
        mResponseVisible = responseVisible;
        // Null or false hides the field with GONE, so it takes no space in the row.
        brandSurveyResponse.setVisibility(Boolean.TRUE.equals(responseVisible) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelected(Boolean selected) {
        mSelected = selected;
        // Null counts as not selected.
        brandSurveyRadioButton.setSelected(Boolean.TRUE.equals(selected));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id; values are set only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false because the setters apply their values at once, which leaves nothing for a
     * pending pass to do.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
