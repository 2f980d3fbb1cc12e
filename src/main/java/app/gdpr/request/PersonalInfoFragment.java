package app.gdpr.request;

import android.view.View;

import app.account.ContentState;

import com.ralvenix.puremind.android.R;

import java.util.HashMap;

/**
 * Personal-information variant of the GDPR request screen. It supplies its own action state and
 * description text and keeps a separate id-to-view cache.
 */
public final class PersonalInfoFragment extends GdprRequestFragment {

    /**
     * Map from view id to found view. It is created on first lookup and emptied when the view is
     * destroyed.
     */
    public HashMap viewCache8;

    public PersonalInfoFragment() {
        super();
    }

    @Override
    public View findViewByIdCached(int id) {
        if (this.viewCache8 == null) {
            this.viewCache8 = new HashMap();
        }

        // A miss, including an id earlier found as null, falls through to a fresh findViewById on
        // the root view.
        View view = (View) this.viewCache8.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // With no root view, before onCreateView or after onDestroyView, nothing is cached
                // and null is returned.
                return null;
            }

            view = root.findViewById(id);
            this.viewCache8.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache8 != null) {
            this.viewCache8.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views so that none outlive the destroyed view hierarchy.
        this.clearViewCache();
    }

    @Override
    public ContentState getGdprAction() {
        // PresenterProvider reads this once, when the presenter is first built, and the value
        // stays fixed for that presenter.
        return ContentState.NotStarted.INSTANCE;
    }

    @Override
    public int getTitleResId() {
        return R.string.gdpr_personal_info_acc_text;
    }

    public static final PersonalInfoFragment newInstance() {
        return new PersonalInfoFragment();
    }
}
