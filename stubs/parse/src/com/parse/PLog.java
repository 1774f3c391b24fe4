// Stand-in for the Parse Android SDK (com.parse), which no registry here serves: only the members the
// live module calls. The SDK's log, at the level Parse.setLogLevel set.
package com.parse;

import android.util.Log;

class PLog {
    static void e(String tag, String message) {
        if (Parse.getLogLevel() <= Log.ERROR) Log.e(tag, message);
    }
}
