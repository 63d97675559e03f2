/*
 * Stands in for the chain's full node: the TRON-style node that the app reaches over gRPC
 * (org.velrarex.api.WalletGrpc) through org.velrarex.net.TronAPI, at the "host:port" of SpAPI's
 * getIP. It serves on loopback only and keeps its own ledger (see Ledger): accounts with TRX,
 * frozen resources, votes and permissions, TRC10 tokens, TRC20 and TRC721 token contracts with
 * their ABI, a JustSwap-style factory and exchanges, a balance reader, and witnesses. It builds the
 * transactions asked for, checks a broadcast transaction's signatures against the owner's
 * permission and applies its contract to the ledger, and answers queries and token constant calls
 * from that ledger. No contract VM runs: a call the ledger cannot answer gets a plain empty reply,
 * and one it cannot apply is refused.
 */
package com.velrarex.stubs.node;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;

import org.velrarex.api.GrpcAPI;
import org.velrarex.api.WalletGrpc;
import org.velrarex.protos.Protocol;
import org.velrarex.protos.Protocol.Transaction.Contract.ContractType;
import org.velrarex.protos.contract.AccountContract;
import org.velrarex.protos.contract.AssetIssueContractOuterClass;
import org.velrarex.protos.contract.BalanceContract;
import org.velrarex.protos.contract.Common;
import org.velrarex.protos.contract.SmartContractOuterClass.SmartContract;
import org.velrarex.protos.contract.SmartContractOuterClass.TriggerSmartContract;
import org.velrarex.protos.contract.WitnessContract;
import org.velrarex.walletserver.StringTronUtil;

/**
 * The node: start() serves it on a loopback port, the seeding methods fill its ledger
 * (addresses in base58check; a null address for a contract gets a new one), and the look-ups
 * read it back.
 */
public class StubNode {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Ledger ledger = new Ledger();
    private Server server;

    /** Serves on a free loopback port; returns its "host:port". */
    public String start() throws IOException {
        return start(0);
    }

    /** Serves on the loopback port given (0: a free one); returns its "host:port". */
    public synchronized String start(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Serves plain-text gRPC on the loopback address only, with no TLS, whereas a full node of
        // the chain listens on its configured port on all interfaces.
        server = NettyServerBuilder.forAddress(new InetSocketAddress(loopback, port))
                .addService(new Service()).build().start();
        return loopback.getHostAddress() + ":" + server.getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.shutdownNow();
            try {
                server.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            server = null;
        }
    }

    private static ByteString address(String base58) {
        byte[] bytes = StringTronUtil.decodeFromBase58Check(base58);
        if (bytes == null) {
            throw new IllegalArgumentException("not an address: " + base58);
        }
        return ByteString.copyFrom(bytes);
    }

    private static ByteString addressOrNew(String base58) {
        if (base58 != null) {
            return address(base58);
        }
        // The new contract address is 0x41 followed by 20 random bytes. A real node derives a
        // contract's address from its deploying transaction, so these addresses match no real
        // deployment.
        byte[] bytes = new byte[21];
        RANDOM.nextBytes(bytes);
        bytes[0] = 0x41;
        return ByteString.copyFrom(bytes);
    }

    private static String text(ByteString address) {
        return StringTronUtil.encode58Check(address.toByteArray());
    }

    // Seeding.

    /** Creates the account if it is new and sets its TRX balance, in sun. */
    public void createAccount(String address, long balance) {
        synchronized (ledger) {
            ledger.account(address(address)).setBalance(balance);
        }
    }

    /**
     * Sets what owner has frozen (in sun) for resource, for itself (receiver null) or delegated
     * to receiver, unfreezable from expireTime (ms since the epoch).
     */
    public void freeze(String owner, String receiver, long amount, Common.ResourceCode resource, long expireTime) {
        synchronized (ledger) {
            Protocol.Account.Builder account = ledger.account(address(owner));
            if (receiver == null) {
                Protocol.Account.Frozen frozen = Protocol.Account.Frozen.newBuilder()
                        .setFrozenBalance(amount).setExpireTime(expireTime).build();
                if (resource == Common.ResourceCode.ENERGY) {
                    account.setAccountResource(account.getAccountResource().toBuilder().setFrozenBalanceForEnergy(frozen));
                } else {
                    account.clearFrozen().addFrozen(frozen);
                }
            } else {
                ledger.account(address(receiver));
                Ledger.Delegation delegation = new Ledger.Delegation(address(owner), address(receiver), resource);
                delegation.amount = amount;
                delegation.expireTime = expireTime;
                ledger.delegations.add(delegation);
            }
        }
    }

