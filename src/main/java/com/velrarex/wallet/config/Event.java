/*
 * String keys grouped by feature: wallet selection, broadcasting, swap, dapp screens, node and
 * socket state, message center, voting and assets. Every field is a public static final String set
 * from a literal, so each is a compile-time constant that Java copies into every class that reads
 * it; after a value changes, those classes must be recompiled as well. All values in the class are
 * distinct, and new keys should keep them so.
 */
package com.velrarex.wallet.config;

public class Event {
    public final static String ALREADYSAVE = "ALREADYSAVE";
    public final static String WRITE_MNEMOIC_BACK = "WRITE_MNEMOIC_BACK";
    /**
     * The value differs from the constant's name in case. Code matching a key must compare against
     * the constant, not against a string typed from its name.
     */
    public final static String SELECTEDWALLET = "SelectedWallet";
    public final static String SHIELD_WALLET_AK_NULL = "shield_wallet_ak_null";
    public final static String SELECTEDSHIELDWALLET = "SelectedShieldWallet";
    public final static String BALANCE = "BALANCE";
    public final static String BROADCAST_TRANSACTION = "broadcast_transaction";
    public final static String SAMSUNG_KEYSTORE_BROADCAST_TRANSACTION = "samsung_keystore_broadcast_transaction";
    public static final String TOKEN_DETAIL_REFRESH_FINISHED = "TOKEN_DETAIL_REFRESH_FINISHED";
    /**
     * ENTER_SWAP and FB_ENTER_SWAP carry different values, asset_enter_swap and enter_swap, so a
     * match on one never matches the other.
     */
    public static final String ENTER_SWAP = "asset_enter_swap";
    public static final String FB_ENTER_SWAP = "enter_swap";
    public static final String FB_SWAP_SIGNED = "swap_signed_complete";
    public static final String FB_SWAP_SIGNED_COUNTER ="swap_signed_counter";

    /**
     * Most keys from here to CARDSTACK_CLICK reuse their upper-case names as values.
     * BroadcastSuccess, BroadcastFail and BroadcastSuccess2 keep mixed case, and String.equals is
     * case-sensitive.
     */
    public final static String RESET_TAB = "RESET_TAB";
    public final static String BroadcastSuccess = "BroadcastSuccess";
    public final static String BroadcastFail = "BroadcastFail";
    public final static String SCAN_SING = "SCAN_SING";
    public final static String BroadcastSuccess2 = "BroadcastSuccess2";
    public final static String DD = "DD";
    public final static String TRANSFER_INNER = "TRANSFER_INNER";
    public final static String DD2 = "DD2";
    public final static String CUSTOM1 = "CUSTOM1";
    public final static String CUSTOM2 = "CUSTOM2";
    public final static String CUSTOM3 = "CUSTOM3";
    public final static String CUSTOM4 = "CUSTOM4";
    /**
     * The value finish_create_wallet drops the SDK prefix and is lower case, so it does not read
     * like the constant name.
     */
    public final static String SDK_FINISH_CREATE_WALLET = "finish_create_wallet";
    public final static String NET_CHANGE = "NET_CHANGE";
    public final static String SHOWSCAN = "SHOWSCAN";
    public final static String UPDATEVOTE = "UPDATEVOTE";
    public final static String CONNECT = "CONNECT";
    public final static String CARDOPEN_CLICK = "CARDOPEN_CLICK";
    public final static String CARDSTACK_CLICK = "CARDSTACK_CLICK";

    /**
     * UPDATESUCCESS maps to UPDATE_SUCCESS, which has an underscore that the name lacks.
     */
    public final static String UPDATESUCCESS = "UPDATE_SUCCESS";
    public final static String UPDATEVOTESEARCH = "UPDATEVOTESEARCH";
    public final static String RECEIVABLES = "RECEIVABLES";
    public final static String RECEIVABLESMAIN = "RECEIVABLESMAIN";
    public final static String SEELATER = "SEELATER";
    public final static String SEELATERMAIN = "SEELATERMAIN";
    public final static String TOKEN_DETAIL = "TOKEN_DETAIL";


    /**
     * Dapp navigation keys have lower-case values, except DAPP itself and the mixed-case
     * dappHIS_to_webview.
     */
    public final static String DAPP = "DAPP";
    public final static String DAPPHIS_TO_WEBVIEW = "dappHIS_to_webview";
    public final static String DAPPLIST_TO_WEBVIEW = "dapplist_to_webview";
    public final static String DAPP_TO_WEBVIEW = "dapp_to_webview";
    public final static String DAPP_SEARCH_TO_WEB = "dapp_search_to_web";
    public final static String DAPP_TO_LISTACTIVITY = "dapp_to_list_activity";
    public final static String DAPP_INNERVIEWPAGER = "dapp_innerviewpager";

