/*
 * Wraps the node's blocking gRPC Wallet service. Every public method gets a stub from wallet(),
 * which uses the cached channel for the current address and a 20-second deadline. Each method
 * turns a StatusRuntimeException into its own failure form: a ConnectErrorException, an empty
 * string or a failed result. Contract calls go through toContract, which ABI-encodes the request,
 * and triggerContract2 then stamps the fee limit and recomputes the txid. The create* builders
 * share build(), and addRequestABIMethod and getRequestABIMethod share one process-wide map keyed
 * by a call's contract bytes, so a method signature can be found again after signing.
 */
package org.velrarex.net;

import com.google.protobuf.ByteString;
import com.velrarex.tron_base.frame.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.grpc.InsecureChannelCredentials;
import io.grpc.ManagedChannel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelBuilder;

import org.velrarex.api.GrpcAPI;
import org.velrarex.api.WalletGrpc;
import org.velrarex.common.crypto.Hash;
import org.velrarex.common.utils.ByteArray;
import org.velrarex.common.utils.abi.AbiUtil;
import org.velrarex.common.utils.abi.EncodingException;
import org.velrarex.net.input.TriggerContractRequest;
import org.velrarex.protos.Protocol;
import org.velrarex.protos.contract.AccountContract;
import org.velrarex.protos.contract.AssetIssueContractOuterClass;
import org.velrarex.protos.contract.BalanceContract;
import org.velrarex.protos.contract.Common;
import org.velrarex.protos.contract.SmartContractOuterClass;
import org.velrarex.protos.contract.WitnessContract;
import org.velrarex.walletserver.ConnectErrorException;

/**
 * The chain's full node, over gRPC at the "host:port" of {@link SpAPI#getIP()} (read on each call,
 * one channel kept per address; with none set, every call fails as with an unreachable node). It reads accounts and contracts, has the node build unsigned
 * transactions (signed by the caller, then sent with broadcastTransaction2) and runs constant
 * contract calls.
 * <p>
 * The create* builders return the node's answer holding the transaction, null when the node
 * refuses the contract (its reason is logged), and throw ConnectErrorException when the node
 * cannot be reached.
 */
public class TronAPI {

    private static final String TAG = "TronAPI";
    /** The most a contract call may burn, in sun, unless the request sets its own: 100 TRX. */
    private static final long FEE_LIMIT = 100_000_000L;
    /**
     * wallet() applies this to each stub, so every call gets its own 20-second window; a call that
     * runs past it fails with a StatusRuntimeException and is handled like an unreachable node.
     */
    private static final long DEADLINE_SECONDS = 20;

    /**
     * Channels by target address, created on first use and then reused. This is a plain HashMap,
     * so every access goes through synchronized (CHANNELS) in wallet().
     */
    private static final Map<String, ManagedChannel> CHANNELS = new HashMap<>();
    /**
     * Maps the hex of a call's contract bytes (see callKey) to a method signature.
     * addRequestABIMethod writes it and getRequestABIMethod reads it, possibly from different
     * threads. Nothing in this class removes entries, so they last as long as the process.
     */
    private static final Map<String, String> REQUEST_ABI_METHODS = new ConcurrentHashMap<>();

    private TronAPI() {
    }

