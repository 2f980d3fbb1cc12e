/*
 * Kotlin function object that writes the language held in a shared Ref into a UserConfig.
 * wrapContext sets the Ref before creating it and passes it to changeUserConfig.
 */
package app.core.context;

import com.ralvenix.puremind.android.dal.UserConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class LanguageUpdater extends Lambda<Unit> implements Function1<UserConfig, Unit> {

  public final Ref.ObjectRef languageRef;

  public LanguageUpdater(Ref.ObjectRef languageRef) {
    super(1);
    this.languageRef = languageRef;
  }

  public final Unit invoke(UserConfig userConfig) {
    userConfig.setLanguage((String) this.languageRef.element);
    return Unit.INSTANCE;
  }
}
