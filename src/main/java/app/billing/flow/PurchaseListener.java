/*
 * Empty interface with no methods; QueryPurchasesTask uses it as its listener type.
 */
package app.billing.flow;

public interface PurchaseListener {

}
