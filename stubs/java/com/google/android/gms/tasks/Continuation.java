// Stand-in for com.google.android.gms.tasks.Continuation (play-services-tasks).
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    /**
     * Declares no checked exception, unlike the library, whose then may throw Exception.
     */
    TContinuationResult then(Task<TResult> task);
}
