/*
 * Holds one runtime permission name with its request code, and checks or requests that permission
 * for a fragment; hasUriPermissions separately checks the current Binder caller's access to a set
 * of URIs. When ensurePermission asks for the permission, the answer arrives later in the
 * fragment's permission result callback under requestCode.
 */
package app.fit;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class PermissionRequest {
    public final String permission;
    public final int requestCode;

    public PermissionRequest(String permission, int requestCode) {
        this.permission = permission;
        this.requestCode = requestCode;
    }

    /**
     * An empty or null array returns true; the first URI the caller lacks access to returns false,
     * and a null element throws.
     */
    public final boolean hasUriPermissions(Context context, Uri[] uriArray) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (uriArray != null) {
            for (Uri uri : uriArray) {
                if (uri != null) {
                    if (!(context.checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), 1) == 0)) {
                        return false;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "uri");
                    throw null;
                }
            }
        }
        return true;
    }

    /**
     * A null permission counts as granted; a fragment with no activity is treated as not granted,
     * so it triggers a request and returns false.
     */
    public final boolean ensurePermission(Fragment fragment) {
        if (fragment != null) {
            FragmentActivity activity = fragment.getActivity();
            boolean granted = false;
            if (activity != null) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                String permission = this.permission;
                if ((permission == null || ContextCompat.checkSelfPermission(activity, permission) == 0) ? (granted = true) : false) {
                    granted = true;
                }
            }
            if (!granted) {
                fragment.requestPermissions(new String[]{this.permission}, this.requestCode);
                return false;
            }
            return true;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "fragment");
        throw null;
    }
}
