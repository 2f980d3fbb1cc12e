package app.ui;

import com.ralvenix.puremind.android.dal.Repository;

import java.util.HashMap;

/**
 * Fragment that lazily obtains a Repository from ProxyCache and closes it when detached.
 * getRepository caches the instance in the field. onDetach closes and clears it, so a fragment
 * that is attached again gets a new repository on its next getRepository call.
 */
public abstract class RepositoryFragment extends BaseFragment {
    public Repository repository;
    public HashMap viewCache;

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The result is stored back into the field, so later calls reuse it until onDetach resets it.
     */
    public final Repository getRepository() {
        Repository repository2 = this.repository;
        if (repository2 == null) {
            repository2 = app.shared.support.outline.ProxyCache.repository();
        }
        this.repository = repository2;
        return repository2;
    }

    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void onDetach() {
        super.onDetach();
        Repository repository2 = this.repository;
        if (repository2 != null) {
            repository2.close();
        }
        // Clearing the field keeps getRepository from returning a closed repository.
        this.repository = null;
    }
}
