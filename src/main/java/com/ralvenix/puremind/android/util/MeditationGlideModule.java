package com.ralvenix.puremind.android.util;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Application-level Glide module using the default configuration.
 */
public final class MeditationGlideModule extends AppGlideModule {
}
