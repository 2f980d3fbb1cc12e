/*
 * Each addDataType call adds one scope built from the third dot-separated part of the type's name,
 * so TYPE_ACTIVITY_SEGMENT with ACCESS_READ gives the scope ending in fitness.activity.read;
 * toBundle here always returns an empty Bundle.
 */
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Google Fit's FitnessOptions (play-services-fitness, not served): the data types and
 * access (read or write) an app asks for, as the Google sign-in scopes they imply.
 */
public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<Scope> scopes;

    private FitnessOptions(Builder builder) {
        this.scopes = new LinkedHashSet<>(builder.scopes);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        return new ArrayList<>(scopes);
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();

        private Builder() {
        }

        /** Adds the scope of the type's group ("com.google.activity.segment": activity) for the access. */
        public final Builder addDataType(DataType dataType, int access) {
            if (access != ACCESS_READ && access != ACCESS_WRITE) {
                throw new IllegalArgumentException("valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
            }
            String[] parts = dataType.getName().split("\\.");
            String group = parts.length > 2 ? parts[2] : dataType.getName();
            scopes.add(new Scope("https://www.googleapis.com/auth/fitness." + group + (access == ACCESS_WRITE ? ".write" : ".read")));
            return this;
        }

        public final FitnessOptions build() {
            return new FitnessOptions(this);
        }
    }
}
