/*
 * Sets account, change and index on a default path, sends it through fastjson's string form and
 * back, and checks that the copy equals the original and prints as m/44'/195'/2'/1/5.
 */
package org.velrarex.walletserver;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

/** A WalletPath keeps its value through fastjson. */
public class WalletPathTest {

    @Test
    public void fastjsonRoundTripKeepsEquality() {
        WalletPath path = WalletPath.createDefault();
        path.setAccount(2);
        path.setChange(1);
        path.setAccountIndex(5);
        WalletPath back = JSON.parseObject(JSON.toJSONString(path), WalletPath.class);
        assertEquals(path, back);
        assertEquals("m/44'/195'/2'/1/5", back.toString());
    }
}
