/*
 * Plain mutable holder with a getter and setter for each field and no checks, so a field stays 0
 * or null until its setter runs.
 */
package org.velrarex.walletserver;

/** A TRC10 token an account holds: id, name, precision (decimals) and raw amount. */
public class Token {

    private long id;
    private String name;
    private int precision;
    /**
     * Read with precision: amount 1500 at precision 2 is shown as 15.00, that is, amount divided
     * by ten to the power of precision.
     */
    private long amount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