    /** Issues a TRC10 token whose whole supply goes to owner; returns its id ("1000001", ...). */
    public String issueTrc10(String owner, String name, long totalSupply) {
        return ledger.issueAsset(address(owner), name, totalSupply);
    }

    private Ledger.Contract deploy(Ledger.Kind kind, String address, String name, String... abi) {
        ByteString at = addressOrNew(address);
        Ledger.Contract contract = new Ledger.Contract(kind, at);
        contract.name = name;
        // The stored contract carries only its address, name and ABI. It has none of the bytecode,
        // origin address or other fields that a real node returns from getContract.
        contract.proto = SmartContract.newBuilder()
                .setContractAddress(at)
                .setName(name)
                .setAbi(abi(abi))
                .build();
        ledger.contracts.put(at, contract);
        ledger.account(at);
        return contract;
    }

    /** Deploys a TRC20 token holding balances (holder to base units); returns its address. */
    public String deployTrc20(String address, String name, String symbol, int decimals, Map<String, BigInteger> balances) {
        synchronized (ledger) {
            // The ABI lists only these functions and no events, unlike a standard TRC20 token,
            // whose ABI also declares the Transfer and Approval events.
            Ledger.Contract token = deploy(Ledger.Kind.TRC20, address, name,
                    "view name() string", "view symbol() string", "view decimals() uint8",
                    "view totalSupply() uint256", "view balanceOf(address owner) uint256",
                    "view allowance(address owner,address spender) uint256",
                    "nonpayable transfer(address to,uint256 value) bool",
                    "nonpayable approve(address spender,uint256 value) bool",
                    "nonpayable transferFrom(address from,address to,uint256 value) bool");
            token.symbol = symbol;
            token.decimals = decimals;
            for (Map.Entry<String, BigInteger> e : balances.entrySet()) {
                token.balances.put(address(e.getKey()), e.getValue());
                token.totalSupply = token.totalSupply.add(e.getValue());
            }
            return text(token.address);
        }
    }

    /** Deploys a TRC721 token whose items (id to holder) are owners; returns its address. */
    public String deployTrc721(String address, String name, String symbol, Map<Long, String> owners) {
        synchronized (ledger) {
            // This covers only part of the TRC721 interface. It has no approve, getApproved,
            // setApprovalForAll, safeTransferFrom with a data argument, or events, all of which a
            // standard TRC721 token declares.
            Ledger.Contract token = deploy(Ledger.Kind.TRC721, address, name,
                    "view name() string", "view symbol() string", "view totalSupply() uint256",
                    "view balanceOf(address owner) uint256", "view ownerOf(uint256 tokenId) address",
                    "nonpayable transferFrom(address from,address to,uint256 tokenId)",
                    "nonpayable safeTransferFrom(address from,address to,uint256 tokenId)");
            token.symbol = symbol;
            for (Map.Entry<Long, String> e : owners.entrySet()) {
                token.nftOwners.put(BigInteger.valueOf(e.getKey()), address(e.getValue()));
            }
            return text(token.address);
        }
    }

    /** Deploys a JustSwap-style factory (getExchange, getToken); returns its address. */
    public String deployExchangeFactory(String address) {
        synchronized (ledger) {
            return text(deploy(Ledger.Kind.FACTORY, address, "Factory",
                    "view getExchange(address token) address", "view getToken(address exchange) address").address);
        }
    }

    /**
     * Deploys a balance reader: getBalance(holder, tokens) gives the holder's balance of each
     * token, the zero address standing for TRX. Returns its address.
     */
    public String deployBalanceReader(String address) {
        synchronized (ledger) {
            return text(deploy(Ledger.Kind.BALANCE_READER, address, "Balances",
                    "view getBalance(address user,address[] tokens) uint256[]").address);
        }
    }

