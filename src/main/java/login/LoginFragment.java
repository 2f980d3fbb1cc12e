/*
 * Hosts the email-and-password login form as a tutor step. A lazily built LoginPresenter is
 * attached in onAttach, its view reference is cleared in onDetach, and onStart has it log a screen
 * event. access$login reads both fields and, when the network is up, runs validation then
 * authentication, handing the profile or any error to this package's consumer classes; otherwise
 * it shows a no-network alert. Views are found by id through a cache that onDestroyView empties,
 * and onResume asks a TutorNavigator activity to show its login screen.
 */
package login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import app.network.ConnectivityStatus;
import app.tutor.BaseTutorFragment;
import app.tutor.TutorNavigator;
import app.view.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.auth.LoginData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.ForgotPasswordClickListener;

public final class LoginFragment extends BaseTutorFragment implements LoginView {
    public static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * Created on the first getPresenter call by running PresenterFactory, then reused by every
     * later call.
     */
    public final Lazy presenterDelegate = kotlin.LazyKt.lazy(new PresenterFactory(this));
    /**
     * Maps view ids to found views; created on first lookup and emptied when the view hierarchy is
     * destroyed.
     */
    public HashMap findViewCache;

    // Metadata of the lazily delegated "presenter" property.
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginFragment.class), "presenter",
                "getPresenter()Lcom/ralvenix/puremind/android/screens/tutor/login/LoginPresenter;");
        Reflection.property1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final LoginFragment newInstance() {
            return new LoginFragment();
        }
    }

    public static final LoginPresenterBase access$getPresenter$p(LoginFragment fragment) {
        return fragment.getPresenter();
    }

    /**
     * Entry point for the login action: builds LoginData from the two fields and either starts the
     * request chain or shows the no-network alert.
     */
    public static final void access$login(LoginFragment fragment) {
        LoginPresenterBase presenter = fragment.getPresenter();
        AppCompatEditText emailText = (TextInputEditText) fragment.findCachedViewById(ViewIds.email);
        Intrinsics.checkNotNullExpressionValue(emailText, "email");
        // String.valueOf turns an empty field into an empty string and a null Editable into the
        // text "null", so LoginData never receives null.
        String email = String.valueOf(emailText.getText());
        AppCompatEditText passwordText = (TextInputEditText) fragment.findCachedViewById(ViewIds.password);
        Intrinsics.checkNotNullExpressionValue(passwordText, "password");
        String password = String.valueOf(passwordText.getText());
        LoginData data = new LoginData(email, password);
        LoginPresenter loginPresenter = (LoginPresenter) presenter;
        // Nothing is requested when the connectivity flag reports no connection. In the chain,
        // LoginSuccessConsumer runs once validation succeeds and before LoginMapper starts the
        // auth call; a failure at either stage reaches LoginErrorConsumer. observeOn moves only
        // the later callbacks to the main thread, so the doOnSuccess step runs on whichever thread
        // the validator emits on.
        if (((ConnectivityStatus) loginPresenter.networkState).isConnected()) {
            // Validate the input, then log in and handle the result on the main thread.
            loginPresenter.accountValidator.login(data)
                    .doOnSuccess(new LoginSuccessConsumer(loginPresenter))
                    .toObservable()
                    .flatMap(new LoginMapper(loginPresenter))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProfileLoadConsumer(loginPresenter), new LoginErrorConsumer(loginPresenter));
        } else {
            loginPresenter.showNoNetworkAlert();
        }
    }

    public static final Repository access$getRepository(LoginFragment fragment) {
        return fragment.getRepository();
    }

    public View findCachedViewById(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        // A stored null counts as a miss, so an id that was not found is looked up again on the
        // next call.
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before a view is created or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_login, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied once the hierarchy is gone so later lookups cannot return views from the
        // destroyed layout.
        clearViewCache();
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        super.onAttach(context);
        // Attaches after super.onAttach, so the fragment is already bound to its context when the
        // presenter receives it.
        getPresenter().attach(this);
    }

    @Override
    public void onDetach() {
        // Clears the view reference that attach set, before the fragment leaves its activity.
        getPresenter().viewRef = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // After the base setup, the next and forgot views each get a ForgotPasswordClickListener,
        // told apart only by its first argument.
        super.onViewCreated(view, bundle);
        ((TextView) findCachedViewById(ViewIds.next)).setOnClickListener(new ForgotPasswordClickListener(0, this));
        ((TextView) findCachedViewById(ViewIds.forgot)).setOnClickListener(new ForgotPasswordClickListener(1, this));
        // Passes null for both messages, unlike the empty strings LoginPresenter passes after a
        // successful validation.
        showFieldErrors((String) null, (String) null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the presenter logs its screen event each time the fragment
        // becomes visible again.
        getPresenter().onReset();
    }

    public final LoginPresenterBase getPresenter() {
        Lazy delegate = this.presenterDelegate;
        return (LoginPresenterBase) delegate.getValue();
    }

    @Override
    public void onResume() {
        TutorNavigator tutorNavigator;
        super.onResume();
        Object activity = getActivity();
        // A host activity that is not a TutorNavigator is ignored rather than cast, so
        // showLoginScreen is only called on a navigator.
        if (!(activity instanceof TutorNavigator)) {
            activity = null;
        }
        tutorNavigator = (TutorNavigator) activity;
        if (tutorNavigator != null) {
            tutorNavigator.showLoginScreen();
        }
    }

    /**
     * The first message goes to the email field and the second to the password field; each holder
     * lookup throws if the view hierarchy is missing.
     */
    public final void showFieldErrors(String str, String str2) {
        TextInputLayout textInputLayout = (TextInputLayout) findCachedViewById(ViewIds.emailHolder);
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "emailHolder");
        setInputError(textInputLayout, str);
        TextInputLayout passwordLayout = (TextInputLayout) findCachedViewById(ViewIds.passwordHolder);
        Intrinsics.checkNotNullExpressionValue(passwordLayout, "passwordHolder");
        setInputError(passwordLayout, str2);
    }
}
