package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth; the service is not rebuilt
 * here): the signed-in user's id, email, name, id token and granted scopes. Only a test's own call
 * ({@link #createForTest}) makes one with an email; the app's sign-in intent returns none.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final String idToken;
    private final Set<Scope> grantedScopes;

    private GoogleSignInAccount(String id, String email, String displayName, String idToken, Collection<Scope> grantedScopes) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
        this.grantedScopes = new HashSet<>(grantedScopes);
    }

    /**
     * Test hook: an account for a test to sign in with
     * ({@code Storage.getInstance(context).saveDefaultGoogleSignInAccount(account, options)}).
     */
    public static GoogleSignInAccount createForTest(String id, String email, String displayName, Scope... grantedScopes) {
        Set<Scope> scopes = new HashSet<>();
        Collections.addAll(scopes, grantedScopes);
        return new GoogleSignInAccount(id, email, displayName, null, scopes);
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Set<Scope> getGrantedScopes() {
        return Collections.unmodifiableSet(grantedScopes);
    }

    /** The JSON form in which the stand-in's Storage keeps the account. */
    public final String toJson() {
        try {
            JSONArray scopes = new JSONArray();
            for (Scope scope : grantedScopes) {
                scopes.put(scope.getScopeUri());
            }
            return new JSONObject().put("id", id).put("email", email).put("displayName", displayName)
                    .put("idToken", idToken).put("grantedScopes", scopes).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads an account back from {@link #toJson()}. */
    public static GoogleSignInAccount fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Set<Scope> scopes = new HashSet<>();
        JSONArray array = object.getJSONArray("grantedScopes");
        for (int i = 0; i < array.length(); i++) {
            scopes.add(new Scope(array.getString(i)));
        }
        return new GoogleSignInAccount(object.optString("id", null), object.optString("email", null),
                object.optString("displayName", null), object.optString("idToken", null), scopes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GoogleSignInAccount && toJson().equals(((GoogleSignInAccount) other).toJson());
    }

    @Override
    public int hashCode() {
        return toJson().hashCode();
    }
}
