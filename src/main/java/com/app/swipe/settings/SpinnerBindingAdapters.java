/*
 * Data binding helpers for a Spinner: one reports each item selection to an InverseBindingListener
 * and selects a given string, the other reads the selected item back as a String.
 */
package com.app.swipe.settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.InverseBindingListener;

public class SpinnerBindingAdapters {

    public static void bindSpinnerSelection(Spinner spinner, String oldSelectedValue, final InverseBindingListener newTextAttrChanged) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                newTextAttrChanged.onChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (oldSelectedValue != null) {
            // The adapter must be an ArrayAdapter of strings or the cast fails; a value absent
            // from it gives position -1.
            spinner.setSelection(((ArrayAdapter<String>)spinner.getAdapter()).getPosition(oldSelectedValue), true);
        }
    }

    public static String getSpinnerSelectedItem(Spinner spinner) {
        // The cast throws if the selected item is not a String.
        return (String) spinner.getSelectedItem();
    }
}
