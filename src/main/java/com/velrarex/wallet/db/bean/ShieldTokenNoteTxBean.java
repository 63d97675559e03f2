/*
 * Plain holder passed between ShieldTokenNoteTxController and its callers: insert reads every
 * field and sets id on success, and search fills one bean per row.
 */
package com.velrarex.wallet.db.bean;

/**
 * One shielded note received by a shielded address: the transaction and output index it came in,
 * its value in the token's smallest unit, its memo, and whether it has been spent.
 */
public class ShieldTokenNoteTxBean {

    /**
     * Null on a new bean; insert sets it to the row id after a successful write.
     */
    private Long id;
    private String address;
    private String txid;
    /**
     * Output index, stored in the note_index column and part of the note's unique key together
     * with address and txid.
     */
    private int index;
    private long value;
    private String memo;
    /**
     * Saved as 0 or 1; searchAllUnusedByAddress keeps only the beans where it is false.
     */
    private boolean is_spend;
    private long timestamp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTxid() {
        return txid;
    }

    public void setTxid(String txid) {
        this.txid = txid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean getIs_spend() {
        return is_spend;
    }

    public void setIs_spend(boolean is_spend) {
        this.is_spend = is_spend;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
