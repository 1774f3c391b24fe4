/*
 * Declares the abstract binding for one survey answer row. It holds five views from the layout and
 * four bindable variables: an answer model and three Boolean flags for error, response visibility
 * and selection. The getters read the protected fields directly. The setters are abstract, so a
 * concrete subclass decides how each value reaches the views.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer;

public abstract class BrandSurveyResponseBinding extends ViewDataBinding {

	@NonNull
	public final ImageView brandSurveyErrorIcon;

	@NonNull
	public final TextView brandSurveyRadioAnswer;

	@NonNull
	public final ImageView brandSurveyRadioButton;

	@NonNull
	public final EditText brandSurveyResponse;

	@NonNull
	public final TextView brandSurveyResponseError;

	/**
	 * This is a boxed Boolean, so it stays null until setError is called, and getError returns
	 * null rather than false before then.
	 */
	protected Boolean mError;

	protected SurveyAnswer mModel;

	protected Boolean mResponseVisible;

	protected Boolean mSelected;

	/**
	 * Only stores the views; localFieldCount goes to ViewDataBinding, which sizes its table of
	 * observed fields from it.
	 */
	public BrandSurveyResponseBinding(Object bindingComponent, View view, int localFieldCount,
			ImageView brandSurveyErrorIcon, TextView brandSurveyRadioAnswer, ImageView brandSurveyRadioButton,
			EditText brandSurveyResponse, TextView brandSurveyResponseError) {
		super(bindingComponent, view, localFieldCount);
		this.brandSurveyErrorIcon = brandSurveyErrorIcon;
		this.brandSurveyRadioAnswer = brandSurveyRadioAnswer;
		this.brandSurveyRadioButton = brandSurveyRadioButton;
		this.brandSurveyResponse = brandSurveyResponse;
		this.brandSurveyResponseError = brandSurveyResponseError;
	}

	public SurveyAnswer getModel() {
		return mModel;
	}

	public Boolean getError() {
		return mError;
	}

	public Boolean getResponseVisible() {
		return mResponseVisible;
	}

	public Boolean getSelected() {
		return mSelected;
	}

	/**
	 * Subclasses must store the value in the matching protected field, or the getter above keeps
	 * returning the old one.
	 */
	public abstract void setError(Boolean error);

	public abstract void setModel(SurveyAnswer model);

	public abstract void setResponseVisible(Boolean responseVisible);

	public abstract void setSelected(Boolean selected);
}
