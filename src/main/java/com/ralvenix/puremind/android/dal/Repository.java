package com.ralvenix.puremind.android.dal;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entry to the app's data: the repositories of the user, the configuration, the content chronicle,
 * the account and the subscription, all over one Realm. Each repository is made on first use.
 * close() closes the Realm.
 */
public final class Repository {
    public final Realm realm;
    private UserRepository userRepository;
    private ConfigRepository configRepository;
    private ChronicleRepository chronicleRepository;
    private AccountRepository accountRepository;
    private SubscriptionRepository subscriptionRepository;

    public Repository(Realm realm) {
        Intrinsics.checkNotNullParameter(realm, "realm");
        this.realm = realm;
    }

    public final UserRepository user() {
        if (this.userRepository == null) {
            this.userRepository = new UserRepository(this.realm);
        }
        return this.userRepository;
    }

    public final ConfigRepository config() {
        if (this.configRepository == null) {
            this.configRepository = new ConfigRepository(this.realm);
        }
        return this.configRepository;
    }

    public final ChronicleRepository chronicle() {
        if (this.chronicleRepository == null) {
            this.chronicleRepository = new ChronicleRepository(this.realm);
        }
        return this.chronicleRepository;
    }

    public final AccountRepository account() {
        if (this.accountRepository == null) {
            this.accountRepository = new AccountRepository(this.realm);
        }
        return this.accountRepository;
    }

    public final SubscriptionRepository subscription() {
        if (this.subscriptionRepository == null) {
            this.subscriptionRepository = new SubscriptionRepository(this.realm);
        }
        return this.subscriptionRepository;
    }

    /**
     * Creates the single user rows (config and condition) when missing and loads the content
     * config of the user's language into the shared cache, so the first screens find them ready.
     */
    public final void warmUpCaches() {
        String language = user().language();
        user().condition();
        if (language != null && config().config(language).getContentConfigJson() != null) {
            config().contentConfig(language);
        }
    }

    public final boolean isClosed() {
        return this.realm.isClosed();
    }

    public final void close() {
        this.realm.close();
    }
}
