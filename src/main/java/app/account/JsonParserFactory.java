package app.account;

public final class JsonParserFactory extends d.c.b.k implements d.c.a.a_2 {
    public static final JsonParserFactory INSTANCE = new JsonParserFactory();

    public JsonParserFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new b.f.c.p();
    }
}
