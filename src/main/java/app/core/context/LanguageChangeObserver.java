/*
 * Rebuilds the shared context on each observed language string, ignoring the string itself and
 * rewrapping the stored Application with the locale that LocaleManager.wrapContext settles on.
 */
package app.core.context;

import android.app.Application;

import androidx.lifecycle.Observer;

public final class LanguageChangeObserver<T> implements Observer<String> {

  public final Application application;

  public LanguageChangeObserver(Application application) {
    this.application = application;
  }

  public final void onChanged(String language) {
    AppContextHolder.setContext(LocaleManager.INSTANCE.wrapContext(this.application));
  }
}
