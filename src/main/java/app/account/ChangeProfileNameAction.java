package app.account;

public final class ChangeProfileNameAction implements c.b.d.a_2 {
    public final AccountValidator this$0;
    public final String newName;

    public ChangeProfileNameAction(AccountValidator accountValidator, String str) {
        this.this$0 = accountValidator;
        this.newName = str;
    }

    @Override
    public final void run() {
        AccountValidator.repositoryOf(this.this$0).account().changeProfileInfo(new ProfileNameUpdater(this));
    }
}
