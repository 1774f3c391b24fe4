/*
 * Declares the boost summary dialog's ten views, one Boolean variable and the inflate and bind
 * factories. bind reuses a binding already stored on the view or else builds a
 * BoostActionBindingBaseImpl, which looks the views up by id. Both inflate overloads pass through
 * bind, so every path returns the same type.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import java.lang.Boolean;

/**
 * Binding of boost_action_binding_base: the boost summary dialog: title and subtitle, the single-CTA pair and the one-click purchase group.
 */
public abstract class BoostActionBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView boostSummaryTitle;

    @NonNull
    public final TextView boostSummarySubtitle;

    @NonNull
    public final Button boostActionCta;

    @NonNull
    public final TextView boostExitCta;

    /**
     * A ConstraintLayout Group, whose visibility is applied to the views it references, so showing
     * or hiding it toggles the one-click purchase views together.
     */
    @NonNull
    public final Group oneClickPurchaseGroup;

    @NonNull
    public final ImageView boostCloseButton;

    @NonNull
    public final Button boostActionAsSecondaryCta;

    @NonNull
    public final TextView boostDividerText;

    @NonNull
    public final Button boostOneClickPurchaseCta;

    @NonNull
    public final TextView boostDisclaimerText;

    /**
     * Null until setOldBoostUi is called, then whatever Boolean was passed, which may itself be
     * null.
     */
    @Nullable
    protected Boolean mOldBoostUi;

    /**
     * Four parameters are TextViews and three are Buttons, so the argument order alone decides
     * which field each view lands in.
     */
    protected BoostActionBindingBase(Object bindingComponent, View root, int localFieldCount, TextView boostSummaryTitle, TextView boostSummarySubtitle, Button boostActionCta, TextView boostExitCta, Group oneClickPurchaseGroup, ImageView boostCloseButton, Button boostActionAsSecondaryCta, TextView boostDividerText, Button boostOneClickPurchaseCta, TextView boostDisclaimerText) {
        super(bindingComponent, root, localFieldCount);
        this.boostSummaryTitle = boostSummaryTitle;
        this.boostSummarySubtitle = boostSummarySubtitle;
        this.boostActionCta = boostActionCta;
        this.boostExitCta = boostExitCta;
        this.oneClickPurchaseGroup = oneClickPurchaseGroup;
        this.boostCloseButton = boostCloseButton;
        this.boostActionAsSecondaryCta = boostActionAsSecondaryCta;
        this.boostDividerText = boostDividerText;
        this.boostOneClickPurchaseCta = boostOneClickPurchaseCta;
        this.boostDisclaimerText = boostDisclaimerText;
    }

    public abstract void setOldBoostUi(@Nullable Boolean oldBoostUi);

    /**
     * Returns exactly what the setter stored, null included; callers must unbox with care.
     */
    @Nullable
    public Boolean getOldBoostUi() {
        return mOldBoostUi;
    }

    @NonNull
    public static BoostActionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a parent given, the inflater returns the parent, so bind then
        // tags and searches the parent rather than the dialog's own root.
        return bind(inflater.inflate(R.layout.boost_action_binding_base, root, attachToRoot));
    }

    @NonNull
    public static BoostActionBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout_ attributes get no LayoutParams until
        // the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoostActionBindingBase bind(@NonNull View view) {
        BoostActionBindingBase binding = DataBindingUtil.getBinding(view);
        // Repeated bind calls on one view return the binding already stored there instead of
        // creating a second Impl.
        return binding != null ? binding : new BoostActionBindingBaseImpl(null, view);
    }
}
