package app.fit;

import a.a.b.b.a.s;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import b.f.a.c.i.j.ha;
import b.f.a.c.i.j.ua;
import b.f.a.c.n.D;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.data.zzb;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.ralvenix.puremind.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A single shared instance. fitOptions is built once when the class loads.
 */
public final class FitManager {
    public static final b.f.a.c.h.b_2 fitOptions;
    public static final FitManager instance = new FitManager();

    static {
        // Data types keyed by access type.
        DataType dataType = DataType.I;
        // DataType.I is added under both access keys, 1 and 0. Each list is created on its first
        // use. The checks below pass a literal true, so they always succeed.
        SparseArray dataTypesByAccess = new SparseArray();
        DataType dataType2 = DataType.I;
        s.a(true, (Object) "valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
        List dataTypes = (List) dataTypesByAccess.get(1);
        if (dataTypes == null) {
            dataTypes = new ArrayList();
            dataTypesByAccess.put(1, dataTypes);
        }
        dataTypes.add(dataType2);
        s.a(true, (Object) "valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
        List dataTypes2 = (List) dataTypesByAccess.get(0);
        if (dataTypes2 == null) {
            dataTypes2 = new ArrayList();
            dataTypesByAccess.put(0, dataTypes2);
        }
        dataTypes2.add(dataType);
        fitOptions = new b.f.a.c.h.b_2(dataTypesByAccess, null, null);
    }

    public final boolean hasPermissions(Context context) {
        if (context != null) {
            return s.a(s.b(context), fitOptions);
        }
        d.c.b.j.a("context");
        throw null;
    }

    public final void connectClient(Context context) {
        if (context == null) {
            d.c.b.j.a("context");
            throw null;
        }
        GoogleSignInOptions.a_2 builder = new GoogleSignInOptions.a_2();
        b.f.a.c.h.b_2 options = fitOptions;
        Map map = builder.h;
        options.a();
        // Extension type 3 may be registered only once per builder; a second one throws.
        if (map.containsKey(3)) {
            throw new IllegalStateException("Only one extension per type may be added");
        }
        options.b();
        // The extension's scopes are added to the builder before the extension entry itself is
        // stored under key 3.
        builder.a_5.addAll(options.b());
        builder.h.put(3, new GoogleSignInOptionsExtensionParcelable(1, 3, new Bundle()));
        GoogleSignInOptions signInOptions = builder.a();
        s.a(signInOptions);
        b.f.a.c.b.a.d.b_2 client = new b.f.a.c.b.a.d.b_2(context, signInOptions);
        b.f.a.c.e.d.q.a(b.f.a.c.b.a.d.a.i.a(client.g, client.a_5, client.d() == 3));
    }

    public final boolean requestFitPermissions(Activity activity, int requestCode) {
        boolean granted;
        if (activity != null) {
            GoogleSignInAccount account = s.b(activity);
            // If the signed-in account already has every scope, this returns true without
            // prompting. Otherwise it starts the sign-in intent and returns false, and the outcome
            // arrives later in onActivityResult with requestCode.
            if (s.a(account, fitOptions)) {
                granted = true;
            } else {
                granted = false;
                b.f.a.c.h.b_2 options = fitOptions;
                s.a((Object) activity, (Object) "Please provide a non-null Activity");
                s.a((Object) options, (Object) "Please provide a non-null GoogleSignInOptionsExtension");
                Scope[] scopes = s.a(options.b());
                s.a((Object) activity, (Object) "Please provide a non-null Activity");
                s.a((Object) scopes, (Object) "Please provide at least one scope");
                activity.startActivityForResult(s.a(activity, account, scopes), requestCode);
            }
            return granted;
        }
        d.c.b.j.a("activity");
        throw null;
    }

    public final boolean requestFitPermissions(Fragment fragment, int requestCode) {
        boolean granted;
        if (fragment != null) {
            GoogleSignInAccount account = s.b(fragment.getContext());
            if (s.a(account, fitOptions)) {
                granted = true;
            } else {
                granted = false;
                b.f.a.c.h.b_2 options = fitOptions;
                s.a((Object) fragment, (Object) "Please provide a non-null Fragment");
                s.a((Object) options, (Object) "Please provide a non-null GoogleSignInOptionsExtension");
                Scope[] scopes = s.a(options.b());
                s.a((Object) fragment, (Object) "Please provide a non-null Fragment");
                s.a((Object) scopes, (Object) "Please provide at least one scope");
                // The intent is built from the fragment's host activity but started through the
                // fragment, so the result goes to the fragment.
                fragment.startActivityForResult(s.a(fragment.getActivity(), account, scopes), requestCode);
            }
            return granted;
        }
        d.c.b.j.a("fragment");
        throw null;
    }

    public final void logActivity(Context context, String sessionName, long milliseconds, long endMillis) {
        String name;
        if (context != null) {
            // The start must be strictly before the end. Equal or reversed times return without
            // logging anything.
            if (milliseconds >= endMillis) {
                // The exception is created but not thrown.
                String message = "logActivity: invalid arguments: started=" + milliseconds + ", ended=" + endMillis;
                new IllegalArgumentException(message);
                return;
            }
            GoogleSignInAccount account = s.b(context);
            // With no account, or missing permissions, the method returns silently and does not
            // prompt.
            if (account != null && s.a(account, fitOptions)) {
                if (sessionName == null) {
                    // A null name falls back to the app's session-name string resource. Names over
                    // 100 characters fail the check below.
                    name = context.getString(R.string.google_fit_session_name);
                } else {
                    name = sessionName;
                }
                int endInvalid = 1;
                s.a(name.length() <= 100, "Session name cannot exceed %d characters", 100);
                int activityType = ua.a("meditation");
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                boolean startValid = false;
                // The start must be above zero; the earlier check alone still allows zero or
                // negative starts.
                if (milliseconds > 0) {
                    startValid = true;
                }
                s.b(startValid, "Start time should be positive.");
                // Converting MILLISECONDS to milliseconds is the identity, so millis equals
                // milliseconds and millis2 equals endMillis.
                long millis = timeUnit.toMillis(milliseconds);
                TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                if (endMillis >= 0) {
                    endInvalid = 0;
                }
                s.b(endInvalid == 0, "End time should be positive.");
                long millis2 = timeUnit2.toMillis(endMillis);
                s.b(millis > 0, "Start time should be specified.");
                s.b(millis2 == 0 || millis2 > millis, "End time should be later than start time.");
                if (name == null) {
                    name = "";
                }
                // The session id is the name followed by the start time, e.g. "Calm" and 1000 give
                // "Calm1000". A long prints as at most 20 characters, which is why 20 is added to
                // the capacity. Two sessions with the same name and start share an id.
                String sessionId = new StringBuilder(name.length() + 20).append(name).append(millis).toString();
                Session session = new Session(millis, millis2, name, sessionId, "", activityType, null, null);
                DataSource.a_2 sourceBuilder = new DataSource.a_2();
                sourceBuilder.e = zzb.b(context.getPackageName());
                sourceBuilder.a = DataType.h;
                sourceBuilder.c = context.getString(R.string.app_name);
                sourceBuilder.b = 0;
                s.b(sourceBuilder.a != null, "Must set data type");
                s.b(sourceBuilder.b >= 0, "Must set data source type");
                DataSource source = new DataSource(sourceBuilder, null);
                Field activityField = Field.a_5;
                d.c.b.j.a(activityField, "Field.FIELD_ACTIVITY");
                int format = activityField.n();
                Value value = new Value(format);
                value.b("meditation");
                // The data point spans the same start and end as the session and carries the
                // "meditation" activity value.
                DataPoint dataPoint = new DataPoint(source).a(milliseconds, endMillis, TimeUnit.MILLISECONDS).a(new int[]{value.o()});
                SessionInsertRequest.a_2 requestBuilder = new SessionInsertRequest.a_2();
                requestBuilder.a_5 = session;
                s.a(dataPoint != null, (Object) "Must specify a valid aggregate data point.");
                DataSource pointSource = dataPoint.n();
                // Each data source may appear only once per request. This request holds a single
                // point, so the check passes.
                s.b(!requestBuilder.d.contains(pointSource), "Data set/Aggregate data point for this data source %s is already added.",
                        pointSource);
                DataSet.a(dataPoint);
                requestBuilder.d.add(pointSource);
                requestBuilder.c.add(dataPoint);
                s.b(requestBuilder.a_5 != null, "Must specify a valid session.");
                // An end of zero means a continuing session, and such a session cannot be
                // inserted.
                s.b(requestBuilder.a_5.a(TimeUnit.MILLISECONDS) != 0L,
                        "Must specify a valid end time, cannot insert a continuing session.");
                // Every point, from data sets and standalone points alike, is passed through
                // a(point) before the request is built.
                Iterator<DataSet> it = requestBuilder.b.iterator();
                while (it.hasNext()) {
                    for (DataPoint point : it.next().n()) {
                        requestBuilder.a(point);
                    }
                }
                for (DataPoint point : requestBuilder.c) {
                    requestBuilder.a(point);
                }
                SessionInsertRequest sessionInsertRequest = new SessionInsertRequest(requestBuilder.a_5, requestBuilder.b, requestBuilder.c, (ha) null);
                // The insert runs asynchronously. The method returns before it completes, and the
                // outcome reaches only the two listeners.
                b.f.a.c.n.h_2 task = b.f.a.c.h.a_2.a(context, account).a(sessionInsertRequest);
                task.a(new SuccessListener(milliseconds, endMillis));
                FailureListener failureListener = new FailureListener(milliseconds, endMillis);
                ((D) task).a(b.f.a.c.n.j.a, failureListener);
                return;
            }
            return;
        }
        d.c.b.j.a("context");
        throw null;
    }
}
