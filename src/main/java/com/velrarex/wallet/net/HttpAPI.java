package com.velrarex.wallet.net;

import com.velrarex.wallet.bean.AccountBlanceOutput;
import com.velrarex.wallet.bean.asset.AssetsHomeData;
import com.velrarex.wallet.bean.dapp.DappHistoryBean;
import com.velrarex.wallet.bean.dapp.DappHomeBean;
import com.velrarex.wallet.bean.freeze.DelegatedResourceOutput;
import com.velrarex.wallet.bean.market.MarketBannerBean;
import com.velrarex.wallet.bean.nft.NftAssetOutput;
import com.velrarex.wallet.bean.nft.NftItemInfo;
import com.velrarex.wallet.bean.nft.NftTypeInfo;
import com.velrarex.wallet.bean.node.MainNodeOutput;
import com.velrarex.wallet.bean.node.NodeOutput;
import com.velrarex.wallet.bean.swap.SwapWhiteListOutput;
import com.velrarex.wallet.bean.token.TRC10MarketListBean;
import com.velrarex.wallet.bean.token.TRC10PriceOutput;
import com.velrarex.wallet.bean.token.TRC20Output;
import com.velrarex.wallet.bean.token.TransactionHistoryBean;
import com.velrarex.wallet.bean.token.UnAddedTokenBean;
import com.velrarex.wallet.bean.update.UpdateUserCreateBNumOutput;
import com.velrarex.wallet.bean.update.VersionOutput;
import com.velrarex.wallet.bean.user.SplashOutput;
import com.velrarex.wallet.bean.user.UserCreateBNumOutput;
import com.velrarex.wallet.bean.vote.MyVoteOutput;
import com.velrarex.wallet.bean.vote.RewardOutput;
import com.velrarex.wallet.bean.vote.SearchWitnessResult;
import com.velrarex.wallet.bean.vote.WitnessOutput;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The wallet backend, through {@code IRequest.getAPI(HttpAPI.class)}. Paths are relative to the base
 * URL set in IRequest. Wrapped answers carry {@code code} (0 = ok) and {@code message}; addresses are
 * Base58 unless said otherwise; amounts of TRX are in sun unless the bean says TRX.
 */
public interface HttpAPI {

    /**
     * TRX balances of the addresses in the body, a JSON list of {address: addressType} maps (the
     * format of version 2), with their sum; address is the wallet asking.
     */
    @POST("api/wallet/balances")
    Observable<AccountBlanceOutput> getAccountInfosList(@Query("address") String address,
            @Query("version") int version, @Body RequestBody body);

    /**
     * One page of frozen TRX of the address (hex or Base58): type 2 what it delegated to others,
     * type 1 what others delegated to it; resource 1 bandwidth, 2 energy; expired true keeps only
     * what can be unfrozen now.
     */
    @GET("api/resource/delegated")
    Observable<DelegatedResourceOutput> getDelegatedResource(@Query("address") String address,
            @Query("type") int type, @Query("resource") int resource, @Query("offset") int offset,
            @Query("limit") int limit, @Query("expired") boolean expired);

    /** Page (from 1) of the DApps the address used, newest first. */
    @GET("api/dapp/history")
    Observable<DappHistoryBean> getDappHistoryList(@Query("address") String address,
            @Query("page") int page, @Query("size") int size);

    /**
     * Records a DApp use or a DApp/swap transaction. Body: {"address", and "id" of a known DApp or
     * "name", "homeUrl", "imageUrl"; anything else is kept as given}.
     */
    @POST("api/dapp/record")
    Observable<Object> addDappRecord(@Body RequestBody body);

    /** The DApp home page sections. */
    @GET("api/dapp/home")
    Observable<DappHomeBean> getDappHome();

    /** The newest version of the app (versionName null when none is published). */
    @GET("api/app/version")
    Observable<VersionOutput> getLatestVersion();

    /** The tokens the swap screen may trade. */
    @GET("api/swap/whitelist")
    Observable<SwapWhiteListOutput> getWhiteListTokens();

    /** All witnesses, most votes first. */
    @GET("api/vote/witnesses")
    Observable<WitnessOutput> getWitnessList();

