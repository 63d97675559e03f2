/*
 * @Data holder; code and message report the store's result.
 */
package com.velrarex.wallet.bean.update;

import lombok.Data;

/** The backend's answer to storing a shielded wallet's creation block number. */
@Data
public class UpdateUserCreateBNumOutput {
    private int code;
    private String message;
}
