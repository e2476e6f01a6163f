// Stand-in for com.google.android.gms.tasks.SuccessContinuation (play-services-tasks).
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    /**
     * Declares no checked exception, unlike the library, whose then may throw Exception.
     */
    Task<TContinuationResult> then(TResult result);
}
