/*
 * Data-in methods fill maps and lists that the HTTP handler reads, both under this object's lock,
 * so data may change while requests are served. handle routes each request by method and path to
 * one builder and writes its result as JSON, mostly as {code, message, data}. An unknown endpoint
 * gets 404, a missing argument or bad number 400, and any other runtime failure 500. After
 * setNode, delegations and witness vote totals are read from the node on each request instead of
 * from delegate() and vote(). start must come before getBaseUrl and getSocketUrl, and the sign
 * socket serves each connection on its own daemon thread.
 */
package com.velrarex.stubs.backend;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrarex.stubs.node.StubNode;
import com.velrarex.tron_base.frame.net.IRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Stands in for the wallet's backend, the HTTP service behind com.velrarex.wallet.net.HttpAPI. It
 * answers exactly HttpAPI's endpoints (the contract is in HttpAPI's javadoc) on loopback, computing
 * every answer from the data put into it: balances by address, chains and nodes, splash images,
 * witnesses and votes, rewards, delegated resources, DApps and each address's DApp history,
 * shielded wallets' creation blocks, market banners and pairs, token prices, TRC20 holdings,
 * transfers and NFTs. start(0) picks a free port; pointApp makes the app use it. Beside it, on a
 * port of its own, runs the sign socket (a WebSocket, see getSocketUrl).
 */
public final class BackendServer {

    private static final int SEARCH_PAGE_SIZE = 20;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;

