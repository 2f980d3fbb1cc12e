/*
 * Collects the requested scopes, any id-token request and the extension types into immutable
 * options; a Builder can be seeded from existing options and extended.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth; the service is not rebuilt
 * here): the scopes, id-token request and extensions a sign-in asks for.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestId().requestProfile().build();

    private final ArrayList<Scope> scopes;
    private final boolean idTokenRequested;
    private final String serverClientId;
    private final Set<Integer> extensionTypes;

    private GoogleSignInOptions(Builder builder) {
        this.scopes = new ArrayList<>(builder.scopes);
        this.idTokenRequested = builder.idTokenRequested;
        this.serverClientId = builder.serverClientId;
        this.extensionTypes = new HashSet<>(builder.extensionTypes);
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(scopes);
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();
        private boolean idTokenRequested;
        private String serverClientId;
        private final Set<Integer> extensionTypes = new HashSet<>();

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            this.scopes.addAll(options.scopes);
            this.idTokenRequested = options.idTokenRequested;
            this.serverClientId = options.serverClientId;
            this.extensionTypes.addAll(options.extensionTypes);
        }

        public final Builder requestId() {
            scopes.add(new Scope("openid"));
            return this;
        }

        public final Builder requestEmail() {
            scopes.add(new Scope("email"));
            return this;
        }

        public final Builder requestProfile() {
            scopes.add(new Scope("profile"));
            return this;
        }

        public final Builder requestIdToken(String serverClientId) {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("given String is empty or null");
            }
            if (this.serverClientId != null && !this.serverClientId.equals(serverClientId)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            this.idTokenRequested = true;
            this.serverClientId = serverClientId;
            return this;
        }

        /**
         * Only the extension's type and implied scopes are kept, unlike Google Sign-In, which also
         * stores the extension itself with the options.
         */
        public final Builder addExtension(GoogleSignInOptionsExtension extension) {
            if (!extensionTypes.add(extension.getExtensionType())) {
                throw new IllegalStateException("Only one extension per type may be added");
            }
            if (extension.getImpliedScopes() != null) {
                scopes.addAll(extension.getImpliedScopes());
            }
            return this;
        }

        public final GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
