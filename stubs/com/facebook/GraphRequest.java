package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's GraphRequest (facebook-core; the Graph API is Facebook's server,
 * not rebuilt here). A "me" request is answered in this process for the token's user: its id and,
 * of the fields asked for, those of the profile a test registered for that user
 * ({@link #registerTestUser}, a test hook); no or an expired token gives an OAuth error.
 */
public class GraphRequest {
    private static final Map<String, JSONObject> testUsers = new HashMap<>();

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    /** Test hook: the Graph profile of a user, e.g. {"email": ..., "first_name": ...}. */
    public static void registerTestUser(String userId, JSONObject profile) {
        synchronized (testUsers) {
            testUsers.put(userId, profile);
        }
    }

    public final String getGraphPath() {
        return graphPath;
    }

    public final Bundle getParameters() {
        return parameters;
    }

    public final void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public final AccessToken getAccessToken() {
        return accessToken;
    }

    /**
     * Answers in this process with no network call, unlike the SDK: the reply holds only the
     * token's user id and the registered profile's requested fields.
     */
    public final GraphResponse executeAndWait() {
        if (accessToken == null) {
            return new GraphResponse(this, null, new FacebookRequestError(400, "OAuthException",
                    "An active access token must be used to query information about the current user."));
        }
        if (accessToken.isExpired()) {
            return new GraphResponse(this, null, new FacebookRequestError(400, "OAuthException",
                    "Error validating access token: Session has expired."));
        }
        JSONObject profile;
        synchronized (testUsers) {
            profile = testUsers.get(accessToken.getUserId());
        }
        try {
            JSONObject answer = new JSONObject().put("id", accessToken.getUserId());
            // A nested selection such as picture{url} is cut to its top name, and the whole stored
            // value is returned, not just the selected subfields as Graph returns.
            String fields = parameters.getString("fields", "id,name");
            for (String field : fields.split(",")) {
                String name = field.trim();
                int selection = name.indexOf('{');
                if (selection >= 0) {
                    name = name.substring(0, selection).trim();
                }
                if (profile != null && profile.has(name)) {
                    answer.put(name, profile.get(name));
                }
            }
            return new GraphResponse(this, answer, null);
        } catch (JSONException e) {
            return new GraphResponse(this, null, new FacebookRequestError(500, "GraphMethodException", e.getMessage()));
        }
    }

    public final GraphRequestAsyncTask executeAsync() {
        GraphRequestAsyncTask task = new GraphRequestAsyncTask(this);
        task.execute();
        return task;
    }

    final void runCallback(GraphResponse response) {
        if (callback != null) {
            callback.onCompleted(response);
        }
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
