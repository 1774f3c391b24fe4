/*
 * Wires the location-capture screen's three buttons to the interactor and to the view model's view
 * state. The brief and rationale buttons both ask the interactor to prompt for permissions, and
 * the settings button asks it to launch settings. Each rebind shows exactly one button for the
 * current view state. The interactor is read at tap time, so setting it needs no rebind. The view
 * model is registered as observable slot 0, so its change notifications set the single dirty bit
 * and executeBindings redraws all three visibilities.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.onboarding.location.CaptureLocationInteractor;
import com.aa.swipe.onboarding.location.CaptureLocationViewModel;

/**
 * Binding of fragment_capturelocation (legacy onboarding CaptureLocationFragment). Variables: the
 * interactor the buttons call and the view model whose viewState picks the button shown.
 */
public class FragmentCaptureLocationBinding extends ViewDataBinding {
    @NonNull
    public final Button captureLocationBriefButton;

    @NonNull
    public final Button captureLocationRationaleButton;

    @NonNull
    public final Button captureLocationSettingsButton;

    @Nullable
    protected CaptureLocationInteractor mInteractor;

    @Nullable
    protected CaptureLocationViewModel mViewModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * this binding uses, so a bind is reported pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentCaptureLocationBinding(Object bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, slot 0, which setViewModel fills and onFieldChange
        // answers.
        super(bindingComponent, root, 1);
        this.captureLocationBriefButton = root.findViewById(R.id.capture_location_brief_button);
        this.captureLocationRationaleButton = root.findViewById(R.id.capture_location_rationale_button);
        this.captureLocationSettingsButton = root.findViewById(R.id.capture_location_settings_button);
        // One listener serves two buttons; it reads mInteractor when tapped rather than when
        // built, so an interactor set later, or cleared to null, takes effect on the next tap
        // without a rebind, and a tap with no interactor does nothing.
        View.OnClickListener promptForPermissions = v -> {
            CaptureLocationInteractor interactor = mInteractor;
            if (interactor != null) {
                interactor.promptForPermissionsClicked();
            }
        };
        this.captureLocationBriefButton.setOnClickListener(promptForPermissions);
        this.captureLocationRationaleButton.setOnClickListener(promptForPermissions);
        this.captureLocationSettingsButton.setOnClickListener(v -> {
            CaptureLocationInteractor interactor = mInteractor;
            if (interactor != null) {
                interactor.launchSettingsClicked();
            }
        });
        // Tags the root with this binding so DataBindingUtil.getBinding can find it again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentCaptureLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false so the inflater returns the layout's own root rather
        // than the parent; attaching is then done by hand, so the binding always wraps the
        // inflated view.
        View view = inflater.inflate(R.layout.fragment_capturelocation, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new FragmentCaptureLocationBinding(null, view);
    }

    /**
     * Only stores the reference: the click listeners read the field on each tap, so no dirty bit
     * or rebind is needed.
     */
    public void setInteractor(@Nullable CaptureLocationInteractor interactor) {
        this.mInteractor = interactor;
    }

    public void setViewModel(@Nullable CaptureLocationViewModel viewModel) {
        // Registered as field 0, so the view model's notifyPropertyChanged / notifyChange rebinds.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        // The bit is set under the lock and the rebind only requested, so the visibilities change
        // on the next bind pass rather than inside this call.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id; callers must use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model registered in setViewModel; returning true asks the base class
        // to schedule a rebind, and any other slot is ignored.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the view model is read, so a change that lands during this
        // method sets it again and schedules another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        CaptureLocationViewModel viewModel = mViewModel;
        // A missing view model falls back to showSimple, so before setViewModel the brief button
        // is the one shown. For example, showSettings gives brief GONE, rationale GONE, settings
        // VISIBLE. The dirty bits are not consulted here: every pass sets all three.
        CaptureLocationViewModel.LocationViewState state =
                viewModel != null ? viewModel.getViewState() : CaptureLocationViewModel.LocationViewState.showSimple;
        captureLocationBriefButton.setVisibility(
                state == CaptureLocationViewModel.LocationViewState.showSimple ? View.VISIBLE : View.GONE);
        captureLocationRationaleButton.setVisibility(
                state == CaptureLocationViewModel.LocationViewState.showRationale ? View.VISIBLE : View.GONE);
        captureLocationSettingsButton.setVisibility(
                state == CaptureLocationViewModel.LocationViewState.showSettings ? View.VISIBLE : View.GONE);
    }
}