    private final Map<String, Long> balances = new HashMap<>();
    private final Map<String, Chain> chains = new LinkedHashMap<>();
    private final List<Splash> splashes = new ArrayList<>();
    private final Map<String, Witness> witnesses = new LinkedHashMap<>();
    private final Map<String, Map<String, Long>> votes = new HashMap<>();
    private final Map<String, Long> rewards = new HashMap<>();
    private final List<Delegation> delegations = new ArrayList<>();
    private final Map<Integer, Dapp> dapps = new LinkedHashMap<>();
    private final List<Map.Entry<Integer, List<Integer>>> dappSections = new ArrayList<>();
    private final Map<String, List<Dapp>> dappHistory = new HashMap<>();
    private final List<JsonObject> dappRecords = new ArrayList<>();
    private final Map<String, Long> createBlocks = new HashMap<>();
    private final List<Banner> banners = new ArrayList<>();
    private final List<Pair> pairs = new ArrayList<>();
    private final Map<String, Double> trc10Prices = new LinkedHashMap<>();
    private final Map<String, Trc20> trc20Tokens = new LinkedHashMap<>();
    private final Map<String, Map<String, Long>> trc20Holdings = new HashMap<>();
    private final List<Transfer> transfers = new ArrayList<>();
    private final Map<String, NftCollection> nftCollections = new LinkedHashMap<>();
    private final List<Nft> nfts = new ArrayList<>();
    private final Map<String, List<Integer>> multiSigns = new HashMap<>();
    private String latestVersion;
    private String latestVersionUrl;
    private ServerSocket signSocket;
    /** The node beside it, whose ledger answers delegated resources and witnesses' votes; null: its own data. */
    private StubNode node;
    private final Map<String, Map<String, Object>> trc10Tokens = new LinkedHashMap<>();
    private final Map<String, Double> trxPrice = new LinkedHashMap<>();

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL, ending in "/". */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        signSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        ServerSocket listening = signSocket;
        Thread accept = new Thread(() -> acceptSign(listening), "sign-socket");
        accept.setDaemon(true);
        accept.start();
        return getBaseUrl();
    }

    public synchronized String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        HttpServer stopped;
        synchronized (this) {
            stopped = server;
            server = null;
        }
        if (stopped != null) {
            // outside the lock: stop waits for a handler that may be waiting for it
            stopped.stop(0);
        }
        try {
            if (signSocket != null) {
                signSocket.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Makes the app (IRequest) use the backend at baseUrl. */
    public static void pointApp(Context context, String baseUrl) {
        context.getSharedPreferences(IRequest.PREFS, Context.MODE_PRIVATE).edit()
                .putString(IRequest.KEY_BASE_URL, baseUrl).commit();
    }

    /**
     * The sign socket: a WebSocket that, on connecting with ?address=, sends {"code":0,"data":[{"isSign":
     * 0 or 1}...]}, the multi-sign transactions waiting on that address.
     */
    public synchronized String getSocketUrl() {
        return "ws://127.0.0.1:" + signSocket.getLocalPort() + "/api/socket/sign";
    }

    // ---- data in ----

    /** A multi-sign transaction waiting on address; signed tells whether address has signed it yet. */
    public synchronized void addMultiSign(String address, boolean signed) {
        multiSigns.computeIfAbsent(address, a -> new ArrayList<>()).add(signed ? 1 : 0);
    }

    /** The newest version of the app, and where to get it. */
    public synchronized void setLatestVersion(String versionName, String url) {
        latestVersion = versionName;
        latestVersionUrl = url;
    }

    public synchronized void setBalance(String address, long sun) {
        balances.put(address, sun);
    }

    /** A chain; its nodes come from addFullNode/addSolidityNode. */
    public synchronized void addChain(String chainName, String chainId, boolean isMainChain,
            String sideChainContract) {
        Chain c = new Chain();
        c.chainName = chainName;
        c.chainId = chainId;
        c.isMainChain = isMainChain;
        c.sideChainContract = sideChainContract;
        chains.put(chainName, c);
    }

    public synchronized void addFullNode(String chainName, String hostPort) {
        chain(chainName).fullNodes.add(hostPort);
    }

    public synchronized void addSolidityNode(String chainName, String hostPort) {
        chain(chainName).solidityNodes.add(hostPort);
    }

    /** A splash for a language and ratio (width/height), shown from startTime to endTime (0: no end). */
    public synchronized void addSplash(String language, double ratio, String imageUrl, String jumpUrl,
            String slogan, long startTime, long endTime) {
        Splash s = new Splash();
        s.language = language;
        s.ratio = ratio;
        s.imageUrl = imageUrl;
        s.jumpUrl = jumpUrl;
        s.slogan = slogan;
        s.startTime = startTime;
        s.endTime = endTime;
        splashes.add(s);
    }

    public synchronized void addWitness(String address, String name, String url, long votes,
            int region, double annualizedRate) {
        Witness w = new Witness();
        w.address = address;
        w.name = name;
        w.url = url;
        w.votes = votes;
        w.region = region;
        w.annualizedRate = annualizedRate;
        witnesses.put(address, w);
    }

    /** The voter now gives count votes to the witness (0 takes them back); witness totals follow. */
    public synchronized void vote(String voter, String witness, long count) {
        Map<String, Long> mine = votes.computeIfAbsent(voter, k -> new LinkedHashMap<>());
        Long old = mine.remove(witness);
        Witness w = witnesses.get(witness);
        if (w != null) {
            w.votes += count - (old == null ? 0 : old);
        }
        if (count > 0) {
            mine.put(witness, count);
        }
    }

    /** Answers delegated resources and witnesses' votes from this node's ledger, as the real backend indexes the chain. */
    public synchronized void setNode(StubNode node) {
        this.node = node;
    }

    public synchronized void setReward(String address, long sun) {
        rewards.put(address, sun);
    }

    /** TRX the owner froze for the receiver: resource 1 bandwidth, 2 energy; expireTime in ms. */
    public synchronized void delegate(String owner, String receiver, int resource, long sun,
            long expireTime) {
        Delegation d = new Delegation();
        d.ownerAddress = owner;
        d.receiverAddress = receiver;
        d.resource = resource;
        d.frozenBalance = sun;
        d.expireTime = expireTime;
        delegations.add(d);
    }

    /** A DApp on the home page in the last section of that row type (0 head ... 4 scroll). */
    public synchronized void addDapp(int sectionType, int id, String name, String homeUrl,
            String imageUrl, String slogan) {
        Dapp d = new Dapp();
        d.id = id;
        d.name = name;
        d.homeUrl = homeUrl;
        d.imageUrl = imageUrl;
        d.slogan = slogan;
        d.isAnonymous = 1;
        dapps.put(id, d);
        Map.Entry<Integer, List<Integer>> section = null;
        for (Map.Entry<Integer, List<Integer>> s : dappSections) {
            section = s.getKey() == sectionType ? s : section;
        }
        if (section == null) {
            addDappSection(sectionType);
            section = dappSections.get(dappSections.size() - 1);
        }
        section.getValue().add(id);
    }

    /** Starts another section of that row type after the others, as the home may list a type twice. */
    public synchronized void addDappSection(int sectionType) {
        dappSections.add(new AbstractMap.SimpleEntry<>(sectionType, new ArrayList<>()));
    }

    /** The address used the DApp (by id) now: it moves to the top of its history. */
    public synchronized void useDapp(String address, int dappId) {
        Dapp d = dapps.get(dappId);
        if (d != null) {
            addToHistory(address, d);
        }
    }

    /** The dapp/swap records posted so far, as posted. */
    public synchronized List<JsonObject> getDappRecords() {
        return new ArrayList<>(dappRecords);
    }

    public synchronized void setCreateBlockNum(String address, long blockNum) {
        createBlocks.put(address, blockNum);
    }

    public synchronized void addBanner(String title, String describe, String voteReward,
            String buttonText, String icon, String yield, String type, String homeUrl) {
        Banner b = new Banner();
        b.title = title;
        b.describe = describe;
        b.vote_reward = voteReward;
        b.button_text = buttonText;
        b.icon = icon;
        b.yield = yield;
        b.type = type;
        b.home_url = homeUrl;
        banners.add(b);
    }

    /** A pair first/second: price and 24h volume in millionths of second, gain as a fraction. */
    public synchronized void addMarketPair(String first, String second, double price,
            double volume24h, double gain) {
        Pair p = new Pair();
        p.fShortName = first;
        p.sShortName = second;
        p.price = price;
        p.volume24h = volume24h;
        p.gain = String.valueOf(gain);
        pairs.add(p);
    }

    public synchronized void setTrc10Price(String tokenId, double priceTrx) {
        trc10Prices.put(tokenId, priceTrx);
    }

    /** A TRC20 token: price in sun per whole token; whitelisted ones are offered to swap. */
    public synchronized void addTrc20Token(String contract, String name, String symbol,
            int decimals, String iconUrl, double priceSun, boolean whitelisted) {
        Trc20 t = new Trc20();
        t.contract = contract;
        t.name = name;
        t.symbol = symbol;
        t.decimals = decimals;
        t.iconUrl = iconUrl;
        t.priceSun = priceSun;
        t.whitelisted = whitelisted;
        trc20Tokens.put(contract, t);
    }

    /** The TRX price in US dollars and in yuan. */
    public synchronized void setTrxPrice(double usd, double cny) {
        trxPrice.put("priceUSD", usd);
        trxPrice.put("priceCny", cny);
    }

    /** A TRC10 token's facts (the node keeps its balances). */
    public synchronized void addTrc10Token(String id, String name, String abbr, int precision,
            String logoUrl) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("type", 1);
        t.put("id", id);
        t.put("name", name);
        t.put("shortName", abbr);
        t.put("precision", precision);
        t.put("logoUrl", logoUrl);
        trc10Tokens.put(id, t);
    }

    /** A TRC20 token's web page, in the token list. */
    public synchronized void setTokenUrl(String contract, String url) {
        trc20Tokens.get(contract).url = url;
    }

    /** The address holds amount (smallest unit) of the TRC20 token. */
    public synchronized void setTrc20Balance(String address, String contract, long amount) {
        trc20Holdings.computeIfAbsent(address, k -> new LinkedHashMap<>()).put(contract, amount);
    }

    /**
     * A confirmed transfer of token ("TRX", a TRC10 id or a TRC20 contract) with amount in the
     * smallest unit; success false records a failed (reverted) one.
     */
    public synchronized void addTransfer(String from, String to, String token, String amount,
            int decimals, long timestamp, boolean success) {
        Transfer t = new Transfer();
        t.from = from;
        t.to = to;
        t.token = token;
        t.amount = amount;
        t.decimals = decimals;
        t.timestamp = timestamp;
        t.success = success;
        transfers.add(t);
    }

    public synchronized void addNftCollection(String contract, String fullName, String logoUrl,
            String intro) {
        NftCollection c = new NftCollection();
        c.contractAddress = contract;
        c.fullName = fullName;
        c.logoUrl = logoUrl;
        c.intro = intro;
        nftCollections.put(contract, c);
    }

    /** The web page of an NFT collection's project. */
    public synchronized void setNftProjectUrl(String contract, String url) {
        nftCollections.get(contract).url = url;
    }

    public synchronized void addNft(String contract, String tokenId, String owner, String name,
            String logoUrl, String intro) {
        Nft n = new Nft();
        n.contract = contract;
        n.assetId = tokenId;
        n.owner = owner;
        n.name = name;
        n.logoUrl = logoUrl;
        n.intro = intro;
        nfts.add(n);
    }

    // ---- serving ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body = read(ex.getRequestBody());
            synchronized (this) {
                answer = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), q, body);
            }
            if (answer == null) {
                status = 404;
                answer = result(404, "no such endpoint");
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            status = 400;
            answer = result(400, String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            status = 500;
            answer = result(500, String.valueOf(e));
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String endpoint, Map<String, String> q, String body) {
        switch (endpoint) {
            case "POST /api/wallet/balances":
                return balances(integer(q, "version", 2), body);
            case "GET /api/resource/delegated":
                return delegated(need(q, "address"), integer(q, "type", 2), integer(q, "resource", 1),
                        integer(q, "offset", 0), integer(q, "limit", 20),
                        Boolean.parseBoolean(q.get("expired")));
            case "GET /api/dapp/history":
                return dappHistory(need(q, "address"), integer(q, "page", 1), integer(q, "size", 20));
            case "POST /api/dapp/record":
                return dappRecord(body);
            case "GET /api/dapp/home":
                return dappHome();
            case "GET /api/app/version":
                Map<String, Object> version = new LinkedHashMap<>();
                version.put("versionName", latestVersion);
                version.put("url", latestVersionUrl);
                return ok(version);
            case "GET /api/swap/whitelist":
                return whiteList();
            case "GET /api/vote/witnesses":
                return witnessList(integer(q, "limit", Integer.MAX_VALUE), integer(q, "page", 1),
                        integer(q, "region", 0), integer(q, "sort", 0));
            case "GET /api/vote/search":
                return searchWitness(q.getOrDefault("keyword", ""), integer(q, "page", 1));
            case "GET /api/vote/mine":
                return myVotes(need(q, "address"), integer(q, "limit", Integer.MAX_VALUE),
                        integer(q, "page", 1), integer(q, "region", 0), integer(q, "sort", 0));
            case "GET /api/vote/reward":
                return reward(need(q, "address"));
            case "POST /api/node/list":
                return nodes(string(object(body), "chainName"));
            case "POST /api/node/chains":
                return chainList(string(object(body), "chainName"));
            case "GET /api/splash":
                return splash(q.getOrDefault("language", "en"), q.get("ratio"));
            case "GET /api/shield/create-block":
                return createBlock(need(q, "address"));
            case "POST /api/shield/create-block":
                return updateCreateBlock(object(body));
            case "GET /api/market/banner":
                return ok(banners);
            case "GET /api/market/pairs":
                return marketPairs(integer(q, "start", 0), integer(q, "limit", 20));
            case "GET /api/token/trc10/prices":
                return trc10Prices();
            case "GET /api/token/trc20":
                return trc20(need(q, "address"));
            case "GET /api/transfer/history":
                return transferHistory(need(q, "address"), q.getOrDefault("token", "TRX"),
                        integer(q, "start", 0), integer(q, "limit", 20));
            case "GET /api/price/trx":
                return trxPrice;
            case "GET /api/token/list":
                return tokenList();
            case "GET /api/nft/assets":
                return nftAssets(need(q, "address"));
            case "GET /api/nft/collection":
                return nftCollection(need(q, "contract"));
            case "GET /api/nft/items":
                return nftItems(need(q, "address"), need(q, "contract"), integer(q, "start", 0),
                        integer(q, "limit", 20));
            default:
                return null;
        }
    }

    private Object balances(int version, String body) {
        if (version != 2) {
            return result(1, "unsupported version " + version);
        }
        JsonElement list = JsonParser.parseString(body);
        if (!list.isJsonArray()) {
            throw new IllegalArgumentException("body must be a list of {address: type} maps");
        }
        Map<String, Integer> asked = new LinkedHashMap<>();
        for (JsonElement e : list.getAsJsonArray()) {
            for (Map.Entry<String, JsonElement> a : e.getAsJsonObject().entrySet()) {
                asked.putIfAbsent(a.getKey(), a.getValue().getAsInt());
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        long total = 0;
        for (Map.Entry<String, Integer> a : asked.entrySet()) {
            long sun = balances.getOrDefault(a.getKey(), 0L);
            total += sun;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("address", a.getKey());
            item.put("addressType", a.getValue());
            item.put("balance", sun / 1e6);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalBalance", total / 1e6);
        data.put("balanceList", items);
        return ok(data);
    }

    private Object delegated(String address, int type, int resource, int offset, int limit,
            boolean expired) {
        String hex = toHex(address);
        long now = System.currentTimeMillis();
        List<Delegation> all = delegations;
        if (node != null) {
            all = new ArrayList<>();
            for (Map<String, Object> d : node.getDelegations()) {
                all.add(gson.fromJson(gson.toJsonTree(d), Delegation.class));
            }
        }
        List<Delegation> found = new ArrayList<>();
        for (Delegation d : all) {
            if (d.resource != resource || d.ownerAddress.equals(d.receiverAddress)) {
                continue;
            }
            String side = type == 1 ? d.receiverAddress : d.ownerAddress;
            if (toHex(side).equals(hex) && (!expired || d.expireTime <= now)) {
                found.add(d);
            }
        }
        found.sort(Comparator.comparingLong(d -> d.expireTime));
        Map<String, Object> out = result(0, "ok");
        out.put("total", found.size());
        out.put("data", page(found, offset, limit));
        return out;
    }

    private Object dappHistory(String address, int page, int size) {
        List<Dapp> list = dappHistory.getOrDefault(address, new ArrayList<>());
        return ok(page(list, (Math.max(page, 1) - 1) * size, size));
    }

    private Object dappRecord(String body) {
        JsonObject record = object(body);
        String address = string(record, "address");
        if (address == null || address.isEmpty()) {
            return result(1, "address is needed");
        }
        dappRecords.add(record);
        Dapp d = record.has("id") ? dapps.get(record.get("id").getAsInt()) : null;
        if (d == null && string(record, "homeUrl") != null) {
            for (Dapp known : dapps.values()) {
                if (Objects.equals(known.homeUrl, string(record, "homeUrl"))) {
                    d = known;
                }
            }
            if (d == null) {
                d = new Dapp();
                d.id = record.has("id") ? record.get("id").getAsInt() : 0;
                d.name = string(record, "name");
                d.homeUrl = string(record, "homeUrl");
                d.imageUrl = string(record, "imageUrl");
                d.isAnonymous = 1;
            }
        }
        // A submission (DappCommitActivity, "type": "commit") is kept as posted, apart from uses.
        if (d != null && !"commit".equals(string(record, "type"))) {
            addToHistory(address, d);
        }
        return result(0, "ok");
    }

    private void addToHistory(String address, Dapp d) {
        List<Dapp> list = dappHistory.computeIfAbsent(address, k -> new ArrayList<>());
        list.removeIf(x -> x.id == d.id && Objects.equals(x.homeUrl, d.homeUrl));
        list.add(0, d);
    }

    private Object dappHome() {
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Map.Entry<Integer, List<Integer>> s : dappSections) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int id : s.getValue()) {
                Dapp d = dapps.get(id);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", d.id);
                item.put("name", d.name);
                item.put("image_url", d.imageUrl);
                item.put("home_url", d.homeUrl);
                item.put("slogan", d.slogan);
                items.add(item);
            }
            Map<String, Object> dapp = new LinkedHashMap<>();
            dapp.put("data", items);
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("type", s.getKey());
            section.put("dapp", dapp);
            sections.add(section);
        }
        return ok(sections);
    }

    private Object whiteList() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Trc20 t : trc20Tokens.values()) {
            if (t.whitelisted) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("tokenAddress", t.contract);
                item.put("name", t.name);
                item.put("shortName", t.symbol);
                item.put("decimals", t.decimals);
                item.put("logoUrl", t.iconUrl);
                items.add(item);
            }
        }
        return ok(items);
    }

    private List<Witness> witnessesOf(int region, int sort) {
        List<Witness> list = new ArrayList<>();
        for (Witness w : witnesses.values()) {
            if (node != null) {
                w.votes = node.getWitnessVotes(w.address);
            }
            if (region == 0 || w.region == region) {
                list.add(w);
            }
        }
        Comparator<Witness> order;
        if (sort == 1) {
            order = Comparator.comparingDouble((Witness w) -> -w.annualizedRate);
        } else if (sort == 2) {
            order = Comparator.comparing((Witness w) -> w.name.toLowerCase(Locale.ROOT));
        } else {
            order = Comparator.comparingLong((Witness w) -> -w.votes);
        }
        list.sort(order);
        return list;
    }

    private Object witnessList(int limit, int page, int region, int sort) {
        List<Witness> list = witnessesOf(region, sort);
        long totalVotes = 0;
        for (Witness w : witnesses.values()) {
            totalVotes += w.votes;
        }
        Map<String, Object> out = result(0, "ok");
        out.put("total", list.size());
        out.put("totalVotes", totalVotes);
        out.put("data", page(list, offsetOfPage(page, limit), limit));
        return out;
    }

    private Object searchWitness(String keyword, int page) {
        String k = keyword.toLowerCase(Locale.ROOT);
        List<Witness> found = new ArrayList<>();
        for (Witness w : witnessesOf(0, 0)) {
            if (w.name.toLowerCase(Locale.ROOT).contains(k) || w.address.toLowerCase(Locale.ROOT).contains(k)) {
                found.add(w);
            }
        }
        Map<String, Object> out = result(0, "ok");
        out.put("total", found.size());
        out.put("data", page(found, offsetOfPage(page, SEARCH_PAGE_SIZE), SEARCH_PAGE_SIZE));
        return out;
    }

    private Object myVotes(String address, int limit, int page, int region, int sort) {
        Map<String, Long> mine = votes.getOrDefault(address, new HashMap<>());
        List<Map<String, Object>> items = new ArrayList<>();
        long myTotal = 0;
        for (Witness w : witnessesOf(region, sort)) {
            Long n = mine.get(w.address);
            if (n != null) {
                myTotal += n;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("address", w.address);
                item.put("name", w.name);
                item.put("url", w.url);
                item.put("votes", w.votes);
                item.put("myVotes", n);
                item.put("annualizedRate", w.annualizedRate);
                items.add(item);
            }
        }
        Map<String, Object> out = result(0, "ok");
        out.put("total", items.size());
        out.put("totalVotes", myTotal);
        out.put("data", page(items, offsetOfPage(page, limit), limit));
        return out;
    }

    private Object reward(String address) {
        long sun = rewards.getOrDefault(address, 0L);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("address", address);
        data.put("reward", sun);
        data.put("canReward", sun > 0);
        return ok(data);
    }

    private Chain chain(String chainName) {
        Chain c = chains.get(chainName);
        if (c == null) {
            throw new IllegalStateException("no chain " + chainName);
        }
        return c;
    }

    private Chain chainOrMain(String chainName) {
        if (chainName != null && !chainName.isEmpty()) {
            return chains.get(chainName);
        }
        for (Chain c : chains.values()) {
            if (c.isMainChain) {
                return c;
            }
        }
        return null;
    }

    private Object nodes(String chainName) {
        Chain c = chainOrMain(chainName);
        if (c == null) {
            return result(1, "no chain " + chainName);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fullNodes", c.fullNodes);
        data.put("solidityNodes", c.solidityNodes);
        return ok(data);
    }

    private Object chainList(String chainName) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Chain c : chains.values()) {
            if (chainName != null && !chainName.isEmpty() && !chainName.equals(c.chainName)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("chainName", c.chainName);
            item.put("chainId", c.chainId);
            item.put("isMainChain", c.isMainChain);
            item.put("fullNode", c.fullNodes.isEmpty() ? null : c.fullNodes.get(0));
            item.put("solidityNode", c.solidityNodes.isEmpty() ? null : c.solidityNodes.get(0));
            item.put("sideChainContract", c.sideChainContract);
            if (c.isMainChain) {
                list.add(0, item);
            } else {
                list.add(item);
            }
        }
        return ok(list);
    }

    private Object splash(String language, String ratio) {
        double wanted = parseRatio(ratio);
        long now = System.currentTimeMillis();
        Splash best = null;
        for (String lang : Arrays.asList(language, "en")) {
            for (Splash s : splashes) {
                boolean active = s.startTime <= now && (s.endTime == 0 || now <= s.endTime);
                boolean sameLanguage = lang.toLowerCase(Locale.ROOT)
                        .startsWith(s.language.toLowerCase(Locale.ROOT));
                if (active && sameLanguage && (best == null
                        || Math.abs(s.ratio - wanted) < Math.abs(best.ratio - wanted))) {
                    best = s;
                }
            }
            if (best != null) {
                break;
            }
        }
        if (best == null) {
            return ok(null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imageUrl", best.imageUrl);
        data.put("jumpUrl", best.jumpUrl);
        data.put("slogan", best.slogan);
        data.put("startTime", best.startTime);
        data.put("endTime", best.endTime);
        return ok(data);
    }

    private static double parseRatio(String ratio) {
        if (ratio == null || ratio.isEmpty()) {
            return 0;
        }
        String[] parts = ratio.split("[:*/xX]");
        if (parts.length == 2) {
            return Double.parseDouble(parts[0].trim()) / Double.parseDouble(parts[1].trim());
        }
        return Double.parseDouble(ratio.trim());
    }

    private Object createBlock(String address) {
        Long n = createBlocks.get(address);
        if (n == null) {
            Map<String, Object> out = result(1, "unknown address");
            out.put("data", null);
            return out;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("address", address);
        data.put("blockNum", n);
        return ok(data);
    }

    private Object updateCreateBlock(JsonObject body) {
        String address = string(body, "address");
        if (address == null || address.isEmpty() || !body.has("blockNum")
                || body.get("blockNum").getAsLong() < 0) {
            return result(1, "address and blockNum are needed");
        }
        createBlocks.put(address, body.get("blockNum").getAsLong());
        return result(0, "ok");
    }

    private Object marketPairs(int start, int limit) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", pairs.size());
        data.put("rows", page(pairs, start, limit));
        return ok(data);
    }

    private Object trc10Prices() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Double> p : trc10Prices.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("first_token_id", p.getKey());
            item.put("price", p.getValue());
            items.add(item);
        }
        return ok(items);
    }

    private Object trc20(String address) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Long> h : trc20Holdings.getOrDefault(address, new HashMap<>()).entrySet()) {
            Trc20 t = trc20Tokens.get(h.getKey());
            if (t == null) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("contract_address", t.contract);
            item.put("name", t.name);
            item.put("symbol", t.symbol);
            item.put("icon_url", t.iconUrl);
            item.put("decimals", t.decimals);
            item.put("amount", h.getValue());
            item.put("price_trx", t.priceSun);
            items.add(item);
        }
        return items;
    }

    private Object tokenList() {
        List<Map<String, Object>> items = new ArrayList<>(trc10Tokens.values());
        for (Trc20 t : trc20Tokens.values()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", 2);
            item.put("contractAddress", t.contract);
            item.put("name", t.name);
            item.put("shortName", t.symbol);
            item.put("precision", t.decimals);
            item.put("logoUrl", t.iconUrl);
            item.put("url", t.url);
            items.add(item);
        }
        return items;
    }

    private Object transferHistory(String address, String token, int start, int limit) {
        List<Transfer> found = new ArrayList<>();
        for (Transfer t : transfers) {
            if (t.token.equals(token) && (t.from.equals(address) || t.to.equals(address))) {
                found.add(t);
            }
        }
        found.sort(Comparator.comparingLong((Transfer t) -> -t.timestamp));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Transfer t : page(found, start, limit)) {
            boolean trc20 = trc20Tokens.containsKey(t.token);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("from", t.from);
            item.put("to", t.to);
            item.put("amount", t.amount);
            item.put("decimals", t.decimals);
            item.put("block_timestamp", t.timestamp);
            item.put("timestamp", t.timestamp);
            item.put("status", 0);
            item.put("contract_address", trc20 ? t.token : "");
            item.put("contract_ret", t.success ? "SUCCESS" : "REVERT");
            item.put("revert", t.success ? 0 : 1);
            item.put("confirmed", 1);
            item.put("contract_type", "TRX".equals(t.token) ? "TransferContract"
                    : trc20 ? "TriggerSmartContract" : "TransferAssetContract");
            items.add(item);
        }
        return items;
    }

    private Object nftAssets(String address) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (NftCollection c : nftCollections.values()) {
            int count = 0;
            for (Nft n : nfts) {
                if (n.contract.equals(c.contractAddress) && n.owner.equals(address)) {
                    count++;
                }
            }
            if (count > 0) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("contractAddress", c.contractAddress);
                item.put("name", c.fullName);
                item.put("logoUrl", c.logoUrl);
                item.put("count", count);
                items.add(item);
            }
        }
        return ok(items);
    }

    private Object nftCollection(String contract) {
        NftCollection c = nftCollections.get(contract);
        if (c == null) {
            throw new IllegalArgumentException("no NFT collection " + contract);
        }
        return c;
    }

    private Object nftItems(String address, String contract, int start, int limit) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Nft n : nfts) {
            if (n.contract.equals(contract) && n.owner.equals(address)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("assetId", n.assetId);
                item.put("name", n.name);
                item.put("logoUrl", n.logoUrl);
                item.put("intro", n.intro);
                items.add(item);
            }
        }
        return page(items, start, limit);
    }

    private void acceptSign(ServerSocket listening) {
        while (!listening.isClosed()) {
            try {
                Socket socket = listening.accept();
                Thread serve = new Thread(() -> serveSign(socket), "sign-client");
                serve.setDaemon(true);
                serve.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The WebSocket handshake, the one text frame of the address's list, then a close when asked. */
    private void serveSign(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            String path = null;
            String key = null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (path == null) {
                    path = line.split(" ")[1];
                } else if (line.toLowerCase(Locale.ROOT).startsWith("sec-websocket-key:")) {
                    key = line.substring(18).trim();
                }
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            String address = query(path.contains("?") ? path.substring(path.indexOf('?') + 1) : null).get("address");
            List<Map<String, Integer>> data = new ArrayList<>();
            synchronized (this) {
                for (int isSign : multiSigns.getOrDefault(address, Collections.emptyList())) {
                    data.add(Collections.singletonMap("isSign", isSign));
                }
            }
            byte[] text = gson.toJson(ok(data)).getBytes(StandardCharsets.UTF_8);
            out.write(0x81);
            if (text.length < 126) {
                out.write(text.length);
            } else {
                out.write(new byte[]{126, (byte) (text.length >> 8), (byte) text.length});
            }
            out.write(text);
            out.flush();
            // The app sends nothing but its close frame; answer it and end.
            if (in.read() >= 0) {
                out.write(new byte[]{(byte) 0x88, 0});
            }
        } catch (IOException | NoSuchAlgorithmException | RuntimeException e) {
            // the app went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    // ---- helpers ----

    private static Map<String, Object> result(int code, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("message", message);
        return out;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> out = result(0, "ok");
        out.put("data", data);
        return out;
    }

    private static <T> List<T> page(List<T> list, int offset, int limit) {
        if (offset < 0 || limit <= 0 || offset >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(offset, (int) Math.min((long) offset + limit, list.size())));
    }

    private static int offsetOfPage(int page, int limit) {
        long offset = (long) (Math.max(page, 1) - 1) * limit;
        return offset > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) offset;
    }

    private static String need(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) {
            throw new IllegalArgumentException(name + " is needed");
        }
        return v;
    }

    private static int integer(Map<String, String> q, String name, int orElse) {
        String v = q.get(name);
        return v == null || v.isEmpty() ? orElse : Integer.parseInt(v);
    }

    private static JsonObject object(String body) {
        if (body.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(body);
        if (!e.isJsonObject()) {
            throw new IllegalArgumentException("body must be a JSON object");
        }
        return e.getAsJsonObject();
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    /** An address as lower-case hex (41...): hex stays, Base58Check is decoded and checked. */
    static String toHex(String address) {
        if (address.matches("(?i)41[0-9a-f]{40}")) {
            return address.toLowerCase(Locale.ROOT);
        }
        BigInteger n = BigInteger.ZERO;
        for (char c : address.toCharArray()) {
            int digit = BASE58.indexOf(c);
            if (digit < 0) {
                throw new IllegalArgumentException("not an address: " + address);
            }
            n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit));
        }
        byte[] raw = n.toByteArray();
        if (raw.length > 25 && raw[0] == 0) {
            raw = Arrays.copyOfRange(raw, 1, raw.length);
        }
        if (raw.length != 25) {
            throw new IllegalArgumentException("not an address: " + address);
        }
        byte[] payload = Arrays.copyOfRange(raw, 0, 21);
        byte[] check = sha256(sha256(payload));
        if (!Arrays.equals(Arrays.copyOfRange(check, 0, 4), Arrays.copyOfRange(raw, 21, 25))) {
            throw new IllegalArgumentException("bad checksum: " + address);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : payload) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Chain {
        String chainName;
        String chainId;
        boolean isMainChain;
        String sideChainContract;
        final List<String> fullNodes = new ArrayList<>();
        final List<String> solidityNodes = new ArrayList<>();
    }

    private static final class Splash {
        String language;
        double ratio;
        String imageUrl;
        String jumpUrl;
        String slogan;
        long startTime;
        long endTime;
    }

    private static final class Witness {
        String address;
        String name;
        String url;
        long votes;
        int region;
        double annualizedRate;
    }

    private static final class Delegation {
        String ownerAddress;
        String receiverAddress;
        int resource;
        long frozenBalance;
        long expireTime;
    }

    private static final class Dapp {
        int id;
        String name;
        String homeUrl;
        String imageUrl;
        int classifyId;
        int isAnonymous;
        String slogan;
        int isWhite;
    }

    private static final class Banner {
        String title;
        String describe;
        String vote_reward;
        String button_text;
        String icon;
        String yield;
        String type;
        String home_url;
    }

    private static final class Pair {
        String fShortName;
        String sShortName;
        double price;
        double volume24h;
        String gain;
    }

    private static final class Trc20 {
        String contract;
        String name;
        String symbol;
        int decimals;
        String iconUrl;
        double priceSun;
        boolean whitelisted;
        String url;
    }

    private static final class Transfer {
        String from;
        String to;
        String token;
        String amount;
        int decimals;
        long timestamp;
        boolean success;
    }

    private static final class NftCollection {
        String contractAddress;
        String fullName;
        String logoUrl;
        String intro;
        String url;
    }

    private static final class Nft {
        String contract;
        String assetId;
        String owner;
        String name;
        String logoUrl;
        String intro;
    }
}
