/*
 * Nests three levels. Each section in data carries a type and a dapp holder, and that holder
 * carries the list of DApps. Lombok keeps the snake_case names in the accessors, as in
 * getImage_url.
 */
package com.velrarex.wallet.bean.dapp;

import java.util.List;

import lombok.Data;

/**
 * The DApp home page: sections in order, each with its row type (0 head banners, 1 hot, 2 double
 * banner, 3 single banner, 4 scroll) and its DApps.
 */
@Data
public class DappHomeBean {
    private int code;
    private List<DataBeanXXX> data;

    @Data
    public static class DataBeanXXX {
        /**
         * Selects which of the listed row layouts the section uses.
         */
        private int type;
        private DappBean dapp;

        @Data
        public static class DappBean {
            private List<DataBeanXX> data;

            /** One DApp of a section. */
            @Data
            public static class DataBeanXX {
                private int id;
                private String name;
                private String image_url;
                private String home_url;
                private String slogan;
            }
        }
    }
}
