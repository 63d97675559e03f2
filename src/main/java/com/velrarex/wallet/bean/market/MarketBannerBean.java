/*
 * @Data holder whose fields match the banner JSON keys.
 */
package com.velrarex.wallet.bean.market;

import java.util.List;

import lombok.Data;

/**
 * The market tab's banners. A banner of type "0" opens home_url in the web screen, type "1" opens
 * voting.
 */
@Data
public class MarketBannerBean {
    private int code;
    private List<BannerData> data;

    @Data
    public static class BannerData {
        private String title;
        private String describe;
        private String vote_reward;
        private String button_text;
        private String icon;
        private String yield;
        /**
         * A string, so it is compared as text ("0", "1") rather than as a number.
         */
        private String type;
        private String home_url;
    }
}
