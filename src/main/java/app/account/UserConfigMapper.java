package app.account;

/**
 * The input is ignored; config is read from the helper each time apply runs.
 */
public final class UserConfigMapper<T, R> implements c.b.d.c_2 {
    public final AuthService manager;

    @Override
    public Object apply(Object it) {
        if (it == null) {
            d.c.b.j.a("it");
            throw null;
        }

        return this.manager.helper.getConfig();
    }

    public UserConfigMapper(AuthService manager) {
        this.manager = manager;
    }
}