    /**
     * Deploys an exchange of TRX for the TRC20 token, registered with the factory, holding
     * trxReserve sun and tokenReserve base units (newly minted). Returns its address.
     */
    public String deployExchange(String factory, String address, String token, long trxReserve, BigInteger tokenReserve) {
        synchronized (ledger) {
            Ledger.Contract registry = ledger.contracts.get(address(factory));
            Ledger.Contract tokenContract = ledger.contracts.get(address(token));
            if (registry == null || registry.kind != Ledger.Kind.FACTORY
                    || tokenContract == null || tokenContract.kind != Ledger.Kind.TRC20) {
                throw new IllegalArgumentException("no such factory or TRC20 token");
            }
            Ledger.Contract exchange = deploy(Ledger.Kind.EXCHANGE, address, "Exchange",
                    "view tokenAddress() address", "view getTrxToTokenInputPrice(uint256 trx_sold) uint256",
                    "view getTokenToTrxInputPrice(uint256 tokens_sold) uint256");
            exchange.token = tokenContract.address;
            ledger.account(exchange.address).setBalance(trxReserve);
            // The token reserve is minted straight into the exchange and added to total supply. On
            // a real exchange, liquidity comes from a holder's token transfer and leaves total
            // supply unchanged.
            tokenContract.balances.put(exchange.address, tokenContract.balanceOf(exchange.address).add(tokenReserve));
            tokenContract.totalSupply = tokenContract.totalSupply.add(tokenReserve);
            registry.exchanges.put(tokenContract.address, exchange.address);
            return text(exchange.address);
        }
    }

    /** Makes address a witness that accounts may vote for. */
    public void addWitness(String address) {
        synchronized (ledger) {
            ledger.account(address(address));
            ledger.witnessVotes.putIfAbsent(address(address), 0L);
        }
    }

    /** Sets the reward, in sun, that address may withdraw. */
    public void setReward(String address, long reward) {
        synchronized (ledger) {
            ledger.rewards.put(address(address), reward);
        }
    }

    // Look-ups.

    public Protocol.Account getAccount(String address) {
        return ledger.getAccount(address(address));
    }

    public BigInteger trc20BalanceOf(String token, String holder) {
        synchronized (ledger) {
            Ledger.Contract contract = ledger.contracts.get(address(token));
            return contract == null ? BigInteger.ZERO : contract.balanceOf(address(holder));
        }
    }

    /** The holder of a TRC721 item, or null. */
    public String nftOwnerOf(String token, long id) {
        synchronized (ledger) {
            Ledger.Contract contract = ledger.contracts.get(address(token));
            ByteString holder = contract == null ? null : contract.nftOwners.get(BigInteger.valueOf(id));
            return holder == null ? null : text(holder);
        }
    }

    /** The votes a witness holds. */
    public long getWitnessVotes(String witness) {
        synchronized (ledger) {
            return ledger.witnessVotes.getOrDefault(address(witness), 0L);
        }
    }

    /** The stake owner froze for receiver's resource. */
    public long getDelegated(String owner, String receiver, Common.ResourceCode resource) {
        return ledger.delegatedBy(address(owner), address(receiver), resource);
    }

