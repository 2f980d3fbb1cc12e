package app.billing.flow;

import java.util.List;

/**
 * Passes the SKU-details code and list unchanged to the owning task's listener.
 */
public final class ResultForwarder implements b.a.a.a.l {

    public final QuerySkuDetailsTask owner;

    public ResultForwarder(QuerySkuDetailsTask owner) {
        this.owner = owner;
    }

    @Override
    public final void a(int resultCode, List<b.a.a.a.k> detailsList) {
        owner.listener.a(resultCode, detailsList);
    }
}
