/*
 * Supplies a fixed package name, version code and version name through the AppInfo interface, plus
 * a device id read from the system's secure settings using the shared context holder.
 */
package app.core.context;

import android.content.Context;
import android.provider.Settings;

import app.ui.common.AppInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfoProvider implements AppInfo {

  private final String packageName = "com.example.app";
  private final int versionCode = 101639;
  private final String versionName = "1.4";
  public final AppContextHolder contextHolder = new AppContextHolder();

  public String getPackageName() {
    return this.packageName;
  }

  public int getVersionCode() {
    return this.versionCode;
  }

  public String getVersionName() {
    return this.versionName;
  }

  /**
   * Needs AppContextHolder to already hold a context; the null check throws IllegalStateException
   * if the platform returns no ANDROID_ID value.
   */
  public String getDeviceId() {
    Context context = this.contextHolder.getContext();
    String str = Settings.Secure.getString(context.getContentResolver(), "android_id");
    Intrinsics.checkExpressionValueIsNotNull(str, "contextProvider.context.deviceId()");
    return str;
  }
}