    /**
     * The stakes frozen for other accounts, as the backend lists delegated resources: ownerAddress,
     * receiverAddress, resource (1 bandwidth, 2 energy), frozenBalance (sun) and expireTime (ms).
     */
    public List<Map<String, Object>> getDelegations() {
        synchronized (ledger) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Ledger.Delegation d : ledger.delegations) {
                Map<String, Object> item = new HashMap<>();
                item.put("ownerAddress", text(d.owner));
                item.put("receiverAddress", text(d.receiver));
                item.put("resource", d.resource == Common.ResourceCode.ENERGY ? 2 : 1);
                item.put("frozenBalance", d.amount);
                item.put("expireTime", d.expireTime);
                out.add(item);
            }
            return out;
        }
    }

    /** The transaction taken with this id (hex), or null. */
    public Protocol.Transaction getTransaction(String txid) {
        return ledger.getTransaction(txid);
    }

    /** An ABI from "mutability name(type name,...) outputs" lines. */
    private static SmartContract.ABI abi(String... functions) {
        SmartContract.ABI.Builder abi = SmartContract.ABI.newBuilder();
        for (String function : functions) {
            int space = function.indexOf(' ');
            int open = function.indexOf('(');
            int close = function.indexOf(')');
            String mutability = function.substring(0, space);
            SmartContract.ABI.Entry.Builder entry = SmartContract.ABI.Entry.newBuilder()
                    .setType(SmartContract.ABI.Entry.EntryType.Function)
                    .setName(function.substring(space + 1, open))
                    .setConstant(mutability.equals("view"))
                    .setStateMutability(mutability.equals("view") ? SmartContract.ABI.Entry.StateMutabilityType.View
                            : mutability.equals("payable") ? SmartContract.ABI.Entry.StateMutabilityType.Payable
                            : SmartContract.ABI.Entry.StateMutabilityType.Nonpayable);
            String inputs = function.substring(open + 1, close);
            if (!inputs.isEmpty()) {
                for (String input : inputs.split(",")) {
                    String[] parts = input.trim().split(" ");
                    entry.addInputs(SmartContract.ABI.Entry.Param.newBuilder()
                            .setType(parts[0]).setName(parts.length > 1 ? parts[1] : ""));
                }
            }
            String outputs = function.substring(close + 1).trim();
            if (!outputs.isEmpty()) {
                for (String output : outputs.split(",")) {
                    entry.addOutputs(SmartContract.ABI.Entry.Param.newBuilder().setType(output.trim()));
                }
            }
            abi.addEntrys(entry);
        }
        return abi.build();
    }

    /** The node's gRPC calls, each answered from the ledger. */
    private final class Service extends WalletGrpc.WalletImplBase {

        private <T> void reply(StreamObserver<T> observer, T value) {
            observer.onNext(value);
            observer.onCompleted();
        }

        @Override
        public void getAccount(Protocol.Account request, StreamObserver<Protocol.Account> observer) {
            reply(observer, ledger.getAccount(request.getAddress()));
        }

        @Override
        public void getAccountResource(Protocol.Account request, StreamObserver<GrpcAPI.AccountResourceMessage> observer) {
            reply(observer, ledger.getAccountResource(request.getAddress()));
        }

        @Override
        public void getContract(GrpcAPI.BytesMessage request, StreamObserver<SmartContract> observer) {
            reply(observer, ledger.getContract(request.getValue()));
        }

        @Override
        public void createTransaction2(BalanceContract.TransferContract request,
                StreamObserver<GrpcAPI.TransactionExtention> observer) {
            reply(observer, ledger.build(ContractType.TransferContract, request));
        }

        @Override
        public void transferAsset2(AssetIssueContractOuterClass.TransferAssetContract request,
                StreamObserver<GrpcAPI.TransactionExtention> observer) {
            reply(observer, ledger.build(ContractType.TransferAssetContract, request));
        }

        @Override
        public void freezeBalance2(BalanceContract.FreezeBalanceContract request,
                StreamObserver<GrpcAPI.TransactionExtention> observer) {
            reply(observer, ledger.build(ContractType.FreezeBalanceContract, request));
        }

        @Override
        public void unfreezeBalance2(BalanceContract.UnfreezeBalanceContract request,
                StreamObserver<GrpcAPI.TransactionExtention> observer) {
            reply(observer, ledger.build(ContractType.UnfreezeBalanceContract, request));
        }

        @Override
        public void voteWitnessAccount2(WitnessContract.VoteWitnessContract request,
                StreamObserver<GrpcAPI.TransactionExtention> observer) {
            reply(observer, ledger.build(ContractType.VoteWitnessContract, request));
        }

        @Override
        public void withdrawBalance2(BalanceContract.WithdrawBalanceContract request,
                StreamObserver<GrpcAPI.TransactionExtention> observer) {
            reply(observer, ledger.build(ContractType.WithdrawBalanceContract, request));
        }

        @Override
        public void accountPermissionUpdate(AccountContract.AccountPermissionUpdateContract request,
                StreamObserver<GrpcAPI.TransactionExtention> observer) {
            reply(observer, ledger.build(ContractType.AccountPermissionUpdateContract, request));
        }

        @Override
        public void triggerContract(TriggerSmartContract request, StreamObserver<GrpcAPI.TransactionExtention> observer) {
            reply(observer, ledger.build(ContractType.TriggerSmartContract, request));
        }

        @Override
        public void triggerConstantContract(TriggerSmartContract request,
                StreamObserver<GrpcAPI.TransactionExtention> observer) {
            reply(observer, ledger.triggerConstant(request));
        }

        @Override
        public void broadcastTransaction(Protocol.Transaction request, StreamObserver<GrpcAPI.Return> observer) {
            reply(observer, ledger.broadcast(request));
        }
    }
}