    /**
     * A page (from 1) of witnesses: region 0 all, else that region; sort 0 by votes, 1 by yearly
     * rate, 2 by name.
     */
    @GET("api/vote/witnesses")
    Observable<WitnessOutput> getWitnessList(@Query("limit") int numPerPage, @Query("page") int page,
            @Query("region") int regionMark, @Query("sort") int sortMark);

    /** A page (from 1, 20 a page) of witnesses whose name or address holds the keyword. */
    @GET("api/vote/search")
    Observable<SearchWitnessResult> search(@Query("keyword") String keyword, @Query("page") int page);

    /** Like the paged witness list, for the witnesses the address voted for, with its votes. */
    @GET("api/vote/mine")
    Observable<MyVoteOutput> getMyVoteList(@Query("limit") int numPerPage, @Query("page") int page,
            @Query("region") int regionMark, @Query("sort") int sortMark,
            @Query("address") String address);

    /** The voting reward the address can withdraw. */
    @GET("api/vote/reward")
    Observable<RewardOutput> canReward(@Query("address") String address);

    /** The nodes of a chain. Body: {"chainName"}; none means the main chain. */
    @POST("api/node/list")
    Observable<NodeOutput> getNodes(@Body RequestBody body);

    /** The chains with their main nodes. Body: {} for all, or {"chainName"} for one. */
    @POST("api/node/chains")
    Observable<MainNodeOutput> getMainNodes(@Body RequestBody body);

    /** The splash for a language ("en", "zh"...) and screen ratio (width/height: "0.5625", "9:16"). */
    @GET("api/splash")
    Observable<SplashOutput> getSplashPage(@Query("language") String language,
            @Query("ratio") String imgRatio);

    /** The block a shielded wallet was created at. */
    @GET("api/shield/create-block")
    Observable<UserCreateBNumOutput> getUserCreateBlockNum(@Query("address") String address);

    /** Stores the block a shielded wallet was created at. Body: {"address", "blockNum"}. */
    @POST("api/shield/create-block")
    Observable<UpdateUserCreateBNumOutput> updateUserCreateBNum(@Body RequestBody body);

    /** The market tab's banners. */
    @GET("api/market/banner")
    Observable<MarketBannerBean> getMarketBanner();

    /** A page of market trading pairs (start is an offset). */
    @GET("api/market/pairs")
    Observable<TRC10MarketListBean> getMarketPairs(@Query("start") int start,
            @Query("limit") int limit);

    /** TRC10 token prices in TRX. */
    @GET("api/token/trc10/prices")
    Observable<TRC10PriceOutput> getTRC10Prices();

    /** The TRC20 tokens the address holds, with amounts and prices. */
    @GET("api/token/trc20")
    Observable<List<TRC20Output>> getTRC20Tokens(@Query("address") String address);

    /**
     * A page (start is an offset) of the address's transfers of one token, newest first; token is
     * "TRX", a TRC10 id or a TRC20 contract address.
     */
    @GET("api/transfer/history")
    Observable<List<TransactionHistoryBean>> getTransferHistory(@Query("address") String address,
            @Query("token") String token, @Query("start") int start, @Query("limit") int limit);

    /** The NFT collections the address holds tokens of. */
    @GET("api/nft/assets")
    Observable<NftAssetOutput> getNftAssets(@Query("address") String address);

    /** An NFT collection's description. */
    @GET("api/nft/collection")
    Observable<NftTypeInfo> getNftTypeInfo(@Query("contract") String contractAddress);

    /** A page (start is an offset) of the address's tokens of one NFT collection. */
    @GET("api/nft/items")
    Observable<List<NftItemInfo>> getNftItems(@Query("address") String address,
            @Query("contract") String contractAddress, @Query("start") int start,
            @Query("limit") int limit);

    /** The TRX price in US dollars and in yuan. */
    @GET("api/price/trx")
    Observable<AssetsHomeData.PriceBean> getTrxPrice();

    /** Every token the backend knows: TRC10 (type 1) by id, TRC20 (type 2) by contract address. */
    @GET("api/token/list")
    Observable<List<UnAddedTokenBean>> getTokenList();
}
