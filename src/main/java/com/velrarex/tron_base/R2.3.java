package com.velrarex.tron_base;

/**
 * Holds only compile-time int constants in nested classes. A static final int with a constant
 * initializer is inlined into every class that reads it, so changing a value here only takes
 * effect in code that is recompiled against it.
 */
public final class R2 {
    /**
     * Values run without gaps from 1798 to 1975, one per name, in name order. None falls in the
     * 1359–1539 range used by the string class, so no id is shared between the two classes.
     */
    public static final class style {


        /**
         * First and lowest style value. Each later name takes the next integer, so adding a name
         * in the middle means renumbering every value after it.
         */
        public static final int TextAppearance_Compat_Notification = 1798;
        public static final int TextAppearance_Compat_Notification_Info = 1799;
        public static final int TextAppearance_Compat_Notification_Info_Media = 1800;
        public static final int TextAppearance_Compat_Notification_Line2 = 1801;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 1802;
        public static final int TextAppearance_Compat_Notification_Media = 1803;
        public static final int TextAppearance_Compat_Notification_Time = 1804;
        public static final int TextAppearance_Compat_Notification_Time_Media = 1805;
        public static final int TextAppearance_Compat_Notification_Title = 1806;
        public static final int TextAppearance_Compat_Notification_Title_Media = 1807;
        public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 1808;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1809;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1810;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 1811;
        /**
         * Order is by character code, not dictionary order. "ThemeOverlay_" comes before "Theme_"
         * because 'O' (0x4F) is lower than '_' (0x5F), so ThemeOverlay_* holds 1812–1820 and
         * Theme_AppCompat starts at 1821.
         */
        public static final int ThemeOverlay_AppCompat = 1812;
        public static final int ThemeOverlay_AppCompat_ActionBar = 1813;
        public static final int ThemeOverlay_AppCompat_Dark = 1814;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 1815;
        public static final int ThemeOverlay_AppCompat_DayNight = 1816;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 1817;
        public static final int ThemeOverlay_AppCompat_Dialog = 1818;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 1819;
        public static final int ThemeOverlay_AppCompat_Light = 1820;
        /**
         * A name that is a prefix of another sorts first. Theme_AppCompat (1821) comes before
         * Theme_AppCompat_Base_CompactMenu (1822).
         */
        public static final int Theme_AppCompat = 1821;
        public static final int Theme_AppCompat_Base_CompactMenu = 1822;
        public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 1823;
        public static final int Theme_AppCompat_CompactMenu = 1824;
        public static final int Theme_AppCompat_CompactMenu_Dialog = 1825;
        public static final int Theme_AppCompat_DayNight = 1826;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 1827;
        public static final int Theme_AppCompat_DayNight_Dialog = 1828;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 1829;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 1830;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 1831;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 1832;
        public static final int Theme_AppCompat_Dialog = 1833;
        public static final int Theme_AppCompat_DialogWhenLarge = 1834;
        public static final int Theme_AppCompat_Dialog_Alert = 1835;
        public static final int Theme_AppCompat_Dialog_MinWidth = 1836;
        public static final int Theme_AppCompat_Empty = 1837;
        public static final int Theme_AppCompat_Light = 1838;
        public static final int Theme_AppCompat_Light_DarkActionBar = 1839;
        public static final int Theme_AppCompat_Light_Dialog = 1840;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 1841;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 1842;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 1843;
        public static final int Theme_AppCompat_Light_NoActionBar = 1844;
        public static final int Theme_AppCompat_NoActionBar = 1845;
        /**
         * Theme_Base (1846) comes after every Theme_AppCompat* name because 'B' is higher than
         * 'A'. It comes before Theme_Base_AppCompat (1847) under the prefix rule.
         */
        public static final int Theme_Base = 1846;
        public static final int Theme_Base_AppCompat = 1847;
        public static final int Theme_Base_AppCompat_DialogWhenLarge = 1848;
        public static final int Theme_Base_AppCompat_DialogWhenLarge_Base = 1849;
        public static final int Theme_Base_AppCompat_Dialog_FixedSize = 1850;
        public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize = 1851;
        public static final int Theme_Base_AppCompat_Light = 1852;
        public static final int Theme_Base_AppCompat_Light_DarkActionBar = 1853;
        public static final int Theme_Base_AppCompat_Light_DialogWhenLarge = 1854;
        public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base = 1855;
        public static final int Theme_Base_Light = 1856;
        public static final int Widget_AppCompat_ActionBar = 1857;
        public static final int Widget_AppCompat_ActionBar_Solid = 1858;
        public static final int Widget_AppCompat_ActionBar_TabBar = 1859;
        public static final int Widget_AppCompat_ActionBar_TabText = 1860;
        public static final int Widget_AppCompat_ActionBar_TabView = 1861;
        public static final int Widget_AppCompat_ActionButton = 1862;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 1863;
        public static final int Widget_AppCompat_ActionButton_Overflow = 1864;
        public static final int Widget_AppCompat_ActionMode = 1865;
        public static final int Widget_AppCompat_ActivityChooserView = 1866;
        public static final int Widget_AppCompat_AutoCompleteTextView = 1867;
        public static final int Widget_AppCompat_Base_ActionBar = 1868;
        public static final int Widget_AppCompat_Base_ActionBar_Solid = 1869;
        public static final int Widget_AppCompat_Base_ActionBar_TabBar = 1870;
        public static final int Widget_AppCompat_Base_ActionBar_TabText = 1871;
        public static final int Widget_AppCompat_Base_ActionBar_TabView = 1872;
        public static final int Widget_AppCompat_Base_ActionButton = 1873;
        public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 1874;
        public static final int Widget_AppCompat_Base_ActionButton_Overflow = 1875;
        public static final int Widget_AppCompat_Base_ActionMode = 1876;
        public static final int Widget_AppCompat_Base_ActivityChooserView = 1877;
        public static final int Widget_AppCompat_Base_AutoCompleteTextView = 1878;
        public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 1879;
        public static final int Widget_AppCompat_Base_ListPopupWindow = 1880;
        public static final int Widget_AppCompat_Base_ListView_DropDown = 1881;
        public static final int Widget_AppCompat_Base_ListView_Menu = 1882;
        public static final int Widget_AppCompat_Base_PopupMenu = 1883;
        public static final int Widget_AppCompat_Base_ProgressBar = 1884;
        public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 1885;
        public static final int Widget_AppCompat_Base_Spinner = 1886;
        public static final int Widget_AppCompat_Button = 1887;
        public static final int Widget_AppCompat_ButtonBar = 1888;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 1889;
        public static final int Widget_AppCompat_Button_Borderless = 1890;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 1891;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 1892;
        public static final int Widget_AppCompat_Button_Colored = 1893;
        public static final int Widget_AppCompat_Button_Small = 1894;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 1895;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 1896;
        public static final int Widget_AppCompat_CompoundButton_Switch = 1897;
        public static final int Widget_AppCompat_DrawerArrowToggle = 1898;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 1899;
        public static final int Widget_AppCompat_EditText = 1900;
        public static final int Widget_AppCompat_ImageButton = 1901;
        public static final int Widget_AppCompat_Light_ActionBar = 1902;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 1903;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 1904;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 1905;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 1906;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 1907;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1908;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 1909;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 1910;
        public static final int Widget_AppCompat_Light_ActionButton = 1911;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 1912;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 1913;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 1914;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 1915;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 1916;
        public static final int Widget_AppCompat_Light_Base_ActionBar = 1917;
        public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 1918;
        public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 1919;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 1920;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 1921;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 1922;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 1923;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 1924;
        public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 1925;
        public static final int Widget_AppCompat_Light_Base_ActionButton = 1926;
        public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 1927;
        public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 1928;
        public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 1929;
        public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 1930;
        public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 1931;
        public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 1932;
        public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 1933;
        public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 1934;
        public static final int Widget_AppCompat_Light_Base_PopupMenu = 1935;
        public static final int Widget_AppCompat_Light_Base_Spinner = 1936;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 1937;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 1938;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 1939;
        public static final int Widget_AppCompat_Light_PopupMenu = 1940;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 1941;
        public static final int Widget_AppCompat_Light_SearchView = 1942;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 1943;
        public static final int Widget_AppCompat_ListMenuView = 1944;
        public static final int Widget_AppCompat_ListPopupWindow = 1945;
        public static final int Widget_AppCompat_ListView = 1946;
        public static final int Widget_AppCompat_ListView_DropDown = 1947;
        public static final int Widget_AppCompat_ListView_Menu = 1948;
        public static final int Widget_AppCompat_PopupMenu = 1949;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 1950;
        public static final int Widget_AppCompat_PopupWindow = 1951;
        public static final int Widget_AppCompat_ProgressBar = 1952;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 1953;
        public static final int Widget_AppCompat_RatingBar = 1954;
        public static final int Widget_AppCompat_RatingBar_Indicator = 1955;
        public static final int Widget_AppCompat_RatingBar_Small = 1956;
        public static final int Widget_AppCompat_SearchView = 1957;
        public static final int Widget_AppCompat_SearchView_ActionBar = 1958;
        public static final int Widget_AppCompat_SeekBar = 1959;
        public static final int Widget_AppCompat_SeekBar_Discrete = 1960;
        public static final int Widget_AppCompat_Spinner = 1961;
        public static final int Widget_AppCompat_Spinner_DropDown = 1962;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1963;
        public static final int Widget_AppCompat_Spinner_Underlined = 1964;
        public static final int Widget_AppCompat_TextView = 1965;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 1966;
        public static final int Widget_AppCompat_Toolbar = 1967;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1968;
        public static final int Widget_Compat_NotificationActionContainer = 1969;
        public static final int Widget_Compat_NotificationActionText = 1970;
        /**
         * All upper-case names sort before all lower-case ones ('W' 0x57 is lower than 'a' 0x61).
         * The lower-case block therefore starts here at 1971, right after
         * Widget_Compat_NotificationActionText at 1970.
         */
        public static final int action_bar_line = 1971;
        public static final int cold_dialog = 1972;
        public static final int loading_dialog = 1973;
        /**
         * loading_dialog2 (1974) follows loading_dialog (1973) because the shorter prefix sorts
         * first. loading_dialog3 then takes 1975, the highest style value.
         */
        public static final int loading_dialog2 = 1974;
        public static final int loading_dialog3 = 1975;
    }
    /**
     * Values cover 1359 to 1539 without gaps, one per name, 181 in all. The file lists them in two
     * runs, so the numbers do not rise from top to bottom. The run starting at 1432 comes first,
     * and the run starting at 1359 comes after it.
     */
    public static final class string {

