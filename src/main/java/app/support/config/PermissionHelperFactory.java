/*
 * Lambda that creates a new PermissionRequest with a null first argument and 101; the fragment's
 * lazy permissionHelper property calls it once.
 */
package app.support.config;

import app.fit.PermissionRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionHelperFactory extends Lambda implements Function0 {

    public static final PermissionHelperFactory instance = new PermissionHelperFactory();

    public PermissionHelperFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new PermissionRequest(null, 101);
    }
}