    /**
     * The address is read again on every call, so a change in SpAPI takes effect on the next
     * request. A missing address is thrown as a gRPC UNAVAILABLE status, so the callers' existing
     * catch blocks handle it like any unreachable node.
     */
    private static WalletGrpc.WalletBlockingStub wallet() {
        String target = SpAPI.THIS.getIP();
        if (target == null || target.isEmpty()) {
            throw new StatusRuntimeException(Status.UNAVAILABLE.withDescription("no node set"));
        }
        ManagedChannel channel;
        synchronized (CHANNELS) {
            channel = CHANNELS.get(target);
            // A channel that was shut down is replaced rather than reused, since a stub on it
            // would fail every call.
            if (channel == null || channel.isShutdown()) {
                // InsecureChannelCredentials means the connection uses no TLS; target is the
                // "host:port" string exactly as SpAPI stores it.
                channel = NettyChannelBuilder.forTarget(target, InsecureChannelCredentials.create()).build();
                CHANNELS.put(target, channel);
            }
        }
        // The deadline is set on the stub, not the channel, so it counts from this call of
        // wallet() and not from when the channel was built.
        return WalletGrpc.newBlockingStub(channel).withDeadlineAfter(DEADLINE_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Protobuf setters reject null, so a null address becomes empty bytes and the request can
     * still be built.
     */
    private static ByteString bytes(byte[] data) {
        return data == null ? ByteString.EMPTY : ByteString.copyFrom(data);
    }

    /** Logs a failed call; returns why it failed. */
    private static String unreachable(StatusRuntimeException e) {
        // The status text carries the gRPC code and description; for example, it is UNAVAILABLE
        // with "no node set" when wallet() found no address.
        String message = "node " + SpAPI.THIS.getIP() + " unreachable: " + e.getStatus();
        LogUtils.w(TAG, message);
        return message;
    }

    private static ConnectErrorException connectError(StatusRuntimeException e) {
        return new ConnectErrorException(unreachable(e));
    }

    /** The fee limit, in sun, that contract calls are built with. */
    public static long getFeeLimit() {
        return FEE_LIMIT;
    }

    /**
     * The account at address; an account unknown to the node comes back empty (balance 0).
     * solidity asks for the confirmed state; the node confirms what it applies, so both are one.
     */
    public static Protocol.Account queryAccount(byte[] address, boolean solidity) throws ConnectErrorException {
        try {
            return wallet().getAccount(Protocol.Account.newBuilder().setAddress(bytes(address)).build());
        } catch (StatusRuntimeException e) {
            throw connectError(e);
        }
    }

    /** The account's bandwidth and energy: limits from what it froze, and what it used. */
    public static GrpcAPI.AccountResourceMessage getAccountResource(byte[] address) throws ConnectErrorException {
        try {
            return wallet().getAccountResource(Protocol.Account.newBuilder().setAddress(bytes(address)).build());
        } catch (StatusRuntimeException e) {
            throw connectError(e);
        }
    }

    /** The contract at address with its ABI; empty when there is none. */
    public static SmartContractOuterClass.SmartContract getContract(byte[] address) throws ConnectErrorException {
        try {
            return wallet().getContract(GrpcAPI.BytesMessage.newBuilder().setValue(bytes(address)).build());
        } catch (StatusRuntimeException e) {
            throw connectError(e);
        }
    }

    /**
     * Shared by triggerCallConstant and triggerContract2. It ABI-encodes the method and arguments
     * into call data, and it converts the contract address through AbiUtil.toAddress. Either
     * failure throws EncodingException before any network call is made.
     */
    private static SmartContractOuterClass.TriggerSmartContract toContract(TriggerContractRequest request)
            throws EncodingException {
        byte[] data = AbiUtil.encodeCall(request.getMethodStr(), request.getArgsStr(), request.isHex());
        SmartContractOuterClass.TriggerSmartContract.Builder contract = SmartContractOuterClass.TriggerSmartContract.newBuilder()
                .setOwnerAddress(bytes(request.getOwner()))
                .setContractAddress(ByteString.copyFrom(AbiUtil.toAddress(request.getContractAddrStr())))
                .setData(ByteString.copyFrom(data))
                .setCallValue(request.getCallValue())
                .setCallTokenValue(request.getTokenCallValue());
        // The token id is optional. When given, it must parse as a decimal long, for example
        // "1000001"; anything else becomes an EncodingException rather than an escaping
        // NumberFormatException.
        if (request.getTokenId() != null && !request.getTokenId().isEmpty()) {
            try {
                contract.setTokenId(Long.parseLong(request.getTokenId()));
            } catch (NumberFormatException e) {
                throw new EncodingException("not a token id: " + request.getTokenId());
            }
        }
        return contract.build();
    }

    /**
     * Runs a constant (read-only) call and returns its result as hex: "" when the node has no
     * answer or cannot be reached.
     */
    public static String triggerCallConstant(TriggerContractRequest request) throws EncodingException {
        // Encoding errors escape as EncodingException; only failures while talking to the node are
        // turned into "".
        SmartContractOuterClass.TriggerSmartContract contract = toContract(request);
        try {
            GrpcAPI.TransactionExtention answer = wallet().triggerConstantContract(contract);
            // A node-side failure, such as a revert, is logged with the node's message and then
            // returned like an empty answer. The return value alone therefore can't tell it apart
            // from an unreachable node.
            if (!answer.getResult().getResult()) {
                LogUtils.w(TAG, request.getMethodStr() + ": " + answer.getResult().getMessage().toStringUtf8());
                return "";
            }
            // Only the first constant result is returned, as hex. For example, a single 32-byte
            // ABI word comes back as 64 hex characters.
            return answer.getConstantResultCount() == 0 ? "" : ByteArray.toHexString(answer.getConstantResult(0).toByteArray());
        } catch (StatusRuntimeException e) {
            unreachable(e);
            return "";
        }
    }

    /**
     * Has the node build a contract-call transaction, with the request's fee limit (or the
     * default). The answer's result says whether it was built; an unreachable node gives a
     * failed result.
     */
    public static GrpcAPI.TransactionExtention triggerContract2(TriggerContractRequest request) throws EncodingException {
        SmartContractOuterClass.TriggerSmartContract contract = toContract(request);
        GrpcAPI.TransactionExtention answer;
        try {
            answer = wallet().triggerContract(contract);
        } catch (StatusRuntimeException e) {
            // An unreachable node becomes a failed answer with OTHER_ERROR and the logged text as
            // its message. Callers then check the one result field instead of catching an
            // exception.
            return GrpcAPI.TransactionExtention.newBuilder().setResult(GrpcAPI.Return.newBuilder()
                    .setResult(false).setCode(GrpcAPI.Return.response_code.OTHER_ERROR)
                    .setMessage(ByteString.copyFromUtf8(unreachable(e)))).build();
        }
        // Refused answers, and answers without a transaction, are passed through untouched,
        // because there is no raw data to set a fee limit on.
        if (!answer.getResult().getResult() || !answer.hasTransaction()) {
            return answer;
        }
        // Example: a request fee limit of 0 or less gives 100_000_000 sun, while 50_000_000 stays
        // 50_000_000.
        long feeLimit = request.getFeeLimit() > 0 ? request.getFeeLimit() : getFeeLimit();
        Protocol.Transaction transaction = answer.getTransaction().toBuilder()
                .setRawData(answer.getTransaction().getRawData().toBuilder().setFeeLimit(feeLimit)).build();
        // The txid is the SHA-256 of the raw data, so it has to be recomputed after the fee limit
        // changes the raw data. Otherwise the node's txid would not match the transaction that
        // gets signed and broadcast.
        return answer.toBuilder().setTransaction(transaction)
                .setTxid(ByteString.copyFrom(Hash.sha256(transaction.getRawData().toByteArray()))).build();
    }

    /**
     * Notes the method signature a contract-call transaction was built with, so that the
     * transaction's call data can later be read back by it (see getRequestABIMethod).
     */
    public static void addRequestABIMethod(String method, GrpcAPI.TransactionExtention transactionExtention) {
        // A null answer, or a transaction with no contracts, gives no key, and nothing is noted.
        String key = callKey(transactionExtention == null ? null : transactionExtention.getTransaction());
        if (key != null && method != null) {
            // Identical call bytes share one entry, so a later note for the same call replaces the
            // earlier one.
            REQUEST_ABI_METHODS.put(key, method);
        }
    }

    /** The method signature noted for this transaction's call, or null. */
    public static String getRequestABIMethod(Protocol.Transaction transaction) {
        String key = callKey(transaction);
        return key == null ? null : REQUEST_ABI_METHODS.get(key);
    }

    /** The call's contract bytes: they stay the same when a memo or a signature is added. */
    private static String callKey(Protocol.Transaction transaction) {
        if (transaction == null || transaction.getRawData().getContractCount() == 0) {
            return null;
        }
        // Only the first contract counts. The key is the hex of its parameter value, which lies
        // outside raw-data fields such as the fee limit, memo or expiration, so setting those does
        // not change the key.
        return ByteArray.toHexString(transaction.getRawData().getContract(0).getParameter().getValue().toByteArray());
    }

    /**
     * Each builder passes in the one stub method it needs, so build() can hold the shared catch
     * and refusal handling.
     */
    private interface Call {
        GrpcAPI.TransactionExtention run(WalletGrpc.WalletBlockingStub wallet);
    }

    /**
     * what names the operation in the log line, for example "transfer refused: " followed by the
     * node's message. An unreachable node throws; a refusing node gives null.
     */
    private static GrpcAPI.TransactionExtention build(String what, Call call) throws ConnectErrorException {
        GrpcAPI.TransactionExtention answer;
        try {
            answer = call.run(wallet());
        } catch (StatusRuntimeException e) {
            throw connectError(e);
        }
        // An answer whose result is true but which holds no transaction is also treated as a
        // refusal, so a non-null return always holds a transaction.
        if (!answer.getResult().getResult() || !answer.hasTransaction()) {
            LogUtils.w(TAG, what + " refused: " + answer.getResult().getMessage().toStringUtf8());
            return null;
        }
        return answer;
    }

    /** A TRX transfer of amount sun. */
    public static GrpcAPI.TransactionExtention createTransferTransaction(byte[] from, byte[] to, long amount)
            throws ConnectErrorException {
        BalanceContract.TransferContract contract = BalanceContract.TransferContract.newBuilder()
                .setOwnerAddress(bytes(from)).setToAddress(bytes(to)).setAmount(amount).build();
        return build("transfer", wallet -> wallet.createTransaction2(contract));
    }

    /** A TRC10 transfer of amount units of the token with id assetId ("1000001"). */
    public static GrpcAPI.TransactionExtention createTransferAssetTransaction(byte[] from, byte[] to, String assetId, long amount)
            throws ConnectErrorException {
        AssetIssueContractOuterClass.TransferAssetContract contract = AssetIssueContractOuterClass.TransferAssetContract.newBuilder()
                .setOwnerAddress(bytes(from)).setToAddress(bytes(to)).setAmount(amount)
                .setAssetName(ByteString.copyFrom(assetId, StandardCharsets.UTF_8)).build();
        return build("transfer asset", wallet -> wallet.transferAsset2(contract));
    }

    /**
     * Freezes frozenBalance sun for frozenDuration days to get resource, for the owner itself or,
     * with a receiver, delegated to it.
     */
    public static GrpcAPI.TransactionExtention createFreezeBalanceTransaction(byte[] owner, long frozenBalance,
            long frozenDuration, Common.ResourceCode resource, byte[] receiver) throws ConnectErrorException {
        BalanceContract.FreezeBalanceContract.Builder contract = BalanceContract.FreezeBalanceContract.newBuilder()
                .setOwnerAddress(bytes(owner)).setFrozenBalance(frozenBalance).setFrozenDuration(frozenDuration)
                .setResource(resource);
        // Without a receiver the field stays unset, and the resource goes to the owner itself.
        if (receiver != null) {
            contract.setReceiverAddress(ByteString.copyFrom(receiver));
        }
        return build("freeze", wallet -> wallet.freezeBalance2(contract.build()));
    }

    /** Unfreezes what the owner froze for itself for resource. */
    public static GrpcAPI.TransactionExtention createUnfreezeBalanceTransaction(byte[] owner, Common.ResourceCode resource)
            throws ConnectErrorException {
        // Delegates with a null receiver, which leaves the receiver field unset.
        return createUnfreezeBalanceTransaction(owner, null, resource);
    }

    /** Unfreezes what the owner froze for resource delegated to receiver (for itself when receiver is null). */
    public static GrpcAPI.TransactionExtention createUnfreezeBalanceTransaction(byte[] owner, byte[] receiver,
            Common.ResourceCode resource) throws ConnectErrorException {
        BalanceContract.UnfreezeBalanceContract.Builder contract = BalanceContract.UnfreezeBalanceContract.newBuilder()
                .setOwnerAddress(bytes(owner)).setResource(resource);
        if (receiver != null) {
            contract.setReceiverAddress(ByteString.copyFrom(receiver));
        }
        return build("unfreeze", wallet -> wallet.unfreezeBalance2(contract.build()));
    }

    /** Votes: witness address (base58check) to vote count; they replace the owner's earlier votes. */
    public static GrpcAPI.TransactionExtention createVoteWitnessTransaction(byte[] owner, Map<String, Long> votes)
            throws ConnectErrorException {
        WitnessContract.VoteWitnessContract.Builder contract = WitnessContract.VoteWitnessContract.newBuilder()
                .setOwnerAddress(bytes(owner));
        // Every address is converted before the node is asked. One bad address makes the whole
        // vote return null with nothing sent, which is the same null a refusal gives. An empty map
        // sends a vote contract with no votes.
        for (Map.Entry<String, Long> vote : votes.entrySet()) {
            byte[] witness;
            try {
                witness = AbiUtil.toAddress(vote.getKey());
            } catch (EncodingException e) {
                LogUtils.w(TAG, "vote refused: " + e.getMessage());
                return null;
            }
            contract.addVotes(WitnessContract.VoteWitnessContract.Vote.newBuilder()
                    .setVoteAddress(ByteString.copyFrom(witness)).setVoteCount(vote.getValue()));
        }
        return build("vote", wallet -> wallet.voteWitnessAccount2(contract.build()));
    }

    /** Withdraws a witness's rewards to its balance. */
    public static GrpcAPI.TransactionExtention createWithdrawBalanceTransaction(byte[] owner) throws ConnectErrorException {
        BalanceContract.WithdrawBalanceContract contract = BalanceContract.WithdrawBalanceContract.newBuilder()
                .setOwnerAddress(bytes(owner)).build();
        return build("withdraw", wallet -> wallet.withdrawBalance2(contract));
    }

    /** Replaces the account's owner and active permissions. */
    public static GrpcAPI.TransactionExtention createAccountPermissionUpdateTransaction(
            AccountContract.AccountPermissionUpdateContract contract) throws ConnectErrorException {
        // The caller's contract is sent exactly as built; no addresses are filled in here.
        return build("permission update", wallet -> wallet.accountPermissionUpdate(contract));
    }

    /**
     * Sends a signed transaction. The answer says whether the node took it and, if not, why; an
     * unreachable node gives OTHER_ERROR.
     */
    public static GrpcAPI.Return broadcastTransaction2(Protocol.Transaction transaction) {
        try {
            // The node's Return passes through unchanged: success is result true, and a failure
            // carries the node's own code and message.
            return wallet().broadcastTransaction(transaction);
        } catch (StatusRuntimeException e) {
            return GrpcAPI.Return.newBuilder().setResult(false).setCode(GrpcAPI.Return.response_code.OTHER_ERROR)
                    .setMessage(ByteString.copyFromUtf8(unreachable(e))).build();
        }
    }
}
