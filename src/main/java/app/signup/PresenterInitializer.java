/*
 * Supplies the fragment's lazily created presenter. Each invoke builds a SignUpPresenter from a
 * new ConnectivityStatus, a new DrawableResolver and the repository of the fragment passed to the
 * constructor.
 */
package app.signup;

import app.core.context.DrawableResolver;
import app.network.ConnectivityStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterInitializer extends Lambda<SignUpPresenter> implements Function0<SignUpPresenter> {
	public final SignUpFragment $this_PresenterInitializer;

	public PresenterInitializer(SignUpFragment signUpFragment) {
		super(0);
		this.$this_PresenterInitializer = signUpFragment;
	}

	@Override
	public final SignUpPresenter invoke() {
		return new SignUpPresenter(new ConnectivityStatus(), new DrawableResolver(), SignUpFragment.getRepository(this.$this_PresenterInitializer));
	}
}
