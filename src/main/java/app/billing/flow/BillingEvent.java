/*
 * Empty marker interface with no methods; BillingRouter implements it.
 */
package app.billing.flow;

public interface BillingEvent {

}
