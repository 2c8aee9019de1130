package util;

import kotlinx.coroutines.Job;

public final class JobUtils {

    /**
     * Cancels the job, where there is one.
     */
    public static void cancel(Job job) {
        if (job != null) {
            // A null cause means a plain cancellation.
            job.cancel(null);
        }
    }
}
