/*
 * @Data holder for the update check.
 */
package com.velrarex.wallet.bean.update;

import lombok.Data;

/** The newest version of the app that the backend offers, and where to get it. */
@Data
public class VersionOutput {
    private int code;
    private DataBean data;

    @Data
    public static class DataBean {
        private String versionName;
        private String url;
    }
}
