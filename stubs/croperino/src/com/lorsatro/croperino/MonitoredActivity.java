package com.lorsatro.croperino;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the base activity of the Croperino cropper (com.lorsatro.croperino, not served by any
 * registry here). Only what the app calls: the crop screen extends it as a plain AppCompatActivity.
 */
public class MonitoredActivity extends AppCompatActivity {
}