    public final static String DAPP_COMMIT_IMAGE = "dapp_commit_image";
    public final static String DAPP_COMMIT_DAPP = "dapp_commit_dapp";
    public final static String DAPP_COMMIT_GROUP = "dapp_commit_group";
    public final static String DAPP_COMMIT_USER = "dapp_commit_user";
    public final static String DAPP_COMMIT_NEXT = "dapp_commit_next";
    public final static String DAPP_COMMIT_TO_HOME = "dapp_commit_to_home";
    /**
     * The favourite keys use camel-case values, while the commit keys above them use underscores.
     */
    public final static String DAPP_SET_FAVORITE = "dappSetFavorite";
    public final static String DAPP_REMOVE_FAVORITE = "dappRemoveFavorite";


    public final static String DAPP_TAG_CLICK_HISTORY = "dapp_tag_click_history";
    public final static String DAPP_CLICK_HISTORY = "dapp_click_history";
    public final static String DAPP_CLICK_BANNER = "dapp_click_banner";
    public final static String DAPP_SELECT_NUM = "dapp_select_num";
    public final static String DAPP_TAG_CLICK_HOT = "dapp_tag_click_hot";
    public final static String DAPP_TAG_DELETE = "dapp_tag_delete";

    public final static String DELETE_EVENT ="DELETE_EVENT";
    public final static String MS_EVENT ="MS_EVENT";

    public final static String TRANSFER_RECORD = "TRANSFER_RECORD";

    public final static String SWITCH_CHAIN = "SWITCH_CHAIN";
    /**
     * DELETE_WALLET maps to the camel-case value deleteWallet.
     */
    public final static String DELETE_WALLET = "deleteWallet";

    public final static String TRXHEADER = "TRXHEADER";

    // SWAP 相关事件
    public static final String SWAP_SELECTED_TOKEN = "swap_selected_token";
    public static final String SWAP_CLICK_SELECT = "swap_click_select";
    public static final String SWAP_TRANSACTION_UPDATE = "swap_transaction_update";
    public static final String SWAP_SUBMIT_DIALOG = "swap_submit_dialog";
    /**
     * Its value, amount_changed, lacks the swap_ prefix that the other swap keys share.
     */
    public static final String SWAP_AMOUNT_CHANGED = "amount_changed";
    public static final String SWAP_CONFIRM_SWAP = "swap_confirm";
    public static final String SWAP_DO_SWAP = "swap_do_swap";


    /**
     * SWAP_TOKEN_POSITION maps to swap_exchange_position, so its name and value differ.
     */
    public static final String SWAP_TOKEN_POSITION = "swap_exchange_position";

    public static final String BACKUP="BACKUP";
    /**
     * The node connection keys have lower-case underscore values. The field
     * RequestMutilSocketReConnect is named in camel case but has the value
     * request_mutil_socket_reconnect.
     */
    public static final String NODE_CONNECT="node_connect";
    public static final String NODE_CONNECTED="node_connected";
    public static final String NODE_CONNECTED_FAILED="node_connected_failed";
    public static final String RequestMutilSocketReConnect="request_mutil_socket_reconnect";

    /**
     * Socket message values share the camel-case wsMsg prefix.
     */
    public static final String WS_MSG_NEW_ASSETS = "wsMsgNewAssets";
    public static final String WS_MSG_TRANSFER_SEND = "wsMsgTransferSend";
    public static final String WS_MSG_TRANSFER_RECEIVE = "wsMsgTransferReceive";
    public static final String WS_MSG_SOCKET_STATE = "wsMsgSocketState";

    public static final String NOTICE_RECEIVE = "NOTICE_RECEIVE";

    /**
     * Both message center values start with message_center_ and differ only in their endings.
     */
    public static final String MSG_CENTER_STATUS_UPDATE = "message_center_status_update";
    public static final String MSG_CENTER_UPDATE = "message_center_update";


    public static final String MESSAGING_FIREBASE_TOKEN = "messaging_firebase_token";

    // Vote Witness
    public static final String VOTE_REFRESH = "vote_refresh";
    public static final String VOTE_WITNESS_SEARCH = "vote_witness_search";
    public static final String VOTE_HIGH_BENEFIT = "vote_high_benefit";
    // Change Voted Address
    public static final String VOTE_CHANGE_ADDRESS = "vote_change_address";
    /**
     * MAKE_PROPOSAL_CHANGE and VOTE_INCOME_SUCCESS keep upper-case values, unlike the lower-case
     * vote keys above them.
     */
    public static final String MAKE_PROPOSAL_CHANGE = "MAKE_PROPOSAL_CHANGE";
    public static final String VOTE_INCOME_SUCCESS = "VOTE_INCOME_SUCCESS";
    /**
     * watchWalletVerify is camel case, like the asset keys below.
     */
    public static final String WATCH_WALLET_VERIFY = "watchWalletVerify";

    /**
     * Asset list values use camel case behind an assets prefix.
     */
    public static final String ASSETS_NEW = "assetsNew";
    public static final String ASSETS_HIDDEN = "assetsHidden";
    public static final String ASSETS_SORTED = "assetsSorted";
    public static final String ASSETS_FOLLOW_STATE_CHANGED = "assetsFollowStateChanged";

}
