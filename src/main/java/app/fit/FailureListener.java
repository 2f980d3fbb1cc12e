/*
 * Failure callback for the session insert in FitManager.logActivity; it discards the times,
 * ignores non-null exceptions, and throws on a null one.
 */
package app.fit;

public final class FailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public FailureListener(long startMillis, long endMillis) {
    }

    @Override
    public final void onFailure(Exception exception) {
        if (exception == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "e");
            throw null;
        }
    }
}
