/*
 * Declares the brand survey answer row's response field and four row variables with their getters.
 * A subclass supplies the EditText and implements the four setters that store and apply those
 * values.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.model.survey.SurveyAnswer;

/**
 * One answer row of the brand survey (item_brand_survey_option): the free-text response field and
 * the row's variables BrandSurveyViewHolder sets.
 */
public abstract class BrandSurveyBinding extends ViewDataBinding {
  @NonNull
  public final EditText brandSurveyResponse;

  /**
   * None of the four fields is initialized, so each getter returns null until its setter has run.
   */
  protected SurveyAnswer mAnswer;

  /**
   * Boxed Booleans allow null as a third state apart from false; callers must handle it when
   * unboxing.
   */
  protected Boolean mSelected;

  protected Boolean mSelectErrorVisible;

  protected Boolean mContinueVisible;

  /**
   * The EditText is passed in by the subclass, which finds it under the root.
   */
  public BrandSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText brandSurveyResponse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandSurveyResponse = brandSurveyResponse;
  }

  @Nullable
  public SurveyAnswer getAnswer() {
    return mAnswer;
  }

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @Nullable
  public Boolean getSelectErrorVisible() {
    return mSelectErrorVisible;
  }

  @Nullable
  public Boolean getContinueVisible() {
    return mContinueVisible;
  }

  public abstract void setAnswer(@Nullable SurveyAnswer answer);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setSelectErrorVisible(@Nullable Boolean selectErrorVisible);

  public abstract void setContinueVisible(@Nullable Boolean continueVisible);
}
