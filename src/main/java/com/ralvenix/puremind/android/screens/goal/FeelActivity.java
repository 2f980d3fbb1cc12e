/*
 * Shows a two-column grid with one card per Feel constant and stores the chosen feel as the user's
 * condition. onCreate installs a FeelAdapter on the recycler, with a FeelCallbackAdapter holding
 * this activity as the adapter's listener. Each bound card gets its own FeelClickListener built
 * from the adapter and that card's Feel. changeFeel builds a UserController over the activity
 * repository and passes a FeelUpdateAction to the user's changeUserCondition. Pressing back stores
 * JUST_MEDITATE through the same method.
 */
package com.ralvenix.puremind.android.screens.goal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvenix.puremind.android.R;
import app.view.ids.ViewIds;
import app.account.FeelUpdateAction;
import app.account.UserController;
import app.goal.view.FeelCallbackAdapter;
import app.goal.view.FeelClickListener;
import com.ralvenix.puremind.android.dal.Feel;
import com.ralvenix.puremind.android.screens.ThemedActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FeelActivity extends ThemedActivity {

  /**
   * Map from boxed int view id to View, created on the first getCachedView call rather than at
   * construction.
   */
  public HashMap viewCache;

  // Static entry points used by the feel click callback.
  public static final void accessChangeFeel(FeelActivity activity, Feel feel) {
    activity.changeFeel(feel);
  }

  public static final void accessApplyFeel(FeelActivity activity, Feel feel, boolean goBack) {
    activity.applyFeel(feel, goBack);
  }

  @Override
  public int getThemeStyle() {
    return R.style.AppTheme_Tutor;
  }

  /**
   * Each call builds a fresh UserController over getRepository(). The update goes in as a
   * FeelUpdateAction that carries both the controller and the feel.
   */
  public final void changeFeel(Feel feel) {
    UserController userController = new UserController(getRepository());
    userController.repository.user().changeUserCondition(new FeelUpdateAction(userController, feel));
  }

  public final void applyFeel(Feel feel, boolean goBack) {
  }

  /**
   * On a cache miss it calls findViewById and stores the result, so later lookups of the same id
   * skip the view search. A null result is stored as well, but get then returns null again, so a
   * missing id is searched on every call.
   */
  public View getCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after the default back handling: changeFeel stores JUST_MEDITATE, then applyFeel is
    // called with goBack true.
    changeFeel(Feel.JUST_MEDITATE);
    applyFeel(Feel.JUST_MEDITATE, true);
    }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feel);

    RecyclerView recycler = (RecyclerView) getCachedView(ViewIds.recycler);
    // Two columns filled row by row, so position 0 is top-left, position 1 is top-right and
    // position 2 starts the second row.
    recycler.setLayoutManager(new GridLayoutManager(this, 2));

    FeelAdapter feelAdapter = new FeelAdapter();
    feelAdapter.listener = new FeelCallbackAdapter(this);

    // Served from viewCache, so this second lookup does not search the layout again.
    recycler = (RecyclerView) getCachedView(ViewIds.recycler);
    recycler.setAdapter(feelAdapter);
  }

  /**
   * Item count and order come from Feel.values(), so position n binds the Feel with ordinal n.
   * Adding a Feel constant adds a card.
   */
  public static final class FeelAdapter extends RecyclerView.Adapter {
    public OnFeelClickListener listener;

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // A null parent fails the Intrinsics check, which throws, so the line after it is never
      // reached.
      if (parent == null) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        throw null;
      }
      View inflate =
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.list_item_card, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…item_card, parent, false)");
      return new TitleViewHolder(inflate);
    }

    public int getItemCount() {
      return Feel.values().length;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      TitleViewHolder feelHolder = (TitleViewHolder) holder;
      if (holder == null) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        throw null;
      }
      // Indexing is safe because getItemCount reports the length of this same array.
      Feel feel = (Feel) Feel.values()[position];
      feelHolder.titleView.setText(feel.getTitleResId());
      ((TitleViewHolder) holder).itemView.setOnClickListener(
          new FeelClickListener(this, feel));
    }
  }

  /**
   * Looks up the title TextView once, when the holder is built, so binding only sets text. The
   * list_item_card layout must contain a view with id title.
   */
  public static final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public TitleViewHolder(View itemView) {
      super(itemView);
      View findViewById = itemView.findViewById(R.id.title);
      Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.title)");
      this.titleView = (TextView) findViewById;
    }
  }

  public interface OnFeelClickListener {
  }
}
