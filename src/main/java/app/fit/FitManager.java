/*
 * Wraps Google Fit access for one kind of data, activity segments, shared through the static
 * fitOptions. Permission checks compare the last signed-in Google account with fitOptions. When
 * that check fails, the request methods start the consent flow and report the outcome later
 * through the caller's result callback under requestCode. Once permission is in place, logActivity
 * writes a meditation session covering a start and end time, with one matching activity data
 * point; revokeAccess withdraws the granted Fit scopes. There is no instance state, so the shared
 * instance and any other behave alike.
 */
package app.fit;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;
import com.ralvenix.puremind.android.R;

import java.util.concurrent.TimeUnit;

public final class FitManager {
    /**
     * Built once when the class loads and read by every method here, so adding a data type changes
     * what every check and request asks for.
     */
    public static final FitnessOptions fitOptions;
    public static final FitManager instance = new FitManager();

    static {
        // Data types keyed by access type.
        DataType dataType = DataType.TYPE_ACTIVITY_SEGMENT;
        // The activity segment type is added under both access keys, ACCESS_WRITE (1) and
        // ACCESS_READ (0).
        DataType dataType2 = DataType.TYPE_ACTIVITY_SEGMENT;
        fitOptions = FitnessOptions.builder().addDataType(dataType2, FitnessOptions.ACCESS_WRITE).addDataType(dataType, FitnessOptions.ACCESS_READ).build();
    }

    /**
     * Returns true only when the last signed-in account holds every scope in fitOptions; a null
     * context throws instead.
     */
    public final boolean hasPermissions(Context context) {
        if (context != null) {
            return GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(context), fitOptions);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public final void revokeAccess(Context context) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // The sign-in options carry the Fit extension, so the client's revoke covers the Fit
        // scopes.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder();
        FitnessOptions options = fitOptions;
        // The Fit extension may be registered only once per builder; a second one throws. Its
        // scopes are added to the builder with it.
        builder.addExtension(options);
        GoogleSignInOptions signInOptions = builder.build();
        GoogleSignInClient client = GoogleSignIn.getClient(context, signInOptions);
        // Access granted to the Fit scopes is revoked; the returned task is not observed.
        client.revokeAccess();
    }

    /**
     * Returns true when access is already granted and starts nothing; otherwise it launches the
     * consent flow and returns false at once, before the user answers.
     */
    public final boolean requestFitPermissions(Activity activity, int requestCode) {
        boolean granted;
        if (activity != null) {
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
            if (GoogleSignIn.hasPermissions(account, fitOptions)) {
                granted = true;
            } else {
                granted = false;
                FitnessOptions options = fitOptions;
                GoogleSignIn.requestPermissions(activity, requestCode, account, options);
            }
            return granted;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "activity");
        throw null;
    }

    /**
     * Same flow as the Activity overload, but the result goes to the fragment, and the account is
     * looked up through the fragment's context.
     */
    public final boolean requestFitPermissions(Fragment fragment, int requestCode) {
        boolean granted;
        if (fragment != null) {
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(fragment.getContext());
            if (GoogleSignIn.hasPermissions(account, fitOptions)) {
                granted = true;
            } else {
                granted = false;
                FitnessOptions options = fitOptions;
                GoogleSignIn.requestPermissions(fragment, requestCode, account, options);
            }
            return granted;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "fragment");
        throw null;
    }

    /**
     * milliseconds and endMillis are the session start and end in epoch milliseconds; the call
     * returns before the insert finishes and reports nothing back.
     */
    public final void logActivity(Context context, String sessionName, long milliseconds, long endMillis) {
        String name;
        if (context != null) {
            // Equal or reversed times end the call with nothing written; for example, a start of
            // 5000 and an end of 5000 stop here.
            if (milliseconds >= endMillis) {
                // The exception is created but not thrown.
                String message = "logActivity: invalid arguments: started=" + milliseconds + ", ended=" + endMillis;
                new IllegalArgumentException(message);
                return;
            }
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
            // Without an account, or without the Fit scopes, the call returns silently and does
            // not ask for permission.
            if (account != null && GoogleSignIn.hasPermissions(account, fitOptions)) {
                if (sessionName == null) {
                    name = context.getString(R.string.google_fit_session_name);
                } else {
                    name = sessionName;
                }
                // The session builder rejects a start that is not above zero, a negative end, and
                // an end that is not later than the start.
                long millis = milliseconds;
                long millis2 = endMillis;
                if (name == null) {
                    name = "";
                }
                // The identifier is the name followed by the start, so Calm and 5000 give
                // Calm5000; the 20 extra characters fit any long, whose longest form is 20
                // characters.
                String sessionId = new StringBuilder(name.length() + 20).append(name).append(millis).toString();
                Session session = new Session.Builder().setName(name).setIdentifier(sessionId).setDescription("").setStartTime(millis, TimeUnit.MILLISECONDS).setEndTime(millis2, TimeUnit.MILLISECONDS).setActivity("meditation").build();
                // The data source names this app's package and a stream named after the app, and
                // is typed as raw activity segment data.
                DataSource source = new DataSource.Builder().setAppPackageName(context.getPackageName()).setDataType(DataType.TYPE_ACTIVITY_SEGMENT).setStreamName(context.getString(R.string.app_name)).setType(DataSource.TYPE_RAW).build();
                Field activityField = Field.FIELD_ACTIVITY;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activityField, "Field.FIELD_ACTIVITY");
                // The point spans exactly the session interval and carries the same meditation
                // activity, so the session and its data agree.
                DataPoint dataPoint = DataPoint.create(source).setTimeInterval(milliseconds, endMillis, TimeUnit.MILLISECONDS);
                dataPoint.getValue(activityField).setActivity("meditation");
                // Each data source may appear only once per request. This request holds a single
                // point, so the check passes. An end of zero means a continuing session, and such
                // a session cannot be inserted.
                SessionInsertRequest sessionInsertRequest = new SessionInsertRequest.Builder().setSession(session).addAggregateDataPoint(dataPoint).build();
                // Both listeners drop the times they are given and take no action on success or on
                // a non-null failure, so the outcome is not surfaced to the caller.
                Task task = Fitness.getSessionsClient(context, account).insertSession(sessionInsertRequest);
                task.addOnSuccessListener(new SuccessListener(milliseconds, endMillis));
                FailureListener failureListener = new FailureListener(milliseconds, endMillis);
                task.addOnFailureListener(failureListener);
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }
}
