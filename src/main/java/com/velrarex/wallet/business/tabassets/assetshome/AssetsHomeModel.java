/*
 * Builds a wallet's Assets in one blocking pass: load() asks the node, the backend and the token
 * store in turn and returns everything the asset screens draw. getAssets wraps load() in an
 * Observable, so nothing is read until someone subscribes. Tokens are merged by key() in this
 * order: held TRC10, held TRC20, then kept tokens that are not held; each is switched on unless
 * the store says off. shown() then filters to what the home lists, and the static helpers scale
 * amounts and format money for other screens.
 */
package com.velrarex.wallet.business.tabassets.assetshome;

import android.content.Context;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.asset.AssetsHomeData;
import com.velrarex.wallet.bean.nft.NftAssetOutput;
import com.velrarex.wallet.bean.token.TRC10PriceOutput;
import com.velrarex.wallet.bean.token.TRC20Output;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.bean.token.UnAddedTokenBean;
import com.velrarex.wallet.business.shieldwallet.ShieldBlcokManager;
import com.velrarex.wallet.db.dao.DaoUtils;
import com.velrarex.wallet.net.HttpAPI;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.velrarex.api.GrpcAPI;
import org.velrarex.common.utils.TransactionDataUtils;
import org.velrarex.net.SpAPI;
import org.velrarex.net.TronAPI;
import org.velrarex.net.task.PriceUpdater;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Token;
import org.velrarex.walletserver.Wallet;

import rx.Observable;

/**
 * Gathers a wallet's assets: TRX, TRC10 and energy/bandwidth from the node; the TRX price, TRC10
 * prices, the TRC20 tokens held and the tokens known from the backend, with TRC20 balances read
 * from the node; and the tokens kept in the store (DaoUtils) with their on/off switch. A token held
 * and never kept is on; a kept token shows even without a balance.
 */
public class AssetsHomeModel implements AssetsHomeContract.Model {

    /** A wallet's assets as the asset screens show them. */
    public static class Assets {
        public Protocol.Account account;
        public GrpcAPI.AccountResourceMessage resource;
        /** TRX first, then every token held or kept, switched on or not. */
        public AssetsHomeData data = new AssetsHomeData();
        public List<Token> trc10 = new ArrayList<>();
        public List<TRC10PriceOutput.DataBean> trc10Prices = new ArrayList<>();
        public List<TRC20Output> trc20 = new ArrayList<>();
        /** The backend's tokens that are neither held nor kept. */
        public List<UnAddedTokenBean> unAdded = new ArrayList<>();
        /** Tokens held that were never kept. */
        public int newCount;

        /** What the asset home lists: TRX and the tokens switched on. */
        public AssetsHomeData shown() {
            // The copy comes first because callers go on filtering the result, while data must
            // stay whole for the every-token page and for saving.
            AssetsHomeData shown = AssetsHomeData.copy(data);
            // Type 0 entries always stay; an entry of any other type stays only when switched on.
            shown.token.removeIf(t -> t.type != 0 && !t.isSelected);
            return shown;
        }
    }

    @Override
    public Observable<Assets> getAssets(Wallet wallet) {
        // fromCallable defers load() until subscription, and an exception thrown inside reaches
        // the subscriber as an error.
        return Observable.fromCallable(() -> load(AppContextUtil.getContext(), wallet))
                .compose(RxSchedulers.<Assets, Assets>io_main());
    }

    @Override
    public Observable<NftAssetOutput> getNftAssets(String address) {
        return IRequest.getAPI(HttpAPI.class).getNftAssets(address).compose(RxSchedulers.io_main());
    }

    /** The key a token is kept under: its contract for TRC20, else its id. */
    public static String key(TokenBean t) {
        // A TRC20 is keyed by its contract address and a TRC10 by its id; the backend list, the
        // store and the merged map all use this one key.
        return t.type == 2 ? t.getContractAddress() : t.getId();
    }

