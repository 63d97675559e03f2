/*
 * Holds one address-book row. name, address and description are public fields written directly,
 * while id is a Long that stays null until set and goes through accessors.
 */
package com.velrarex.wallet.db.bean;

/** One address-book entry: a name the user gives an address, and a note. */
public class AddressDao {

    private Long id;
    public String name;
    public String address;
    public String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }
}
