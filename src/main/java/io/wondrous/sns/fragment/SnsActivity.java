/*
 * Base activity for the library's screens. It applies the library theme before creation and
 * collects Rx subscriptions, so all of them are disposed when the activity is destroyed.
 */
package io.wondrous.sns.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.Disposable;
import io.wondrous.sns.util.ThemeUtils;

import io.reactivex.disposables.CompositeDisposable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SnsActivity extends AppCompatActivity {

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Points to the same container as compositeDisposable, so disposables added through either
     * reference are disposed together.
     */
    public final CompositeDisposable compositeDisposableAlias = compositeDisposable;

    public void addDisposables(@NonNull Disposable... disposables) {
        compositeDisposable.addAll(disposables);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so it is in effect when the window and any
        // restored fragments are created.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // A disposed CompositeDisposable immediately disposes anything added to it later, so
        // subscriptions added after this point do not outlive the activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
