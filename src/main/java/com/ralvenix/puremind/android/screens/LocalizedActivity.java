/*
 * Keeps the activity in the language held by LocaleManager: the base context is wrapped by it,
 * onCreate records the current language and starts observing, and onDestroy stops observing.
 */
package com.ralvenix.puremind.android.screens;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.core.context.LocaleManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity displayed in user's locale.
 */
public abstract class LocalizedActivity extends BaseActivity implements Observer<String> {
    public String locale;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.INSTANCE.wrapContext(newBase));
    }

    @Override
    public void onChanged(String latestLocale) {
        // Recreates only when the reported language differs from the recorded one, so repeated
        // notices of the same language do nothing.
        if (!Intrinsics.areEqual((Object) latestLocale, (Object) this.locale)) {
            this.locale = latestLocale;
            recreate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.locale = LocaleManager.INSTANCE.getLanguage();
        LocaleManager.INSTANCE.addObserver((Observer) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocaleManager.INSTANCE.removeObserver(this);
    }
}
