/*
 * @Data holder for an address and its optional name.
 */
package com.velrarex.wallet.bean;

import lombok.Data;

/** An address with the name the address book gives it (null when it has none). */
@Data
public class NameAddressBean {
    private String name;
    private String address;

    public NameAddressBean() {
    }

    /**
     * Leaves name null, so the address has no name.
     */
    public NameAddressBean(String address) {
        this.address = address;
    }
}
