/*
 * Plain holder of the price, read and written through its accessors. usdToRmb is a public field
 * that stays 0 unless it is assigned.
 */
package org.velrarex.walletserver;

/** The TRX price in the chosen currency, with the dollar to yuan rate. */
public class Price {

    private double price;
    public double usdToRmb;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
