/*
 * Starts the sensor, raises the given flags and schedules six main-thread posts one second apart
 * that count progress from 5 down to 0. The last post stops the sensor and lowers the flags. Each
 * post carries the owner as its token, so stop cancels that owner's pending posts.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;
import androidx.lifecycle.MutableLiveData;

import data.LightSensor;

/**
 * Counts 5 seconds down in progress, keyed by its owner, while the sensor records and the flags
 * are up.
 */
public final class Countdown {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @SafeVarargs
    public static void start(Object owner, LightSensor sensor, MutableLiveData<Integer> progress, MutableLiveData<Boolean>... flags) {
        sensor.start();
        for (MutableLiveData<Boolean> flag : flags) {
            flag.setValue(true);
        }
        // The post for 5 runs at 0 ms and the one for 0 at 5000 ms, so progress shows 5, 4, 3, 2,
        // 1, 0.
        for (int left = 5; left >= 0; left--) {
            int shown = left;
            HandlerCompat.postDelayed(HANDLER, () -> {
                // stop runs before 0 is set, so the flags drop just before progress reaches zero.
                if (shown == 0) {
                    stop(owner, sensor, flags);
                }
                progress.setValue(shown);
            }, owner, (5 - left) * 1000);
        }
    }

    @SafeVarargs
    public static void stop(Object owner, LightSensor sensor, MutableLiveData<Boolean>... flags) {
        HANDLER.removeCallbacksAndMessages(owner);
        sensor.stop();
        for (MutableLiveData<Boolean> flag : flags) {
            flag.setValue(false);
        }
    }
}
