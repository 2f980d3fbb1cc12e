/*
 * Decides the app language and applies it to contexts. wrapContext uses the user's stored
 * language, or, when none is stored, picks one from the system locale and the supported codes,
 * saves it through LanguageUpdater and sends it to languageStore's observers. It then sets that
 * language as the JVM default and on the context's configuration. saveLanguage writes a new
 * language to the user config and then refreshes ads config and subscription state.
 */
package app.core.context;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.lifecycle.Observer;

import app.account.AdsConfigLoader;
import app.shared.support.outline.ProxyCache;
import app.fit.observers.ValueStore;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UserConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import unnamed.SetLanguageLambda;

public final class LocaleManager {

  public static final LocaleManager INSTANCE;
  /**
   * getLanguage reads this store's value field, and addObserver and removeObserver edit its
   * observer list directly.
   */
  public static final ValueStore<String> languageStore;

  static {
    LocaleManager localeManager = new LocaleManager();
    INSTANCE = localeManager;
    languageStore = new ValueStore();
  }

  // Uses the stored language, or on first run picks a supported one from the system,
  // and applies it to the given context.
  public final Context wrapContext(Context context) {
    Repository repository = ProxyCache.repository();
    // Held in a Ref so that LanguageUpdater reads the chosen language when changeUserConfig runs
    // it.
    Ref.ObjectRef languageRef = new Ref.ObjectRef();
    languageRef.element = repository.user().language();
    CharSequence charSequence = (String) languageRef.element;
    // A null language and an empty one both count as nothing stored.
    if (charSequence == null || charSequence.length() == 0) {
      Resources res = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(res, "res");
      Configuration mConfig = res.getConfiguration();
      Repository settingsRepository = ProxyCache.repository();
      String language = settingsRepository.user().language();
      String currentLanguage;
      // API 24 and later read the first entry of the configuration's locale list, while older
      // levels read the single locale field.
      if (Build.VERSION.SDK_INT >= 24) {
        Intrinsics.checkExpressionValueIsNotNull(mConfig, "config");
        Locale locale = mConfig.getLocales().get(0);
        Intrinsics.checkExpressionValueIsNotNull(locale, "config.locales[0]");
        currentLanguage = locale.getLanguage();
      } else {
        Locale locale = mConfig.locale;
        Intrinsics.checkExpressionValueIsNotNull(locale, "config.locale");
        currentLanguage = locale.getLanguage();
      }
      // Take the system language if it is supported, else the first supported one.
      if (!StringsKt.equals(currentLanguage, language, true)) {
        String[] stringArray = res.getStringArray(R.array.lang_codes);
        List langCodes = Arrays.asList((String[]) Arrays.copyOf(stringArray, stringArray.length));
        if (langCodes.size() > 0) {
          if (langCodes.contains(currentLanguage)) {
            language = currentLanguage;
          } else {
            language = (String) langCodes.get(0);
          }
        }
      }
      // Closes the second repository before the choice is written through the first one.
      settingsRepository.close();
      if (language != null) {
        languageRef.element = language;
        repository.user().changeUserConfig(new LanguageUpdater(languageRef));
        // Observers are told only when a language is chosen here, not when a stored one is used.
        languageStore.dispatch((String) languageRef.element);
      } else {
        Intrinsics.throwNpe();
        throw null;
      }
    }
    repository.close();
    String languageCode = (String) languageRef.element;
    // On API 24 and later a new configured context is returned, so callers must use the return
    // value. Below 24 the existing resources are updated in place and the same context comes back.
    if (Build.VERSION.SDK_INT >= 24) {
      Locale locale = new Locale(languageCode);
      // Also setting the JVM default makes locale-sensitive formatting outside resources follow
      // the app language.
      Locale.setDefault(locale);
      Resources resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
      Configuration configuration = resources.getConfiguration();
      configuration.setLocale(locale);
      // Layout direction follows the locale, so a right-to-left language flips layouts.
      configuration.setLayoutDirection(locale);
      context = context.createConfigurationContext(configuration);
      Intrinsics.checkExpressionValueIsNotNull(context, "context.createConfigurationContext(configuration)");
    } else {
      Locale locale = new Locale(languageCode);
      Locale.setDefault(locale);
      Resources resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
      Configuration configuration = resources.getConfiguration();
      configuration.locale = locale;
      configuration.setLayoutDirection(locale);
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    return context;
  }

  public final String getLanguage() {
    return languageStore.value;
  }

  public final void addObserver(Observer<String> observer) {
    languageStore.observers.add(observer);
  }

  public final void removeObserver(Observer<String> observer) {
    languageStore.observers.remove(observer);
  }

  @SuppressLint({"CheckResult"})
  public final void saveLanguage(String language) {
    Repository repository = new Repository(new RealmProvider().provide());
    UserConfig config = repository.user().config();
    // areEqual is null-safe, so a null stored language differs from any non-null argument.
    if (!Intrinsics.areEqual(config.getLanguage(), language)) {
      repository.user().changeObject(config, new SetLanguageLambda(0, language),
              new SetLanguageLambda(1, language));
      AdsConfigLoader adsConfigLoader = new AdsConfigLoader(repository);
      adsConfigLoader.refreshAdsConfig();
      // The repository is closed by the chain once the check ends.
      adsConfigLoader.checkSubscription().
              doFinally(new RepositoryCloser(repository)).
              subscribe(NoOpConsumer.INSTANCE, ErrorConsumer.INSTANCE);
      // Returning skips the direct close below, which would otherwise shut the repository while
      // the subscription check still uses it.
      return;
    }
    repository.close();
  }

  /**
   * Changes only the JVM default; resources and the stored language are left as they are.
   */
  public final void setDefaultLocale(Locale locale) {
    Locale.setDefault(locale);
  }
}
