package app.fit;

/**
 * The start and end times are accepted but never stored, and the result is not used.
 */
public final class SuccessListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener {
    public SuccessListener(long startMillis, long endMillis) {
    }

    @Override
    public void onSuccess(Object result) {
        // Nothing to do when the session was inserted.
    }
}
