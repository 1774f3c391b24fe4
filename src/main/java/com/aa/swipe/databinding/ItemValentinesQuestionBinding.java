/*
 * View binding for a question row. inflate builds the layout, and bind looks up the heart image
 * and the question text under the given root. The binding it returns holds both views, with the
 * root as a LinearLayout.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aa.swipe.R;

/**
 * View binding of item_valentines_question: the heart and the question text of one row.
 */
public final class ItemValentinesQuestionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView heartImg;

    @NonNull
    public final TextView vDayQuestionTxt;

    private ItemValentinesQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView heartImg,
            @NonNull TextView vDayQuestionTxt) {
        this.rootView = rootView;
        this.heartImg = heartImg;
        this.vDayQuestionTxt = vDayQuestionTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemValentinesQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemValentinesQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the parent's layout params are applied
        // without attaching. addView then attaches the view when asked, and the root is bound
        // either way.
        View root = inflater.inflate(R.layout.item_valentines_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemValentinesQuestionBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception names the view that failed. For
        // example, a row with a heart image but no question text reports v_day_question_txt.
        int id = R.id.heart_img;
        ImageView heartImg = ViewBindings.findChildViewById(rootView, id);
        if (heartImg != null) {
            id = R.id.v_day_question_txt;
            TextView vDayQuestionTxt = ViewBindings.findChildViewById(rootView, id);
            if (vDayQuestionTxt != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ItemValentinesQuestionBinding((LinearLayout) rootView, heartImg, vDayQuestionTxt);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
