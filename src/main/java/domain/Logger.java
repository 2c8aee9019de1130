package domain;

import android.util.Log;

/**
 * Writes to the Android log.
 */
public final class Logger {

    public void log(String message) {
        // Every message goes out at info level under one tag.
        Log.i("TintMeter", message);
    }
}