    /** An amount in a token's smallest unit, in whole tokens. */
    public static BigDecimal scale(BigInteger amount, int decimals) {
        // The unscaled value moves left by decimals places: 1500000 with 6 gives 1.500000.
        return new BigDecimal(amount, decimals);
    }

    /** A value in the chosen currency: "≈$1.5" or "≈￥1.5". */
    public static String fiat(double value) {
        return "\u2248" + (SpAPI.THIS.isUsdPrice() ? "$" : "\uffe5") + StringTronUtil.formatNumber3(value);
    }

    private static void setBalance(TokenBean t, BigDecimal balance) {
        // trxCount is the value in TRX: 2.5 tokens at a price of 0.4 give 1.0, and TRX itself has
        // price 1.
        t.balance = balance.doubleValue();
        t.totalBalance = t.balance;
        t.balanceStr = balance.toPlainString();
        t.trxCount = t.balance * t.price;
    }

    /** The TRC20 balance the node reads; 0 when the node has no answer. */
    private static BigInteger balanceOf(String contract, String address) throws Exception {
        // Other exceptions pass up and fail the whole load.
        try {
            String balance = TransactionDataUtils.getInstance().balanceOf(contract, address);
            return StringTronUtil.isEmpty(balance) ? BigInteger.ZERO : new BigInteger(balance);
        } catch (NullPointerException noAnswer) {
            // A balance that cannot be read counts as 0, as an empty answer does.
            return BigInteger.ZERO;
        }
    }

