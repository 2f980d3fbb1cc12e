/*
 * Resolves resource names and ids to drawables and strings through a context taken from an
 * AppContextHolder, and builds share-phrase keys from a program and step number. The holder is
 * created lazily on the first lookup, so the static context must be set before then. The static
 * block builds the Kotlin property metadata for the delegated contextProvider property.
 */
package app.core.context;

import android.content.Context;

import app.ui.common.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DrawableResolver implements Provider {

  /**
   * Kotlin reflection metadata for the lazy delegate, filled once in the static block.
   */
  public static final KProperty[] $$delegatedProperties;

  /**
   * The AppContextHolder is created lazily on first use, via AppContextFactory.
   */
  public final Lazy contextProvider$delegate = LazyKt.lazy(AppContextFactory.INSTANCE);

  // Looks up a drawable by name; a null name gives 0.
  public int getDrawableResId(String name) {
    Lazy lazy = this.contextProvider$delegate;
    Context context = ((AppContextHolder) lazy.getValue()).getContext();
    // getIdentifier searches this app's package and returns 0 when no drawable has that name, so
    // callers get 0 both for a null name and for an unknown one.
    return name != null
            ? context.getResources().getIdentifier(name, "drawable", context.getPackageName())
            : 0;
  }

  /**
   * No range check is made; for example program 3, step 2 gives share_phrase_program_3_step_2.
   */
  public String getSharePhraseKey(int program, int step) {
    return "share_phrase_program_" + program + "_step_" + step;
  }

  /** The string for resId, as getString2 reads it. */
  public String getString(int resId) {
    return getString2(resId);
  }

  public String getString2(int resId) {
    // 0 is never a valid resource id, so it maps to an empty string instead of letting getString
    // throw.
    if (resId == 0) {
      return "";
    }
    Lazy lazy = this.contextProvider$delegate;
    String string = ((AppContextHolder) lazy.getValue()).getContext().getString(resId);
    Intrinsics.checkExpressionValueIsNotNull(string, "contextProvider.context.getString(resId)");
    return string;
  }

  static {
    KProperty[] propertyReferenceArr = new KProperty[1];
    PropertyReference1Impl propertyReference = new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(
                    DrawableResolver.class),
            "contextProvider",
            "getContextProvider()Lcom/ralvenix/puremind/android/common/ContextProvider;");
    Reflection.property1(propertyReference);
    KProperty contextProperty = propertyReference;
    propertyReferenceArr[0] = contextProperty;
    $$delegatedProperties = propertyReferenceArr;
  }
}
