/*
 * Base screen for GDPR requests. It inflates one shared layout, builds its presenter lazily from
 * the subclass's action, and wires up the toolbar, description, send button and email field. The
 * presenter is attached in onAttach and its view reference is cleared in onDetach, so
 * view-dependent callbacks find no view outside that window. Each resume loads any stored support
 * email into the field, and every edit of the field is sent back through the presenter's support
 * requests. Subclasses supply the action state and the description string resource.
 */
package app.gdpr.request;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.account.ContentState;
import app.ui.RepositoryFragment;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import unnamed.EmailValidateClickListener;
import kotlin.LazyKt;

public abstract class GdprRequestFragment extends RepositoryFragment implements GdprRequestView {

    /**
     * The presenter is built on first read through PresenterProvider, which calls the abstract
     * getGdprAction. The first read happens in onAttach.
     */
    public final Lazy presenterLazy = LazyKt.lazy(new PresenterProvider(this));
    /**
     * Lazily created map from view id to found view, emptied in onDestroyView.
     */
    public HashMap viewCache6;
    /**
     * Holds the reference to the presenter property and is filled in the static block.
     */
    public static final KProperty[] propertyArray;

    public static final GdprRequestBasePresenter access$getPresenter(GdprRequestFragment fragment) {
        return fragment.getPresenter4();
    }

    public static final Repository access$getRepository(GdprRequestFragment fragment) {
        return fragment.getRepository();
    }

    public final GdprRequestBasePresenter getPresenter4() {
        Lazy lazy = this.presenterLazy;
        KProperty property = propertyArray[0];
        // The first call builds the presenter, and every later call returns that same instance.
        Object value = lazy.getValue();
        return (GdprRequestBasePresenter) value;
    }

    public View findViewByIdCached(int id) {
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }

        // A cache miss, including an id earlier found as null, triggers findViewById on the root
        // view.
        View view = (View) this.viewCache6.get(id);
        if (view == null) {
            View root = this.getView();
            // With no root view, before onCreateView or after onDestroyView, nothing is cached and
            // null is returned.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache6.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache6 != null) {
            this.viewCache6.clear();
        }

    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // Attaching here, before onCreateView, lets presenter callbacks reach the fragment from
        // now until onDetach.
        this.getPresenter4().attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_gdpr_request, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onDetach() {
        // The presenter's view reference is cleared before detaching, so later stream callbacks
        // find no view and skip their work.
        this.getPresenter4().viewRef = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        GdprRequestPresenter presenter = (GdprRequestPresenter) this.getPresenter4();
        // Runs on every resume, so the stored email is written back into the field each time the
        // screen returns. Errors go to LogErrorConsumer.
        presenter.dataSource.supportEmailOptional().subscribe(new EmailFillConsumer(presenter), LogErrorConsumer.instance);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cached lookups below need getView() to be non-null, which holds only once
        // onCreateView has returned.
        super.onViewCreated(view, savedInstanceState);
        ((Toolbar) this.findViewByIdCached(ViewIds.toolbar)).setNavigationOnClickListener(new EmailValidateClickListener(0, this));
        ((TextView) this.findViewByIdCached(ViewIds.description)).setText(this.getTitleResId());
        ((TextView) this.findViewByIdCached(ViewIds.sendRequest)).setOnClickListener(new EmailValidateClickListener(1, this));
        ((EditText) this.findViewByIdCached(ViewIds.email)).addTextChangedListener(new EmailTextWatcher(this));
    }

    /**
     * Action state handed to the presenter when it is built.
     */
    public abstract ContentState getGdprAction();

    /**
     * String resource shown in the description text.
     */
    public abstract int getTitleResId();

    static {
        // Builds the single property reference for the lazy presenter, with its name and getter
        // signature.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GdprRequestFragment.class), "presenter", "getPresenter()Lcom/ralvenix/puremind/android/screens/datamanagment/gdpr/GDPRRequestPresenter;");
        Reflection.property1(reference);
        properties[0] = reference;
        propertyArray = properties;
    }
}
