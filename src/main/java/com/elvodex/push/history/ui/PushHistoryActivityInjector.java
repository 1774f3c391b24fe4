/*
 * Contract the generated component meets to fill a PushHistoryActivity's fields.
 */
package com.elvodex.push.history.ui;

public interface PushHistoryActivityInjector {
    void injectActivity(PushHistoryActivity pushHistoryActivity);
}
