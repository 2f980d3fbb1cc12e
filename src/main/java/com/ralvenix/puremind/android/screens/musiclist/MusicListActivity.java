/*
 * Shows a MusicListFragment for one SoundPackModel. Callers build the launch intent with
 * createIntent, which stores the model under soundPackModelExtra; onCreate reads it back and
 * places the fragment in R.id.content. The activity reports itself as SOUNDS_LIST and uses a
 * MainPresenter as its DisturbingListener presenter.
 */
package com.ralvenix.puremind.android.screens.musiclist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.R;
import app.core.context.AppContextHolder;
import app.ui.Screen;
import app.audio.musiclist.MusicListFragment;
import com.ralvenix.puremind.android.screens.audio.SoundPackModel;
import com.ralvenix.puremind.android.screens.disturb.BaseDisturbingActivity;
import app.disturb.gdpr.DisturbingListener;
import app.disturb.gdpr.MainPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class MusicListActivity extends BaseDisturbingActivity<DisturbingListener> {

  public static final MusicListActivity Companion = null;

  /**
   * The class-name prefix keeps this extra key from colliding with keys defined elsewhere.
   */
  public static final String soundPackModelExtra =
      MusicListActivity.class.getName() + ".soundPackModel";

  @Override
  public Screen getScreen() {
    return Screen.SOUNDS_LIST;
  }

  public static final Intent createIntent(Context context, SoundPackModel soundPackModel) {
    // Context and model are both required; a null for either fails its Intrinsics check and
    // throws.
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
    if (soundPackModel == null) {
      Intrinsics.checkNotNullParameter(soundPackModel, "soundPackModel");
      throw null;
    }
    Intent putExtra =
        new Intent(
                context, MusicListActivity.class)
            .putExtra(soundPackModelExtra, soundPackModel);
    Intrinsics.checkExpressionValueIsNotNull(
        putExtra, "Intent(context, MusicLis…OUNDPACK, soundPackModel)");
    return putExtra;
  }

  @Override
  public DisturbingListener createPresenter() {
    return new MainPresenter(
        this, new AppContextHolder());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_fragment);
    // The fragment is added only on a fresh start. After recreation the fragment manager restores
    // the existing fragment, and adding it again would stack a duplicate.
    if (savedInstanceState == null) {

      Intent intent = getIntent();
      // The result is null when the activity was started without this extra, and it is handed to
      // the fragment without a check.
      SoundPackModel soundPackModel = (SoundPackModel) intent.getParcelableExtra(
          soundPackModelExtra);

      int containerViewId =
          R.id.content;
      // Passes null as the final argument, where SettingsActivity passes the fragment's class
      // name.
      Extensions.replaceFragment(
          this, containerViewId, MusicListFragment.factory.newInstance(soundPackModel), false, null);
    }
  }
}
