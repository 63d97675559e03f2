/*
 * @Data holder; each ChainBean carries its own node strings.
 */
package com.velrarex.wallet.bean.node;

import com.velrarex.wallet.bean.ChainBean;

import java.util.List;

import lombok.Data;

/** Every chain the backend knows (main chain first), each with its main full and solidity node. */
@Data
public class MainNodeOutput {
    private int code;
    private List<ChainBean> data;
}