        /**
         * Continues straight on from delegated_frozen_balance_for_energy_key (1431) further down.
         * "en_" sorts after "delegated_", so it gets the next number, 1432.
         */
        public static final int en_teleurl_key = 1432;

        public static final int energy_key = 1433;

        public static final int energy_limit_key = 1434;

        public static final int energy_used_key = 1435;
        public static final int energytime_key = 1436;
        public static final int form_qr1 = 1437;
        public static final int freeze_bandwidth_other_key = 1438;
        public static final int freeze_energy_other_key = 1439;
        public static final int frozen_key = 1440;
        public static final int fullnode_ip = 1441;
        public static final int fullnode_port = 1442;
        public static final int fullnodes_all_key = 1443;
        public static final int fullnodes_key = 1444;
        public static final int head_skip = 1445;
        public static final int ip_key = 1446;
        public static final int ip_sol_key = 1447;
        /**
         * Sits before is_cold_wallet_key (1450) because upper-case 'D' sorts below lower-case 'c'.
         * A new name needs its place found by character code, not by case-insensitive order.
         */
        public static final int is_DappChain_custom_sol_key = 1448;
        public static final int is_DappChain_customfull_key = 1449;
        public static final int is_cold_wallet_key = 1450;
        public static final int is_custom_sol_key = 1451;
        public static final int is_customfull_key = 1452;
        /**
         * is_first (1453) comes before is_first_market (1454) and is_first_usdt (1455) because it
         * is their common prefix.
         */
        public static final int is_first = 1453;
        public static final int is_first_market = 1454;
        public static final int is_first_usdt = 1455;
        public static final int is_first_vote_freeze_key = 1456;
        public static final int is_pwd_input_key = 1457;
        public static final int is_watch_only_setup_key = 1458;
        public static final int isshield_key = 1459;
        public static final int language_key = 1460;
        public static final int last_all_chain_key = 1461;
        public static final int last_test_version_key = 1462;
        public static final int latest_operation_time_key = 1463;
        public static final int latest_version_key = 1464;
        /**
         * loading (1465) and loading2 (1466) sit in this class. loading_dialog, loading_dialog2
         * and loading_dialog3 are separate style values (1973–1975), so a name alone does not tell
         * which class an id belongs to.
         */
        public static final int loading = 1465;
        public static final int loading2 = 1466;
        public static final int local_dapp_search_key = 1467;
        public static final int mac_address = 1468;
        public static final int market_banner_cache = 1469;
        public static final int mnemonic_key = 1470;
        public static final int mnemonic_length = 1471;
        public static final int name_key = 1472;
        public static final int net_error = 1473;
        public static final int net_free_limit_key = 1474;
        public static final int net_free_used_key = 1475;
        public static final int net_limit_key = 1476;
        public static final int net_used_key = 1477;
        public static final int network_busy = 1478;
        public static final int new_price_key = 1479;
        public static final int no_dapp = 1480;
        public static final int nodata = 1481;
        public static final int node_key = 1482;
        public static final int not_nile_chain_notice_times = 1483;
        public static final int notice_key = 1484;
        public static final int notice_key2 = 1485;
        public static final int port_key = 1486;
        public static final int port_sol_key = 1487;
        public static final int price_key = 1488;
        public static final int priv_key = 1489;
        public static final int pub_key = 1490;
        public static final int pwd_key = 1491;
        public static final int qr_multi_image = 1492;
        public static final int receive_notification_key = 1493;
        public static final int recent_transfer_address_key = 1494;
        public static final int reload = 1495;
        public static final int samsung_hd_mapping = 1496;
        public static final int samsung_seed_hash = 1497;
        public static final int search_menu_title = 1498;
        public static final int selected_shield_wallet_key = 1499;
        public static final int selected_wallet_key = 1500;
        public static final int set_alltrc10_key = 1501;
        public static final int set_alltrc20_key = 1502;
        public static final int set_assetslist_key = 1503;
        public static final int set_customnodelist_key = 1504;
        public static final int set_hasaccount_key = 1505;
        public static final int set_mainnodelist_key = 1506;
        public static final int set_trc10_key = 1507;
        public static final int set_trc20_key = 1508;
        /**
         * shield20_decimals (1509) comes before shield__ob_key (1510) because '2' (0x32) is lower
         * than '_' (0x5F).
         */
        public static final int shield20_decimals = 1509;
        public static final int shield__ob_key = 1510;
        public static final int shield_fee = 1511;
        public static final int soliditynode_ip = 1512;
        public static final int soliditynode_port = 1513;
        public static final int solnodes_key = 1514;
        public static final int splash_png_key = 1515;
        public static final int status_bar_notification_info_overflow = 1516;
        public static final int test_key = 1517;
        public static final int test_version_key = 1518;
        public static final int total_energy_limit_key = 1519;
        public static final int total_energy_weight_key = 1520;
        public static final int total_net_limit_key = 1521;
        public static final int total_net_weight_key = 1522;
        public static final int transaction_localhistory_key = 1523;
        public static final int twitterurl_key = 1524;
        public static final int update_version_key = 1525;
        public static final int usd_to_rmb = 1526;
        public static final int votes_key = 1527;
        public static final int wallet_address_key = 1528;
        public static final int wallet_color_key = 1529;
        public static final int wallet_createtime_key = 1530;
        public static final int wallet_createtype_key = 1531;
        public static final int wallet_icon_key = 1532;
        public static final int wallet_keystore_key = 1533;
        public static final int wallet_mnemonicpath_key = 1534;
        public static final int wallet_name_key = 1535;
        public static final int wallet_newmnemonic_key = 1536;
        public static final int wallets_key = 1537;
        public static final int wechaturl_key = 1538;
        /**
         * Highest string value, 1539. A new name that sorts after this one would take 1540.
         */
        public static final int zh_teleurl_key = 1539;


