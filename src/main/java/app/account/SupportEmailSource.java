package app.account;

import app.ui.common.Maybe;

public final class SupportEmailSource<T> implements c.b.q<T> {

    public final SupportRequests repository;

    public SupportEmailSource(SupportRequests repository) {
        this.repository = repository;
    }

    @Override
    public final void a(c.b.o<T> it) {
        String email;
        String supportEmail = this.repository.repository.user().config().getSupportEmail();
        // A null or empty configured support email falls back to a value from the profile emails.
        // That value is saved, so later calls find it configured.
        boolean isEmpty = supportEmail != null && supportEmail.length() != 0 ? false : true;
        if (isEmpty) {
            app.chronicle.I<String> emails = this.repository.repository.account().profileInfo().getEmails();
            email = emails != null ? d.a.c_2.a(emails) : null;
            if (email != null) {
                this.repository.updateUserEmail(email);
            } else {
                // With nothing usable in the profile, the null or empty configured value is
                // emitted as is.
                email = supportEmail;
            }
        } else {
            email = supportEmail;
        }

        Maybe maybe = b.f.a.c.e.d.a.b_2.e((Object) email);

        ((c.b.e.e.d.a_2.a_3) it).a(maybe);
    }
}
