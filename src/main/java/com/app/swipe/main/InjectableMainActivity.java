/*
 * Lets HiltMainActivity.inject() have the component fill a MainActivity's fields.
 */
package com.app.swipe.main;

public interface InjectableMainActivity {

    void injectMainActivity(MainActivity mainActivity);
}
