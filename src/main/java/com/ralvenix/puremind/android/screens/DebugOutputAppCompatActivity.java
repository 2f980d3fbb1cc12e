/*
 * Gives screens an AppCompatActivity base holding a log tag provider, a function created from this
 * activity at construction. Each lifecycle and window override here calls the superclass with the
 * same argument and adds no work, so subclass overrides chain through it to the platform
 * unchanged.
 */
package com.ralvenix.puremind.android.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.DebugOutputAppCompatActivityTagProvider;

import kotlin.jvm.functions.Function0;

/**
 * Debug output AppCompat activity
 */
public abstract class DebugOutputAppCompatActivity extends AppCompatActivity {
    /**
     * Log tag provider built from this activity when it is constructed. It supplies the tag on each
     * call.
     */
    public final Function0<String> tagProvider = new DebugOutputAppCompatActivityTagProvider(this);

    /**
     * Called before onCreate; the context is passed on unwrapped, so any locale or configuration
     * wrapping must happen in a subclass.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Both a null bundle on first launch and a restored one go straight to the superclass; no
     * state of this class is restored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * No extra keys are written; the tag provider lives only in the field and is created again for
     * each new instance.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
