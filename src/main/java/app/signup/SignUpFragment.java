/*
 * Screen for creating an account from email, name and password fields. Its presenter is created
 * lazily, bound to this fragment in onAttach and unbound in onDetach. onSignUpClicked builds a
 * SignupData and, when connected, runs the presenter's reactive chain; the chain's consumers call
 * back into this fragment through SignUpView. Views are found by id through a cache that
 * onDestroyView empties.
 */
package app.signup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import app.view.ids.ViewIds;
import app.dialog.AlertProperty;
import app.dialog.AlertPropertyMaker;
import app.network.ConnectivityStatus;
import unnamed.IndexedClickListener;
import app.ui.BaseFragment;
import app.tutor.BaseTutorFragment;
import app.tutor.TutorNavigator;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.auth.SignupData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class SignUpFragment extends BaseTutorFragment implements SignUpView {
	public static final Companion Companion = new Companion(null);
	/**
	 * Property metadata for the lazily delegated presenter, giving its name and getter signature.
	 */
	public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SignUpFragment.class), "presenter", "getPresenter()Lcom/ralvenix/puremind/android/screens/tutor/signup/SignUpPresenter;"))};
	/**
	 * Id-to-View cache for _$_findCachedViewById; it stays null until the first lookup.
	 */
	public HashMap _$_findViewCache;
	/**
	 * PresenterInitializer runs once, on the first getPresenter call, which onAttach makes; later
	 * calls return the same presenter.
	 */
	public final Lazy presenter$delegate = LazyKt.lazy(new PresenterInitializer(this));

	public static final class Companion {
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
		}

		/**
		 * Returns a fragment with no arguments bundle set.
		 */
		public final SignUpFragment newInstance() {
			return new SignUpFragment();
		}
	}

	/**
	 * Asks the host activity to show login. A host that does not implement TutorNavigator is
	 * treated as null, so the click then does nothing.
	 */
	public static final void onLoginClicked(SignUpFragment fragment) {
		FragmentActivity activity = fragment.getActivity();
		if (!(activity instanceof TutorNavigator)) {
			activity = null;
		}
		TutorNavigator tutorNavigator = (TutorNavigator) activity;
		if (tutorNavigator != null) {
			tutorNavigator.navigateToLogin();
		}
	}

	/**
	 * Static bridge that lets PresenterInitializer reach the fragment's repository getter.
	 */
	public static final Repository getRepository(SignUpFragment fragment) {
		return fragment.getRepository();
	}

	// Sends the entered data to sign up when connected, otherwise shows the default error dialog.
	public static final void onSignUpClicked(SignUpFragment fragment) {
		SignUpBasePresenter basePresenter = fragment.getPresenter();
		// Each field lookup assumes its view exists, so this must run while the view hierarchy is
		// alive.
		AppCompatEditText emailText = (TextInputEditText) fragment._$_findCachedViewById(ViewIds.email);
		String email = String.valueOf(emailText.getText());
		AppCompatEditText nameText = (TextInputEditText) fragment._$_findCachedViewById(ViewIds.name);
		String name = String.valueOf(nameText.getText());
		AppCompatEditText passwordText = (TextInputEditText) fragment._$_findCachedViewById(ViewIds.password);
		String password = String.valueOf(passwordText.getText());
		SignupData data = new SignupData(email, name, password);
		// The base type is cast to reach the connectivity flag, the services and the alert
		// factory.
		SignUpPresenter presenter = (SignUpPresenter) basePresenter;
		if (((ConnectivityStatus) presenter.networkStateProvider).isConnected()) {
			// Chain order: the validator's signup emits the data, and SignUpSuccessConsumer runs
			// as a side effect. SignUpRequestMapper then turns the data into the account request
			// plus login. Results reach ProfileSuccessConsumer on the main thread; any failure in
			// the chain reaches SignUpErrorConsumer.
			presenter.profileRepository.signup(data).doOnSuccess(new SignUpSuccessConsumer(presenter)).toObservable().flatMap(new SignUpRequestMapper(presenter)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileSuccessConsumer(presenter), new SignUpErrorConsumer(presenter));
		} else {
			// Offline path: nothing is sent, and the alert is shown only if a view is attached.
			SignUpView signUpView = presenter.getView();
			if (signUpView != null) {
				AlertProperty property = AlertPropertyMaker.makeDefaultError$default(presenter.dialogFactory, false, 1);
				((BaseFragment) signUpView).showProperty(property);
			}
		}
	}

	/**
	 * Returns the shared lazy presenter, creating it on the first call.
	 */
	public final SignUpBasePresenter getPresenter() {
		Lazy lazy = this.presenter$delegate;
		return (SignUpBasePresenter) lazy.getValue();
	}

	/**
	 * Returns the view with this id under the fragment's root and caches hits so later lookups
	 * skip findViewById. It returns null when the root view is not created yet or has been
	 * destroyed.
	 */
	public View _$_findCachedViewById(int i) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}
		View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
		if (view == null) {
			View view2 = getView();
			if (view2 == null) {
				return null;
			}
			view = view2.findViewById(i);
			// A miss is stored as null; get then returns null, so the next call searches again.
			this._$_findViewCache.put(Integer.valueOf(i), view);
		}
		return view;
	}

	@Override
	public void clearViewCache() {
		// The cache may still be null if no lookup has happened.
		if (this._$_findViewCache != null) {
			this._$_findViewCache.clear();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Creates the presenter on first use and binds this fragment as its view; onDetach undoes
		// the binding.
		getPresenter().attach(this);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return layoutInflater.inflate(R.layout.fragment_sign_up, viewGroup, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops views of the destroyed hierarchy so a recreated view never gets stale entries from
		// the cache.
		clearViewCache();
	}

	@Override
	public void onDetach() {
		// Clears the presenter's reference to this fragment before detaching, undoing the attach
		// from onAttach.
		getPresenter().viewRef = null;
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();
		FragmentActivity activity = getActivity();
		// Same host check as onLoginClicked: on every resume, the host is asked to show its login
		// screen only if it is a TutorNavigator.
		if (!(activity instanceof TutorNavigator)) {
			activity = null;
		}
		TutorNavigator tutorNavigator = (TutorNavigator) activity;
		if (tutorNavigator != null) {
			tutorNavigator.showLoginScreen();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each start logs the screen event through the presenter.
		getPresenter().onReset();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		((TextView) _$_findCachedViewById(ViewIds.login)).setOnClickListener(new IndexedClickListener(0, this));
		((TextView) _$_findCachedViewById(ViewIds.next)).setOnClickListener(new IndexedClickListener(1, this));
		// Each newly created view starts with null errors on all three fields.
		showFieldErrors(null, null, null);
	}

	/**
	 * Arguments come in email, password, name order, matching the holders below; showError and
	 * showSignUpSuccess pass values in this order.
	 */
	public final void showFieldErrors(String str, String str2, String str3) {
		TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.emailHolder);
		setInputError(textInputLayout, str);
		textInputLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.passwordHolder);
		setInputError(textInputLayout, str2);
		textInputLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.nameHolder);
		setInputError(textInputLayout, str3);
	}
}
