package com.velrarex.tron_base;

/**
 * Holds only static final int fields with constant initializers, so Java inlines each value into
 * every class that reads it. A changed number reaches those classes only after they are
 * recompiled. Because the values are constants, they are also legal as annotation arguments and
 * switch case labels.
 */
public final class R2 {
    /**
     * The values run from 525 to 532 with no gaps and end one below the first value in color. No
     * number is shared between the two groups. A switch over ids from both groups depends on that,
     * because duplicate case labels fail to compile. The class name is not a Java keyword, so it
     * can stand as written.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 525;
        public static final int abc_action_bar_embed_tabs_pre_jb = 526;
        public static final int abc_action_bar_expanded_action_views_exclusive = 527;
        public static final int abc_allow_stacked_button_bar = 528;
        public static final int abc_config_actionMenuItemAllCaps = 529;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 530;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 531;
        public static final int abc_split_action_bar_is_narrow = 532;
    }

    /**
     * These 127 entries run from 533 to 659 with no gaps, continuing straight on from the last
     * value in bool.
     */
    public static final class color {
        /**
         * Names are in ASCII order, and the numbers rise in the same order. An entry added in name
         * order therefore has no free number between its neighbours. It needs a value that no
         * entry in either group uses.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 533;
        public static final int abc_background_cache_hint_selector_material_light = 534;
        public static final int abc_btn_colored_borderless_text_material = 535;
        public static final int abc_btn_colored_text_material = 536;
        public static final int abc_color_highlight_material = 537;
        public static final int abc_decor_view_status_guard = 538;
        public static final int abc_decor_view_status_guard_light = 539;
        public static final int abc_hint_foreground_material_dark = 540;
        public static final int abc_hint_foreground_material_light = 541;
        public static final int abc_primary_text_disable_only_material_dark = 542;
        public static final int abc_primary_text_disable_only_material_light = 543;
        public static final int abc_primary_text_material_dark = 544;
        public static final int abc_primary_text_material_light = 545;
        public static final int abc_search_url_text = 546;
        public static final int abc_search_url_text_holo = 547;
        public static final int abc_search_url_text_normal = 548;
        public static final int abc_search_url_text_pressed = 549;
        public static final int abc_search_url_text_selected = 550;
        public static final int abc_secondary_text_material_dark = 551;
        public static final int abc_secondary_text_material_light = 552;
        public static final int abc_tint_btn_checkable = 553;
        public static final int abc_tint_default = 554;
        public static final int abc_tint_edittext = 555;
        public static final int abc_tint_seek_thumb = 556;
        public static final int abc_tint_spinner = 557;
        public static final int abc_tint_switch_track = 558;
        public static final int accent_material_dark = 559;
        public static final int accent_material_light = 560;
        public static final int androidx_core_ripple_material_light = 561;
        public static final int androidx_core_secondary_text_default_material_light = 562;
        public static final int background_floating_material_dark = 563;
        public static final int background_floating_material_light = 564;
        public static final int background_material_dark = 565;
        public static final int background_material_light = 566;
        public static final int black = 567;
        public static final int black_02 = 568;
        public static final int black_02_30 = 569;
        public static final int black_02_60 = 570;
        public static final int black_0E_70 = 571;
        public static final int black_50 = 572;
        public static final int black_505 = 573;
        public static final int black_alpha = 574;
        public static final int black_c3 = 575;
        public static final int blue_63 = 576;
        public static final int blue_72 = 577;
        public static final int bright_foreground_disabled_material_dark = 578;
        public static final int bright_foreground_disabled_material_light = 579;
        public static final int bright_foreground_inverse_material_dark = 580;
        public static final int bright_foreground_inverse_material_light = 581;
        public static final int bright_foreground_material_dark = 582;
        public static final int bright_foreground_material_light = 583;
        public static final int button_material_dark = 584;
        public static final int button_material_light = 585;
        public static final int colorAccent = 586;
        public static final int colorPrimary = 587;
        public static final int colorPrimaryDark = 588;
        public static final int common_google_signin_btn_text_dark = 589;
        public static final int common_google_signin_btn_text_dark_default = 590;
        public static final int common_google_signin_btn_text_dark_disabled = 591;
        public static final int common_google_signin_btn_text_dark_focused = 592;
        public static final int common_google_signin_btn_text_dark_pressed = 593;
        public static final int common_google_signin_btn_text_light = 594;
        public static final int common_google_signin_btn_text_light_default = 595;
        public static final int common_google_signin_btn_text_light_disabled = 596;
        public static final int common_google_signin_btn_text_light_focused = 597;
        public static final int common_google_signin_btn_text_light_pressed = 598;
        public static final int common_google_signin_btn_tint = 599;
        public static final int dim_foreground_disabled_material_dark = 600;
        public static final int dim_foreground_disabled_material_light = 601;
        public static final int dim_foreground_material_dark = 602;
        public static final int dim_foreground_material_light = 603;
        public static final int error_color_material_dark = 604;
        public static final int error_color_material_light = 605;
        public static final int foreground_material_dark = 606;
        public static final int foreground_material_light = 607;
        /**
         * Under ASCII order, digits sort before uppercase letters and uppercase before lowercase.
         * That is why gray_C2 comes before gray_b3_50 and after the numeric suffixes.
         */
        public static final int gray_02_10 = 608;
        public static final int gray_02_20 = 609;
        public static final int gray_6602 = 610;
        public static final int gray_772 = 611;
        public static final int gray_88 = 612;
        public static final int gray_C2 = 613;
        public static final int gray_b3_50 = 614;
        public static final int gray_ee = 615;
        public static final int highlighted_text_material_dark = 616;
        public static final int highlighted_text_material_light = 617;
        public static final int material_blue_grey_800 = 618;
        public static final int material_blue_grey_900 = 619;
        public static final int material_blue_grey_950 = 620;
        public static final int material_deep_teal_200 = 621;
        public static final int material_deep_teal_500 = 622;
        public static final int material_grey_100 = 623;
        public static final int material_grey_300 = 624;
        public static final int material_grey_50 = 625;
        public static final int material_grey_600 = 626;
        public static final int material_grey_800 = 627;
        public static final int material_grey_850 = 628;
        public static final int material_grey_900 = 629;
        public static final int notification_action_color_filter = 630;
        public static final int notification_icon_bg_color = 631;
        public static final int notification_material_background_media_default_color = 632;
        public static final int primary_dark_material_dark = 633;
        public static final int primary_dark_material_light = 634;
        public static final int primary_material_dark = 635;
        public static final int primary_material_light = 636;
        public static final int primary_text_default_material_dark = 637;
        public static final int primary_text_default_material_light = 638;
        public static final int primary_text_disabled_material_dark = 639;
        public static final int primary_text_disabled_material_light = 640;
        public static final int ripple_gray_88 = 641;
        public static final int ripple_gray_eb = 642;
        public static final int ripple_material_dark = 643;
        public static final int ripple_material_light = 644;
        public static final int secondary_text_default_material_dark = 645;
        public static final int secondary_text_default_material_light = 646;
        public static final int secondary_text_disabled_material_dark = 647;
        public static final int secondary_text_disabled_material_light = 648;
        public static final int switch_thumb_disabled_material_dark = 649;
        public static final int switch_thumb_disabled_material_light = 650;
        public static final int switch_thumb_material_dark = 651;
        public static final int switch_thumb_material_light = 652;
        public static final int switch_thumb_normal_material_dark = 653;
        public static final int switch_thumb_normal_material_light = 654;
        public static final int tooltip_background_dark = 655;
        public static final int tooltip_background_light = 656;
        /**
         * This is the final entry. Any value added after it has to start above 659 to stay clear
         * of every id already present.
         */
        public static final int white = 657;
        public static final int white_30 = 658;
        public static final int white_F7 = 659;
    }
}
