/*
 * Supplies support-ticket settings and handles the stored support email. observeSupportRequest
 * reads the subscription status once and maps it through SubscriptionStatusMapper2 with the chosen
 * ContentState. createSupportRequest turns an action and a status into a SupportConfig with
 * subject, tags and plan label. The email reads and saves are deferred into Single and Completable
 * sources, while updateUserEmail changes the user config immediately.
 */
package app.account;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.SubscriptionStatus;

import java.util.ArrayList;

import app.support.config.SupportConfig;
import app.ui.common.Maybe;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.Maybes;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Builds support request configs for the selected support action and reads or stores the
 * user's support email.
 */
public final class SupportRequests {

    public final Repository repository;

    public SupportRequests(Repository repository) {
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        }
        this.repository = repository;
    }

    public final Single<SupportConfig> observeSupportRequest(ContentState state) {
        if (state == null) {
            Intrinsics.checkParameterIsNotNull(state, "action");
            throw null;
        }

        // The status is read when this method is called, not on subscription, and the Single emits
        // that snapshot.
        Maybe<SubscriptionStatus> optionalStatus = Maybes.toOptional(repository.subscription().subscriptionStatus());
        ObjectHelper.requireNonNull(optionalStatus, "value is null");
        return RxJavaPlugins.onAssembly(new SingleJust(optionalStatus)).map(new SubscriptionStatusMapper2<>(this, state));
    }

    public final SupportConfig createSupportRequest(ContentState action,
                                                    SubscriptionStatus status) {
        String supportConfig;
        String subject;

        // ContentState serves as the support action here: NotStarted asks for personal data,
        // InProgress for deletion and Completed for general contact. Any other value throws
        // NoWhenBranchMatchedException.
        if (Intrinsics.areEqual(action, ContentState.NotStarted.INSTANCE)) {
            subject = "Request My Personal Data";
        } else if (Intrinsics.areEqual(action, ContentState.InProgress.INSTANCE)) {
            subject = "Delete My Account";
        } else if (Intrinsics.areEqual(action, ContentState.Completed.INSTANCE)) {
            subject = "Contact Us";
        } else {
            throw new NoWhenBranchMatchedException();
        }

        ArrayList<String> tags = new ArrayList<>();
        tags.add("android");
        tags.add("meditation");
        if (status != null && status.getCurrentSubscription() != null) {
            tags.add("premium_user");
        } else {
            tags.add("premium_user");
        }

        // The data and delete actions add one extra tag each, and Contact Us adds none. Example: a
        // deletion request from a subscriber ends with android, meditation, premium_user,
        // delete_request.
        if (action instanceof ContentState.NotStarted) {
            tags.add("data_request"); // Data request
        } else if (action instanceof ContentState.InProgress) {
            tags.add("delete_request"); // Delete request
        }

        // A null status, or one without a current subscription, counts as Free.
        if (status != null && status.getCurrentSubscription() != null) {
            supportConfig = "Premium";
        } else {
            supportConfig = "Free";
        }

        SupportConfig config = new SupportConfig(
                "Meditation Android",
                360004874891L,
                360000318491L,
                subject,
                tags,
                supportConfig);
        return config;
    }

    public final Single<Maybe<String>> supportEmailOptional() {

        // Single.create defers the email lookup in SupportEmailSource until each subscription.
        Single single = Single.create(new SupportEmailSource(this));
        return single;
    }

    public final Completable sendSupportEmail(String email) {
        if (email == null) {
            Intrinsics.checkParameterIsNotNull(email, "email");
            throw null;
        }
        // Completable.fromAction runs the save only when subscribed, once per subscription.
        return Completable.fromAction(new SupportEmailSaveTask(this, email));
    }

    public final void updateUserEmail(String email) {
        if (email == null) {
            Intrinsics.checkParameterIsNotNull(email, "email");
            throw null;
        } else {
            // Unlike sendSupportEmail, this change runs at once on the calling thread.
            repository.user().changeUserConfig(new SupportEmailUpdater(email));
        }
    }


}
