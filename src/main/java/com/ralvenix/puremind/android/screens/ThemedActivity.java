/*
 * Chooses a theme style before the activity builds its views and keeps it in step with the user's
 * setting. onCreate uses the style id saved in the bundle if it still names a style resource,
 * otherwise asks the theme resolver; onStart recreates the activity when the resolver's style
 * differs from the one applied. The chosen id is saved across recreation, and the repository is
 * closed in onDestroy.
 */
package com.ralvenix.puremind.android.screens;

import android.os.Bundle;
import android.view.Window;

import androidx.annotation.StyleRes;

import kotlin.LazyKt;

import app.account.ThemeResolver;
import app.ui.RepositoryProvider;
import app.ui.ThemedViewModelProvider;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Themed activity.
 */
public abstract class ThemedActivity extends LocalizedActivity {
    /**
     * Index 0 holds the repository property and index 1 the theme interactor property, as filled
     * in by the static block.
     */
    public static final KProperty[] properties;
    /**
     * Each delegate creates its object on the first getter call, not when the activity is
     * constructed.
     */
    public final Lazy repository$delegate = LazyKt.lazy(RepositoryProvider.INSTANCE);
    public final Lazy themeInteractor$delegate = LazyKt.lazy(new ThemedViewModelProvider(this));
    /**
     * Style resource id applied in onCreate, saved in the bundle and compared in onStart to spot a
     * changed theme.
     */
    public int themeId;

    public final Repository getRepository() {
        Lazy lazy = this.repository$delegate;
        KProperty property = properties[0];
        return (Repository) lazy.getValue();
    }

    public final ThemeResolver getThemeInteractor() {
        Lazy lazy = this.themeInteractor$delegate;
        KProperty property = properties[1];
        return (ThemeResolver) lazy.getValue();
    }

    /** @return the style identifier of the current color scheme */
    @StyleRes
    public int getThemeStyle() {
        return getThemeInteractor().themeResIdForUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int themeResId;
        if (savedInstanceState != null) {
            int savedThemeId = savedInstanceState.getInt("ThemedActivity.themeId", 0);
            Integer validThemeId = null;
            // 0 is the bundle default when no id was saved, so that case goes straight to the
            // resolver.
            if (savedThemeId != 0) {
                try {
                    // Guards against a stale id from a saved bundle: an id that no longer exists
                    // throws and is caught, one of another resource type is ignored, and both fall
                    // back to the resolver.
                    if (Intrinsics.areEqual(getResources().getResourceTypeName(savedThemeId), "style")) {
                        validThemeId = savedThemeId;
                    }
                } catch (Exception e) {
                    // the saved id no longer names a resource; use the current theme instead
                }
            }
            themeResId = validThemeId != null ? validThemeId.intValue() : getThemeStyle();
        } else {
            themeResId = getThemeStyle();
        }
        this.themeId = themeResId;
        // setTheme has to run before super.onCreate so views inflated from there on use this
        // style.
        setTheme(this.themeId);

        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Color 0 makes the decor view background fully transparent.
        window.getDecorView().setBackgroundColor(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the repository was never used, this getter creates it here just before closing it.
        getRepository().close();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("ThemedActivity.themeId", this.themeId);
    }

    @Override
    public void onStart() {
        super.onStart();
        int style = getThemeStyle();
        // E.g. restored with style A while the user switched to B: onStart sees B differs from A,
        // stores B and recreates; the new instance's onCreate then reads B from the bundle.
        if (style != this.themeId) {
            this.themeId = style;
            recreate();
        }
    }

    static {
        KProperty[] props = new KProperty[2];
        PropertyReference1Impl mutablePropertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ThemedActivity.class), "repository", "getRepository()Lcom/ralvenix/puremind/android/dal/Repository;");
        Reflection.property1(mutablePropertyReference);
        props[0] = mutablePropertyReference;
        PropertyReference1Impl mutablePropertyReference2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ThemedActivity.class), "themeInteractor", "getThemeInteractor()Lcom/ralvenix/puremind/android/interactors/ThemeInteractor;");
        Reflection.property1(mutablePropertyReference2);
        props[1] = mutablePropertyReference2;
        properties = props;
    }
}
