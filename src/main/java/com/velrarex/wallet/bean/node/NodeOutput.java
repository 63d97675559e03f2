/*
 * @Data holder for a chain's node lists.
 */
package com.velrarex.wallet.bean.node;

import java.util.List;

import lombok.Data;

/** The nodes of one chain, each "host:port": full nodes and solidity nodes. */
@Data
public class NodeOutput {
    private int code;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<String> fullNodes;
        private List<String> solidityNodes;
    }
}
