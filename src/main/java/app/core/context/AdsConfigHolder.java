/*
 * Keeps the latest ads configuration in one static MutableLiveData, so publish pushes a value to
 * every observer registered through observe. The calls belong on the main thread because setValue
 * must run there, and forever-observers stay attached until stopObserving removes them.
 */
package app.core.context;

import androidx.annotation.MainThread;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ralvenix.puremind.android.dal.ads.AdsConfig;

public final class AdsConfigHolder {

  public static final AdsConfigHolder INSTANCE;
  public static final MutableLiveData<AdsConfig> liveConfig;

  static {
    INSTANCE = null;
    liveConfig = new MutableLiveData();
  }

  @MainThread
  public static final void observe(Observer<AdsConfig> observer) {
    liveConfig.observeForever(observer);
  }

  @MainThread
  public static final void stopObserving(Observer<AdsConfig> observer) {
    liveConfig.removeObserver(observer);
  }

  @MainThread
  public static final void publish(AdsConfig adsConfig) {
    liveConfig.setValue(adsConfig);
  }
}