        /**
         * Lowest string value, 1359. Upper-case names sort before every lower-case one, so this
         * run begins with the two DappChain_* names (1359, 1360).
         */
        public static final int DappChain_customfull_key = 1359;

        public static final int DappChain_customsol_key = 1360;
        /**
         * First lower-case name in the string range. It follows DappChain_customsol_key (1360)
         * because 'a' is higher than 'D'.
         */
        public static final int abc_action_bar_home_description = 1361;
        public static final int abc_action_bar_up_description = 1362;
        public static final int abc_action_menu_overflow_description = 1363;
        public static final int abc_action_mode_done = 1364;
        public static final int abc_activity_chooser_view_see_all = 1365;
        public static final int abc_activitychooserview_choose_application = 1366;
        public static final int abc_capital_off = 1367;
        public static final int abc_capital_on = 1368;
        public static final int abc_menu_alt_shortcut_label = 1369;
        public static final int abc_menu_ctrl_shortcut_label = 1370;
        public static final int abc_menu_delete_shortcut_label = 1371;
        public static final int abc_menu_enter_shortcut_label = 1372;
        public static final int abc_menu_function_shortcut_label = 1373;
        public static final int abc_menu_meta_shortcut_label = 1374;
        public static final int abc_menu_shift_shortcut_label = 1375;
        public static final int abc_menu_space_shortcut_label = 1376;
        public static final int abc_menu_sym_shortcut_label = 1377;
        public static final int abc_prepend_shortcut_label = 1378;
        public static final int abc_search_hint = 1379;
        public static final int abc_searchview_description_clear = 1380;
        public static final int abc_searchview_description_query = 1381;
        public static final int abc_searchview_description_search = 1382;
        public static final int abc_searchview_description_submit = 1383;
        public static final int abc_searchview_description_voice = 1384;
        public static final int abc_shareactionprovider_share_with = 1385;
        public static final int abc_shareactionprovider_share_with_application = 1386;
        public static final int abc_toolbar_collapse_description = 1387;
        /**
         * address_key (1388) comes after all abc_* names because 'd' sorts after 'b' at the second
         * character.
         */
        public static final int address_key = 1388;
        public static final int all_chain_key = 1389;
        public static final int assets_key = 1390;
        public static final int assets_v2_key = 1391;
        public static final int backup_key = 1392;
        public static final int balance_key = 1393;
        public static final int bandwidth_key = 1394;

