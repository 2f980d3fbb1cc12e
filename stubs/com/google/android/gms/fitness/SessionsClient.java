/*
 * Clients for the same application context and account id (the email's string form when the id is
 * null) share one list in a weak map keyed by that context, so reinserting a session identifier
 * through any of them returns a failed Task holding an IllegalStateException.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Google Fit's SessionsClient (play-services-fitness, not served). Instead of the
 * Google Fit service it keeps the inserted sessions in memory for each application and signed-in
 * account; {@link #getInsertedSessions} is a test hook that reads them back.
 */
public class SessionsClient {
    private static final Map<Context, Map<String, List<SessionInsertRequest>>> stores = new WeakHashMap<>();

    private final List<SessionInsertRequest> sessions;

    SessionsClient(Context context, GoogleSignInAccount account) {
        this.sessions = sessionsOf(context, account);
    }

    public Task<Void> insertSession(SessionInsertRequest request) {
        synchronized (sessions) {
            for (SessionInsertRequest inserted : sessions) {
                if (inserted.getSession().getIdentifier().equals(request.getSession().getIdentifier())) {
                    return Tasks.forException(new IllegalStateException("Session " + request.getSession().getIdentifier() + " already exists."));
                }
            }
            sessions.add(request);
        }
        return Tasks.forResult(null);
    }

    /** Test hook: the sessions inserted for this application and account, oldest first. */
    public static List<Session> getInsertedSessions(Context context, GoogleSignInAccount account) {
        List<SessionInsertRequest> requests = sessionsOf(context, account);
        List<Session> result = new ArrayList<>();
        synchronized (requests) {
            for (SessionInsertRequest request : requests) {
                result.add(request.getSession());
            }
        }
        return result;
    }

    private static List<SessionInsertRequest> sessionsOf(Context context, GoogleSignInAccount account) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String user = account.getId() != null ? account.getId() : String.valueOf(account.getEmail());
        synchronized (stores) {
            Map<String, List<SessionInsertRequest>> byAccount = stores.get(application);
            if (byAccount == null) {
                byAccount = new java.util.HashMap<>();
                stores.put(application, byAccount);
            }
            List<SessionInsertRequest> list = byAccount.get(user);
            if (list == null) {
                list = new ArrayList<>();
                byAccount.put(user, list);
            }
            return list;
        }
    }
}
