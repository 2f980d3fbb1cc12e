/*
 * Immutable price of one SKU: its amount in micros, its billing period in months and its display
 * text. Only text has a getter, and toString labels micros as micro.
 */
package app.billing.flow;

public final class SkuPrice {
    public final String sku;
    public final long micros;
    public final int periodMonths;
    public final String text;

    public final String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return "Price(sku=" + this.sku + ", micro=" + this.micros + ", periodMonths=" + this.periodMonths + ", text='" + this.text + "')";
    }

    public SkuPrice(String sku, long micros, int periodMonths, String text) {
        super();
        this.sku = sku;
        this.micros = micros;
        this.periodMonths = periodMonths;
        this.text = text;
    }
}
