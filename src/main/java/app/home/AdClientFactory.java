package app.home;

public final class AdClientFactory extends g.n.c.i_2 implements g.n.b.a<c.e.b.a.a.e_2> {
    /**
     * There is one shared factory. a() still creates a fresh client from a default builder on
     * every call.
     */
    public static final AdClientFactory instance = new AdClientFactory();

    @Override
    public c.e.b.a.a.e_2 a() {
        c.e.b.a.a.e_2.a builder = new c.e.b.a.a.e_2.a();
        return new c.e.b.a.a.e_2(builder);
    }

    public AdClientFactory() {
        super(0);
    }
}
