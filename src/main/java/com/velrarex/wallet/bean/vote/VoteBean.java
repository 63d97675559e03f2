/*
 * A mutable holder for one vote entry, with public fields and an empty constructor.
 */
package com.velrarex.wallet.bean.vote;

/** Votes given to one witness (SR): its address, name and the vote count. */
public class VoteBean {
    public long vote;
    public String address;
    public String name;

    public VoteBean() {
    }
}
