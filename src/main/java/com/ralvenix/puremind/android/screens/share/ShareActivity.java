/*
 * Opens a share screen whose fragment is chosen by a ShareType ordinal stored in the launch
 * intent. createIntent always uses PROFILE, packs the three ints through
 * ShareProfileFragment.createArguments and stores the resulting bundle as an extra.
 * createContentFragment reads the ordinal back and, for PROFILE, builds a ShareProfileFragment
 * from that bundle.
 */
package com.ralvenix.puremind.android.screens.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvenix.puremind.android.screens.FragmentHolderActivity;
import app.share.ui.ShareProfileFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ShareActivity extends FragmentHolderActivity {

  public static final Intent createIntent(Context packageContext, int first, int second, int third) {
    if (packageContext == null) {
      Intrinsics.checkNotNullParameter(packageContext, "packageContext");
      throw null;
    }
    ShareType type = ShareType.PROFILE;
    Bundle extras = ShareProfileFragment.createArguments(first, second, third);
    if (type == null) {
      Intrinsics.checkNotNullParameter(type, "type");
      throw null;
    }
    // The type is stored as its ordinal, so reordering ShareType constants changes which type an
    // existing intent decodes to.
    Intent putExtra =
        new Intent(
                packageContext, ShareActivity.class)
            .putExtra("ShareActivity.EXTRA_TYPE_ORDINAL", type.ordinal())
            .putExtra("ShareActivity.EXTRA_FRAGMENT_ARGUMENTS", extras);
    Intrinsics.checkExpressionValueIsNotNull(
        putExtra, "Intent(packageContext, S…AGMENT_ARGUMENTS, extras)");
    return putExtra;
  }

  @Override
  public ShareProfileFragment createContentFragment() {
    Intent intent = getIntent();
    ShareType shareType =
        ShareType.values()[intent.getIntExtra("ShareActivity.EXTRA_TYPE_ORDINAL", 0)];
    switch (shareType) {
      case PROFILE:
        Intent intent2 = getIntent();
        Bundle bundle =
            intent2.getBundleExtra("ShareActivity.EXTRA_FRAGMENT_ARGUMENTS");
        Intrinsics.checkExpressionValueIsNotNull(bundle, "intent.getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS)");
        return ShareProfileFragment.newInstance(bundle);
      default:
        // Reached only if a ShareType constant without a case is added; it then throws.
        throw new NoWhenBranchMatchedException();
    }
  }

  public enum ShareType {
    PROFILE;
  }
}
