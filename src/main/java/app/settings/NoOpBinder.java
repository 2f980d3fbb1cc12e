package app.settings;

/**
 * Used for fixed-layout rows, so binding leaves the view unchanged.
 */
public final class NoOpBinder extends d.c.b.k implements d.c.a.b_2 {
   public static final NoOpBinder INSTANCE = new NoOpBinder();

   public NoOpBinder() {
      super(1);
   }

   @Override
   public Object invoke(Object item) {
      return d.n.a;
   }
}
