/*
 * A plain data holder for one DApp entry, stored as JSON and shown in the DApp lists. Lombok
 * supplies its accessors, equality and hashing.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A DApp in the history or favourites: identity, links and how it is opened (isAnonymous 2 opens it
 * without an account; isWhite marks a whitelisted DApp). Two beans are equal when they are the same
 * DApp (same id and home URL); selected is only the list's edit-mode tick.
 */
@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class DAppDataBean {
    @EqualsAndHashCode.Include
    private int id;
    private String name;
    @EqualsAndHashCode.Include
    private String homeUrl;
    private String imageUrl;
    private int classifyId;
    private int isAnonymous;
    private String slogan;
    private int isWhite;
    /**
     * Transient, so Gson leaves it out of the stored JSON and a bean read back starts unticked.
     */
    private transient boolean selected;
}
