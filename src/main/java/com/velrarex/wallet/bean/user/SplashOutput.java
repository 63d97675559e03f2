/*
 * @Data holder for the splash answer.
 */
package com.velrarex.wallet.bean.user;

import lombok.Data;

/** The splash image to show now for a language and screen ratio; data is null when there is none. */
@Data
public class SplashOutput {
    private int code;
    private DataBean data;

    @Data
    public static class DataBean {
        private String imageUrl;
        private String jumpUrl;
        private String slogan;
        /**
         * Along with endTime, marks when the splash is valid.
         */
        private long startTime;
        private long endTime;
    }
}
