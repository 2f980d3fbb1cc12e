/*
 * Reads two string arrays from app resources through an AppContextHolder: language codes and
 * language display names. Each getter reads the resources again on every call rather than caching
 * the result.
 */
package app.ui;

import app.core.context.AppContextHolder;

import com.ralvenix.puremind.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageList implements LanguageSource {
    public final AppContextHolder contextProvider = new AppContextHolder();

    public String[] getLanguageCodes() {
        String[] stringArray = this.contextProvider.getContext().getResources().getStringArray(R.array.lang_codes);
        Intrinsics.checkExpressionValueIsNotNull(stringArray, "contextProvider.context.…Array(R.array.lang_codes)");
        return stringArray;
    }

    public String[] getLanguageNames() {
        String[] stringArray = this.contextProvider.getContext().getResources().getStringArray(R.array.languages);
        Intrinsics.checkExpressionValueIsNotNull(stringArray, "contextProvider.context.…gArray(R.array.languages)");
        return stringArray;
    }
}
