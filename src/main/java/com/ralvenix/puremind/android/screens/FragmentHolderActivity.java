package com.ralvenix.puremind.android.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.disturb.BaseGdprWatcherActivity;

/**
 * Base class for activities providing an inner fragment.
 */
public abstract class FragmentHolderActivity extends BaseGdprWatcherActivity {

    /** @return the inner fragment */
    public final Fragment getContentFragment() {
        // Null when no fragment is attached to R.id.content.
        return this.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Called after the inner fragment has been added */
    public void onContentReady() {
    }

    /**
     * Creates the inner fragment.
     * @return newly created fragment
     */
    public abstract Fragment createContentFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply the R.id.content container used below.
        this.setContentView(R.layout.activity_fragment);
        // On recreation the fragment manager restores the earlier fragment. A new one is created
        // and onContentReady called only on first creation.
        if (savedInstanceState == null) {
            Extensions.replaceFragment(this, R.id.content, createContentFragment(), false, null);
            onContentReady();
        }
    }
}