    static Assets load(Context context, Wallet wallet) throws Exception {
        Assets a = new Assets();
        // The TRX price is read first for every wallet, shielded or not.
        a.data.price = PriceUpdater.update();
        a.data.token = new ArrayList<>();
        String address = wallet.getAddress();
        // A shielded wallet gets a single TRZ entry with its shielded balance. Account and
        // resource stay null and the other lists stay empty, which callers check for.
        if (wallet.isShieldedWallet()) {
            ShieldBlcokManager shield = ShieldBlcokManager.newInstance();
            TokenBean trz = new TokenBean();
            trz.type = 1;
            trz.id = "" + shield.getTokenId();
            trz.name = "TRZ";
            trz.shortName = context.getString(R.string.shield_token);
            trz.precision = shield.getSixIntPrecision();
            trz.isSelected = true;
            setBalance(trz, shield.getBalance(context, address));
            a.data.token.add(trz);
            return a;
        }
        HttpAPI api = IRequest.getAPI(HttpAPI.class);
        // The node calls take the raw address bytes decoded from Base58Check.
        byte[] owner = StringTronUtil.decodeFromBase58Check(address);
        a.account = TronAPI.queryAccount(owner, false);
        a.resource = TronAPI.getAccountResource(owner);
        TokenBean trx = new TokenBean();
        trx.name = "TRX";
        trx.precision = 6;
        trx.price = 1;
        trx.isSelected = true;
        // The account balance is in the smallest unit at 6 decimals: 1234567 becomes 1.234567 TRX.
        setBalance(trx, scale(BigInteger.valueOf(a.account.getBalance()), 6));
        a.data.token.add(trx);

        // The LinkedHashMap keeps the backend's order for unAdded; a repeated key keeps the later
        // entry.
        Map<String, UnAddedTokenBean> known = new LinkedHashMap<>();
        for (UnAddedTokenBean t : api.getTokenList().toBlocking().first()) {
            known.put(key(new TokenBean(t)), t);
        }
        // toBlocking().first() waits for the answer on the calling thread; a null price list
        // leaves the empty default in place.
        List<TRC10PriceOutput.DataBean> prices = api.getTRC10Prices().toBlocking().first().getData();
        if (prices != null) {
            a.trc10Prices = prices;
        }
        Map<String, TokenBean> kept = new LinkedHashMap<>();
        for (TokenBean t : DaoUtils.getInstance(context).queryAll(TokenBean.class)) {
            kept.put(key(t), t);
        }
        Map<String, TokenBean> tokens = new LinkedHashMap<>();
        // Each held TRC10 maps its id to a raw amount. Name and precision come from the backend
        // entry when the id is known; otherwise the id stands as the name.
        for (Map.Entry<String, Long> held : a.account.getAssetV2Map().entrySet()) {
            UnAddedTokenBean info = known.get(held.getKey());
            TokenBean t = info == null ? new TokenBean() : new TokenBean(info);
            t.type = 1;
            t.id = held.getKey();
            t.name = StringTronUtil.isEmpty(t.name) ? t.id : t.name;
            // The loop does not stop at a match, so the last price listed for an id wins.
            for (TRC10PriceOutput.DataBean p : a.trc10Prices) {
                if (t.id.equals(p.first_token_id)) {
                    t.price = p.price;
                }
            }
            setBalance(t, scale(BigInteger.valueOf(held.getValue()), t.precision));
            tokens.put(t.id, t);
            // A Token copy feeds the TRX & TRC10 page; parseLong needs the id to be numeric.
            Token token = new Token();
            token.setId(Long.parseLong(t.id));
            token.setName(t.name);
            token.setPrecision(t.precision);
            token.setAmount(held.getValue());
            a.trc10.add(token);
        }
        for (TRC20Output out : api.getTRC20Tokens(address).toBlocking().first()) {
            // The balance comes from the node, not from the backend list; out.amount keeps it as a
            // long for the TRC20 page's filter.
            BigInteger amount = balanceOf(out.contract_address, address);
            out.amount = amount.longValue();
            a.trc20.add(out);
            TokenBean t = new TokenBean();
            t.type = 2;
            t.id = out.contract_address;
            t.contractAddress = out.contract_address;
            t.url = known.containsKey(t.id) ? known.get(t.id).getUrl() : null;
            t.name = out.name;
            t.shortName = out.symbol;
            t.logoUrl = out.icon_url;
            t.precision = out.decimals;
            // price_trx is divided by 1e6, the same factor that turns the account balance into
            // TRX; a missing price counts as 0.
            t.price = out.price_trx == null ? 0 : out.price_trx / 1e6;
            setBalance(t, scale(amount, out.decimals));
            tokens.put(key(t), t);
        }
        for (TokenBean t : kept.values()) {
            if (!tokens.containsKey(key(t))) {
                // A kept TRC10 that is not in the account holds nothing, so its balance is 0; a
                // kept TRC20 is read from the node.
                BigInteger amount = t.type == 2 ? balanceOf(t.getContractAddress(), address) : BigInteger.ZERO;
                setBalance(t, scale(amount, t.precision));
                tokens.put(key(t), t);
            }
        }
        // newCount counts the tokens the store never kept; kept tokens take their stored switch
        // and new ones start on. Example: 3 held tokens, one of them kept and off, give newCount 2
        // and one token off.
        for (TokenBean t : tokens.values()) {
            TokenBean k = kept.get(key(t));
            a.newCount += k == null ? 1 : 0;
            t.isSelected = k == null || k.isSelected;
            t.shortName = t.shortName == null ? "" : t.shortName;
        }
        for (TRC20Output out : a.trc20) {
            // Every TRC20 output was put into tokens under its contract address, so this lookup
            // always finds it.
            out.isSelected = tokens.get(out.contract_address).isSelected;
        }
        // TRX stays first, followed by held TRC10, held TRC20 and then the kept leftovers.
        a.data.token.addAll(tokens.values());
        // Backend tokens that are already held or kept are left out of unAdded.
        for (Map.Entry<String, UnAddedTokenBean> k : known.entrySet()) {
            if (!tokens.containsKey(k.getKey())) {
                a.unAdded.add(k.getValue());
            }
        }
        return a;
    }
}