        public static final int block_time_interval_key = 1395;

        public static final int chain_name_key = 1396;
        public static final int client_id_key = 1397;
        public static final int clod_key = 1398;
        public static final int cold_nonet_tip_closed = 1399;
        public static final int cold_wallet_select = 1400;
        public static final int common_google_play_services_enable_button = 1401;
        public static final int common_google_play_services_enable_text = 1402;
        public static final int common_google_play_services_enable_title = 1403;
        public static final int common_google_play_services_install_button = 1404;
        public static final int common_google_play_services_install_text = 1405;
        public static final int common_google_play_services_install_title = 1406;
        public static final int common_google_play_services_notification_channel_name = 1407;
        public static final int common_google_play_services_notification_ticker = 1408;
        public static final int common_google_play_services_unknown_issue = 1409;
        public static final int common_google_play_services_unsupported_text = 1410;
        public static final int common_google_play_services_update_button = 1411;
        public static final int common_google_play_services_update_text = 1412;
        public static final int common_google_play_services_update_title = 1413;
        public static final int common_google_play_services_updating_text = 1414;
        public static final int common_google_play_services_wear_update_text = 1415;
        public static final int common_open_on_phone = 1416;
        public static final int common_signin_button_text = 1417;
        public static final int common_signin_button_text_long = 1418;
        public static final int create_time_key = 1419;
        public static final int create_transaction_fail = 1420;
        public static final int customfull_key = 1421;
        public static final int customsol_key = 1422;
        public static final int dapp_name = 1423;
        public static final int dapp_to_main_fee_key = 1424;
        public static final int dappjs_key = 1425;
        public static final int dappjs_output_key = 1426;
        public static final int dappjs_sun_key = 1427;
        public static final int dappjs_sun_url_key = 1428;
        public static final int dappjs_url_key = 1429;
        public static final int delegated_frozen_balance_for_bandwidth_key = 1430;
        /**
         * Last entry of this run, at 1431. Numbering goes on at en_teleurl_key (1432) near the top
         * of the class. Inserting a name between here and there shifts both runs.
         */
        public static final int delegated_frozen_balance_for_energy_key = 1431;
    }
}
