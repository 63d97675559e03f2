/*
 * Part of the stand-in for the chain's full node (see StubNode): the node's state and rules.
 * Accounts (TRX in sun, frozen resources, votes, permissions, TRC10 holdings), TRC10 tokens,
 * contracts (TRC20 and TRC721 tokens, a JustSwap-style factory and exchanges, a balance reader)
 * with their ABI, witnesses and their rewards, and the transactions taken. No contract code runs:
 * the ledger answers and applies the token calls it knows from its own books.
 */
package com.velrarex.stubs.node;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.velrarex.api.GrpcAPI;
import org.velrarex.common.crypto.ECKey;
import org.velrarex.protos.Protocol;
import org.velrarex.protos.contract.AccountContract;
import org.velrarex.protos.contract.AssetIssueContractOuterClass;
import org.velrarex.protos.contract.BalanceContract;
import org.velrarex.protos.contract.Common;
import org.velrarex.protos.contract.SmartContractOuterClass.SmartContract;
import org.velrarex.protos.contract.SmartContractOuterClass.TriggerSmartContract;
import org.velrarex.protos.contract.WitnessContract;

/** The node's books, and the rules that check and apply each kind of contract to them. */
final class Ledger {

    static final long TRX = 1_000_000L;
    static final long DAY_MS = 24L * 3600 * 1000;
    /** How long a built transaction may wait for its signatures. */
    static final long EXPIRATION_MS = 10 * 60 * 1000;
    static final long FREE_NET_LIMIT = 1500;
    static final int MAX_VOTES = 30;
    static final ByteString ZERO_ADDRESS = ByteString.copyFrom(new byte[]{0x41, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

    enum Kind { TRC20, TRC721, FACTORY, BALANCE_READER, EXCHANGE }

    /** A contract and the books it keeps. */
    static final class Contract {
        final Kind kind;
        final ByteString address;
        SmartContract proto;
        String name = "";
        String symbol = "";
        int decimals;
        BigInteger totalSupply = BigInteger.ZERO;
        final Map<ByteString, BigInteger> balances = new HashMap<>();
        final Map<ByteString, Map<ByteString, BigInteger>> allowances = new HashMap<>();
        final Map<BigInteger, ByteString> nftOwners = new HashMap<>();
        final Map<ByteString, ByteString> exchanges = new HashMap<>();
        ByteString token;

        Contract(Kind kind, ByteString address) {
            this.kind = kind;
            this.address = address;
        }

        BigInteger balanceOf(ByteString holder) {
            return balances.getOrDefault(holder, BigInteger.ZERO);
        }

        BigInteger allowance(ByteString holder, ByteString spender) {
            return allowances.getOrDefault(holder, new HashMap<>()).getOrDefault(spender, BigInteger.ZERO);
        }
    }

    /** Stake frozen by owner for receiver's resource. */
    static final class Delegation {
        final ByteString owner;
        final ByteString receiver;
        final Common.ResourceCode resource;
        long amount;
        long expireTime;

        Delegation(ByteString owner, ByteString receiver, Common.ResourceCode resource) {
            this.owner = owner;
            this.receiver = receiver;
            this.resource = resource;
        }
    }

    /** A contract that cannot be built or applied, with the code the node answers. */
    static final class Refusal extends Exception {
        final GrpcAPI.Return.response_code code;

        Refusal(GrpcAPI.Return.response_code code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Map<ByteString, Protocol.Account.Builder> accounts = new HashMap<>();
    final List<Delegation> delegations = new ArrayList<>();
    final Map<String, String> assetNames = new HashMap<>();
    final Map<ByteString, Contract> contracts = new HashMap<>();
    final Map<ByteString, Long> witnessVotes = new HashMap<>();
    final Map<ByteString, Long> rewards = new HashMap<>();
    final Map<String, Protocol.Transaction> transactions = new HashMap<>();
    private long nextAssetId = 1000001;
    private long blockNumber = 1;
    private byte[] blockHash = sha256("genesis".getBytes(StandardCharsets.UTF_8));

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isAddress(ByteString address) {
        return address.size() == 21 && address.byteAt(0) == 0x41;
    }

    private static Refusal invalid(String message) {
        return new Refusal(GrpcAPI.Return.response_code.CONTRACT_VALIDATE_ERROR, message);
    }

    private static Refusal reverted(String message) {
        return new Refusal(GrpcAPI.Return.response_code.CONTRACT_EXE_ERROR, "REVERT: " + message);
    }

    // Accounts and resources.

    Protocol.Account.Builder account(ByteString address) {
        return accounts.computeIfAbsent(address, a -> Protocol.Account.newBuilder().setAddress(a));
    }

    private Protocol.Account.Builder existing(ByteString address) throws Refusal {
        Protocol.Account.Builder account = accounts.get(address);
        if (account == null) {
            throw invalid("account " + Abi.hex(address.toByteArray()) + " does not exist");
        }
        return account;
    }

    synchronized Protocol.Account getAccount(ByteString address) {
        Protocol.Account.Builder account = accounts.get(address);
        return account == null ? Protocol.Account.getDefaultInstance() : account.build();
    }

    private long frozenSelf(Protocol.AccountOrBuilder account, Common.ResourceCode resource) {
        if (resource == Common.ResourceCode.ENERGY) {
            return account.getAccountResource().getFrozenBalanceForEnergy().getFrozenBalance();
        }
        return account.getFrozenCount() == 0 ? 0 : account.getFrozen(0).getFrozenBalance();
    }

    private long delegated(ByteString owner, ByteString receiver, Common.ResourceCode resource) {
        long sum = 0;
        for (Delegation d : delegations) {
            if ((owner == null || d.owner.equals(owner)) && (receiver == null || d.receiver.equals(receiver))
                    && (resource == null || d.resource == resource)) {
                sum += d.amount;
            }
        }
        return sum;
    }

    /** Votes an account may cast: one per TRX it froze, for itself or for others. */
    private long tronPower(Protocol.AccountOrBuilder account) {
        long frozen = frozenSelf(account, Common.ResourceCode.BANDWIDTH) + frozenSelf(account, Common.ResourceCode.ENERGY)
                + delegated(account.getAddress(), null, null);
        return frozen / TRX;
    }

    /** Limits are one unit of bandwidth or energy per TRX frozen for the account (the stub's rate). */
    synchronized GrpcAPI.AccountResourceMessage getAccountResource(ByteString address) {
        // The real node shares the network's total bandwidth and energy among all stake in
        // proportion to each account's part, so its limits are not one per TRX. NetUsed and
        // EnergyUsed are never set here, so they always read 0, while the real node reports what
        // the account has spent.
        Protocol.Account.Builder account = accounts.get(address);
        GrpcAPI.AccountResourceMessage.Builder resource = GrpcAPI.AccountResourceMessage.newBuilder()
                .setFreeNetLimit(FREE_NET_LIMIT);
        if (account != null) {
            resource.setNetLimit((frozenSelf(account, Common.ResourceCode.BANDWIDTH)
                    + delegated(null, address, Common.ResourceCode.BANDWIDTH)) / TRX);
            resource.setEnergyLimit((frozenSelf(account, Common.ResourceCode.ENERGY)
                    + delegated(null, address, Common.ResourceCode.ENERGY)) / TRX);
            resource.setTronPowerLimit(tronPower(account));
        }
        return resource.build();
    }

    synchronized SmartContract getContract(ByteString address) {
        Contract contract = contracts.get(address);
        return contract == null ? SmartContract.getDefaultInstance() : contract.proto;
    }

    synchronized String issueAsset(ByteString owner, String name, long totalSupply) {
        String id = String.valueOf(nextAssetId++);
        assetNames.put(id, name);
        Protocol.Account.Builder account = account(owner);
        account.putAssetV2(id, account.getAssetV2OrDefault(id, 0) + totalSupply);
        return id;
    }

    // Building transactions.

    synchronized GrpcAPI.TransactionExtention build(Protocol.Transaction.Contract.ContractType type, Message contract) {
        Protocol.Transaction.Contract wrapped = Protocol.Transaction.Contract.newBuilder()
                .setType(type).setParameter(Any.pack(contract)).build();
        try {
            execute(wrapped, false);
        } catch (Refusal refusal) {
            return GrpcAPI.TransactionExtention.newBuilder().setResult(answer(refusal)).build();
        }
        long now = System.currentTimeMillis();
        Protocol.Transaction.raw raw = Protocol.Transaction.raw.newBuilder()
                .setRefBlockBytes(ByteString.copyFrom(new byte[]{(byte) (blockNumber >> 8), (byte) blockNumber}))
                .setRefBlockHash(ByteString.copyFrom(blockHash, 8, 8))
                .setTimestamp(now)
                .setExpiration(now + EXPIRATION_MS)
                .addContract(wrapped)
                .build();
        Protocol.Transaction transaction = Protocol.Transaction.newBuilder().setRawData(raw).build();
        return GrpcAPI.TransactionExtention.newBuilder()
                .setTransaction(transaction)
                .setTxid(ByteString.copyFrom(sha256(raw.toByteArray())))
                .setResult(GrpcAPI.Return.newBuilder().setResult(true).setCode(GrpcAPI.Return.response_code.SUCCESS))
                .build();
    }

    static GrpcAPI.Return answer(Refusal refusal) {
        return GrpcAPI.Return.newBuilder().setResult(false).setCode(refusal.code)
                .setMessage(ByteString.copyFromUtf8(refusal.getMessage())).build();
    }

    // Taking signed transactions.

    synchronized GrpcAPI.Return broadcast(Protocol.Transaction transaction) {
        // Unlike the real node, which queues a broadcast transaction and applies it only when a
        // block holding it is produced, this applies it at once. It counts each taken transaction
        // as a new block, so the block number and hash move once per transaction.
        Protocol.Transaction.raw raw = transaction.getRawData();
        byte[] hash = sha256(raw.toByteArray());
        String txid = Abi.hex(hash);
        try {
            if (raw.getContractCount() != 1) {
                throw new Refusal(GrpcAPI.Return.response_code.OTHER_ERROR, "a transaction holds one contract");
            }
            if (transactions.containsKey(txid)) {
                throw new Refusal(GrpcAPI.Return.response_code.DUP_TRANSACTION_ERROR, "transaction " + txid + " already taken");
            }
            // The ref block bytes and hash are never checked here. The real node refuses a
            // transaction whose reference block does not match its chain.
            if (raw.getExpiration() <= System.currentTimeMillis()) {
                throw new Refusal(GrpcAPI.Return.response_code.TRANSACTION_EXPIRATION_ERROR, "transaction expired");
            }
            Protocol.Transaction.Contract contract = raw.getContract(0);
            checkSignatures(transaction, hash, owner(contract), contract.getPermissionId());
            // No fee is taken here. The real node charges bandwidth, or burns TRX for it, and
            // charges energy for contract calls within the transaction's fee limit, which this
            // ignores.
            execute(contract, false);
            execute(contract, true);
        } catch (Refusal refusal) {
            return answer(refusal);
        }
        transactions.put(txid, transaction);
        blockNumber++;
        blockHash = sha256((Abi.hex(blockHash) + txid).getBytes(StandardCharsets.UTF_8));
        return GrpcAPI.Return.newBuilder().setResult(true).setCode(GrpcAPI.Return.response_code.SUCCESS).build();
    }

    private static Message unpack(Protocol.Transaction.Contract contract) throws Refusal {
        Class<? extends Message> type;
        switch (contract.getType()) {
            case TransferContract: type = BalanceContract.TransferContract.class; break;
            case TransferAssetContract: type = AssetIssueContractOuterClass.TransferAssetContract.class; break;
            case FreezeBalanceContract: type = BalanceContract.FreezeBalanceContract.class; break;
            case UnfreezeBalanceContract: type = BalanceContract.UnfreezeBalanceContract.class; break;
            case VoteWitnessContract: type = WitnessContract.VoteWitnessContract.class; break;
            case WithdrawBalanceContract: type = BalanceContract.WithdrawBalanceContract.class; break;
            case AccountPermissionUpdateContract: type = AccountContract.AccountPermissionUpdateContract.class; break;
            case TriggerSmartContract: type = TriggerSmartContract.class; break;
            default:
                throw new Refusal(GrpcAPI.Return.response_code.OTHER_ERROR, "this node takes no " + contract.getType());
        }
        try {
            return contract.getParameter().unpack(type);
        } catch (InvalidProtocolBufferException e) {
            throw new Refusal(GrpcAPI.Return.response_code.OTHER_ERROR, "contract is not a " + contract.getType());
        }
    }

    private static ByteString owner(Protocol.Transaction.Contract contract) throws Refusal {
        Message message = unpack(contract);
        return (ByteString) message.getField(message.getDescriptorForType().findFieldByName("owner_address"));
    }

    /**
     * The signatures must come from keys of the permission the contract names (0: owner, 2 and
     * up: actives), each once, and weigh together at least its threshold. An account that never
     * set permissions is owned by its own key alone.
     */
    private void checkSignatures(Protocol.Transaction transaction, byte[] hash, ByteString owner, int permissionId)
            throws Refusal {
        Protocol.Account.Builder account = accounts.get(owner);
        if (account == null) {
            throw new Refusal(GrpcAPI.Return.response_code.SIGERROR, "validate signature error: no account for the owner");
        }
        Protocol.Permission permission = null;
        if (permissionId == 0) {
            permission = account.getOwnerPermission().getKeysCount() > 0 ? account.getOwnerPermission() : null;
        } else {
            for (Protocol.Permission active : account.getActivePermissionList()) {
                if (active.getId() == permissionId) {
                    permission = active;
                }
            }
            if (permission == null && !(permissionId == 2 && account.getActivePermissionCount() == 0)) {
                throw new Refusal(GrpcAPI.Return.response_code.SIGERROR, "validate signature error: no permission " + permissionId);
            }
        }
        if (permission == null) {
            permission = Protocol.Permission.newBuilder().setThreshold(1)
                    .addKeys(Protocol.Key.newBuilder().setAddress(owner).setWeight(1)).build();
        }
        if (transaction.getSignatureCount() == 0) {
            throw new Refusal(GrpcAPI.Return.response_code.SIGERROR, "validate signature error: not signed");
        }
        Set<ByteString> signers = new HashSet<>();
        long weight = 0;
        for (ByteString signature : transaction.getSignatureList()) {
            byte[] signer = ECKey.signatureToAddress(hash, signature.toByteArray());
            if (signer == null) {
                throw new Refusal(GrpcAPI.Return.response_code.SIGERROR, "validate signature error: bad signature");
            }
            ByteString address = ByteString.copyFrom(signer);
            if (!signers.add(address)) {
                throw new Refusal(GrpcAPI.Return.response_code.SIGERROR, "validate signature error: signed twice by one key");
            }
            long keyWeight = -1;
            for (Protocol.Key key : permission.getKeysList()) {
                if (key.getAddress().equals(address)) {
                    keyWeight = key.getWeight();
                }
            }
            if (keyWeight < 0) {
                throw new Refusal(GrpcAPI.Return.response_code.SIGERROR, "validate signature error: "
                        + Abi.hex(signer) + " holds no key of the permission");
            }
            weight += keyWeight;
        }
        if (weight < permission.getThreshold()) {
            throw new Refusal(GrpcAPI.Return.response_code.SIGERROR, "validate signature error: signatures weigh "
                    + weight + ", the permission needs " + permission.getThreshold());
        }
    }

    /** Checks a contract against the books and, with commit, applies it. */
    private void execute(Protocol.Transaction.Contract contract, boolean commit) throws Refusal {
        Message message = unpack(contract);
        switch (contract.getType()) {
            case TransferContract: transfer((BalanceContract.TransferContract) message, commit); break;
            case TransferAssetContract: transferAsset((AssetIssueContractOuterClass.TransferAssetContract) message, commit); break;
            case FreezeBalanceContract: freeze((BalanceContract.FreezeBalanceContract) message, commit); break;
            case UnfreezeBalanceContract: unfreeze((BalanceContract.UnfreezeBalanceContract) message, commit); break;
            case VoteWitnessContract: vote((WitnessContract.VoteWitnessContract) message, commit); break;
            case WithdrawBalanceContract: withdraw((BalanceContract.WithdrawBalanceContract) message, commit); break;
            case AccountPermissionUpdateContract:
                updatePermissions((AccountContract.AccountPermissionUpdateContract) message, commit);
                break;
            default: trigger((TriggerSmartContract) message, commit); break;
        }
    }

    /**
     * The real node charges an extra fee when a transfer creates the receiving account. Here
     * account() creates it at no cost.
     */
    private void transfer(BalanceContract.TransferContract c, boolean commit) throws Refusal {
        Protocol.Account.Builder owner = existing(c.getOwnerAddress());
        if (!isAddress(c.getToAddress())) {
            throw invalid("invalid toAddress");
        }
        if (c.getToAddress().equals(c.getOwnerAddress())) {
            throw invalid("cannot transfer TRX to yourself");
        }
        if (c.getAmount() <= 0) {
            throw invalid("amount must be greater than 0");
        }
        if (owner.getBalance() < c.getAmount()) {
            throw invalid("balance is not sufficient");
        }
        if (commit) {
            owner.setBalance(owner.getBalance() - c.getAmount());
            Protocol.Account.Builder to = account(c.getToAddress());
            to.setBalance(to.getBalance() + c.getAmount());
        }
    }

    private void transferAsset(AssetIssueContractOuterClass.TransferAssetContract c, boolean commit) throws Refusal {
        Protocol.Account.Builder owner = existing(c.getOwnerAddress());
        String id = c.getAssetName().toStringUtf8();
        if (!assetNames.containsKey(id)) {
            throw invalid("no asset " + id);
        }
        if (!isAddress(c.getToAddress()) || c.getToAddress().equals(c.getOwnerAddress())) {
            throw invalid("invalid toAddress");
        }
        if (c.getAmount() <= 0) {
            throw invalid("amount must be greater than 0");
        }
        if (owner.getAssetV2OrDefault(id, 0) < c.getAmount()) {
            throw invalid("assetBalance is not sufficient");
        }
        if (commit) {
            owner.putAssetV2(id, owner.getAssetV2OrDefault(id, 0) - c.getAmount());
            Protocol.Account.Builder to = account(c.getToAddress());
            to.putAssetV2(id, to.getAssetV2OrDefault(id, 0) + c.getAmount());
        }
    }

    private void freeze(BalanceContract.FreezeBalanceContract c, boolean commit) throws Refusal {
        Protocol.Account.Builder owner = existing(c.getOwnerAddress());
        // The real node holds the frozen duration to exactly 3 days. Here any duration of at least
        // one day is taken.
        if (c.getFrozenBalance() < TRX) {
            throw invalid("frozenBalance must be at least 1 TRX");
        }
        if (c.getFrozenBalance() > owner.getBalance()) {
            throw invalid("frozenBalance must be less than or equal to accountBalance");
        }
        if (c.getFrozenDuration() < 1) {
            throw invalid("frozenDuration must be at least 1 day");
        }
        ByteString receiver = c.getReceiverAddress();
        boolean self = receiver.isEmpty() || receiver.equals(c.getOwnerAddress());
        if (!self && !accounts.containsKey(receiver)) {
            throw invalid("receiver account does not exist");
        }
        if (!commit) {
            return;
        }
        long expire = System.currentTimeMillis() + c.getFrozenDuration() * DAY_MS;
        owner.setBalance(owner.getBalance() - c.getFrozenBalance());
        if (self) {
            setFrozenSelf(owner, c.getResource(), frozenSelf(owner, c.getResource()) + c.getFrozenBalance(), expire);
        } else {
            Delegation delegation = null;
            for (Delegation d : delegations) {
                if (d.owner.equals(c.getOwnerAddress()) && d.receiver.equals(receiver) && d.resource == c.getResource()) {
                    delegation = d;
                }
            }
            if (delegation == null) {
                delegation = new Delegation(c.getOwnerAddress(), receiver, c.getResource());
                delegations.add(delegation);
            }
            delegation.amount += c.getFrozenBalance();
            delegation.expireTime = expire;
        }
    }

    private static void setFrozenSelf(Protocol.Account.Builder account, Common.ResourceCode resource, long amount, long expire) {
        Protocol.Account.Frozen frozen = Protocol.Account.Frozen.newBuilder().setFrozenBalance(amount).setExpireTime(expire).build();
        if (resource == Common.ResourceCode.ENERGY) {
            account.setAccountResource(account.getAccountResource().toBuilder().setFrozenBalanceForEnergy(frozen));
        } else {
            account.clearFrozen();
            if (amount > 0) {
                account.addFrozen(frozen);
            }
        }
    }

    private void unfreeze(BalanceContract.UnfreezeBalanceContract c, boolean commit) throws Refusal {
        Protocol.Account.Builder owner = existing(c.getOwnerAddress());
        ByteString receiver = c.getReceiverAddress();
        long now = System.currentTimeMillis();
        long amount;
        if (receiver.isEmpty() || receiver.equals(c.getOwnerAddress())) {
            amount = frozenSelf(owner, c.getResource());
            long expire = c.getResource() == Common.ResourceCode.ENERGY
                    ? owner.getAccountResource().getFrozenBalanceForEnergy().getExpireTime()
                    : owner.getFrozenCount() == 0 ? 0 : owner.getFrozen(0).getExpireTime();
            if (amount <= 0) {
                throw invalid("no frozenBalance(" + c.getResource() + ")");
            }
            if (expire > now) {
                throw invalid("It's not time to unfreeze(" + c.getResource() + ")");
            }
            if (commit) {
                setFrozenSelf(owner, c.getResource(), 0, 0);
            }
        } else {
            Delegation delegation = null;
            for (Delegation d : delegations) {
                if (d.owner.equals(c.getOwnerAddress()) && d.receiver.equals(receiver) && d.resource == c.getResource()) {
                    delegation = d;
                }
            }
            if (delegation == null || delegation.amount <= 0) {
                throw invalid("delegated Resource does not exist");
            }
            if (delegation.expireTime > now) {
                throw invalid("It's not time to unfreeze(" + c.getResource() + ")");
            }
            amount = delegation.amount;
            if (commit) {
                delegations.remove(delegation);
            }
        }
        if (commit) {
            owner.setBalance(owner.getBalance() + amount);
            setVotes(owner, new ArrayList<>());
        }
    }

    /**
     * The real node counts votes into the witnesses' totals only at its maintenance periods. Here
     * witnessVotes changes the moment a vote or an unfreeze is applied.
     */
    private void setVotes(Protocol.Account.Builder account, List<Protocol.Vote> votes) {
        for (Protocol.Vote old : account.getVotesList()) {
            witnessVotes.computeIfPresent(old.getVoteAddress(), (w, n) -> n - old.getVoteCount());
        }
        account.clearVotes().addAllVotes(votes);
        for (Protocol.Vote vote : votes) {
            witnessVotes.computeIfPresent(vote.getVoteAddress(), (w, n) -> n + vote.getVoteCount());
        }
    }

    private void vote(WitnessContract.VoteWitnessContract c, boolean commit) throws Refusal {
        Protocol.Account.Builder owner = existing(c.getOwnerAddress());
        // No votes at all takes every earlier vote back (the wallet's "cancel all votes").
        if (c.getVotesCount() > MAX_VOTES) {
            throw invalid("VoteNumber must be at most " + MAX_VOTES);
        }
        long sum = 0;
        List<Protocol.Vote> votes = new ArrayList<>();
        for (WitnessContract.VoteWitnessContract.Vote vote : c.getVotesList()) {
            if (!witnessVotes.containsKey(vote.getVoteAddress())) {
                throw invalid("Witness[" + Abi.hex(vote.getVoteAddress().toByteArray()) + "] does not exist");
            }
            if (vote.getVoteCount() <= 0) {
                throw invalid("vote count must be greater than 0");
            }
            sum += vote.getVoteCount();
            votes.add(Protocol.Vote.newBuilder().setVoteAddress(vote.getVoteAddress()).setVoteCount(vote.getVoteCount()).build());
        }
        if (sum > tronPower(owner)) {
            throw invalid("The total number of votes[" + sum + "] is greater than the tronPower[" + tronPower(owner) + "]");
        }
        if (commit) {
            setVotes(owner, votes);
        }
    }

    private void withdraw(BalanceContract.WithdrawBalanceContract c, boolean commit) throws Refusal {
        Protocol.Account.Builder owner = existing(c.getOwnerAddress());
        // The real node takes a withdrawal at most once in 24 hours. No such wait is checked here,
        // so a reward in rewards may be withdrawn as soon as it is there.
        long reward = rewards.getOrDefault(c.getOwnerAddress(), 0L);
        if (reward <= 0) {
            throw invalid("witnessAccount does not have any reward");
        }
        if (commit) {
            owner.setBalance(owner.getBalance() + reward);
            rewards.remove(c.getOwnerAddress());
        }
    }

    private static void checkPermission(Protocol.Permission permission, String which) throws Refusal {
        if (permission.getKeysCount() == 0 || permission.getKeysCount() > 5) {
            throw invalid(which + " permission needs 1 to 5 keys");
        }
        if (permission.getThreshold() <= 0) {
            throw invalid(which + " permission's threshold must be greater than 0");
        }
        Set<ByteString> seen = new HashSet<>();
        long sum = 0;
        for (Protocol.Key key : permission.getKeysList()) {
            if (!isAddress(key.getAddress()) || key.getWeight() <= 0 || !seen.add(key.getAddress())) {
                throw invalid(which + " permission has a bad or repeated key");
            }
            sum += key.getWeight();
        }
        if (sum < permission.getThreshold()) {
            throw invalid(which + " permission's keys weigh less than its threshold");
        }
    }

    private void updatePermissions(AccountContract.AccountPermissionUpdateContract c, boolean commit) throws Refusal {
        // The real node charges a fee for this contract and checks each active permission's
        // operations, which also limit the contracts that permission may sign. Here operations are
        // checked neither at update nor when signatures are checked.
        Protocol.Account.Builder owner = existing(c.getOwnerAddress());
        if (!c.hasOwner()) {
            throw invalid("owner permission is missed");
        }
        checkPermission(c.getOwner(), "owner");
        if (c.getActivesCount() == 0 || c.getActivesCount() > 8) {
            throw invalid("active permissions must be 1 to 8");
        }
        for (Protocol.Permission active : c.getActivesList()) {
            checkPermission(active, "active");
        }
        if (commit) {
            owner.setOwnerPermission(c.getOwner().toBuilder().setType(Protocol.Permission.PermissionType.Owner).setId(0));
            owner.clearActivePermission();
            for (int i = 0; i < c.getActivesCount(); i++) {
                owner.addActivePermission(c.getActives(i).toBuilder()
                        .setType(Protocol.Permission.PermissionType.Active).setId(2 + i));
            }
        }
    }

    // Contract calls.

    private Contract existingContract(ByteString address) throws Refusal {
        Contract contract = contracts.get(address);
        if (contract == null) {
            throw invalid("No contract or not a smart contract");
        }
        return contract;
    }

    /** Applies the calls the books hold (TRC20 transfer, approve, transferFrom; TRC721 transfers; exchange swaps). */
    private void trigger(TriggerSmartContract c, boolean commit) throws Refusal {
        Protocol.Account.Builder owner = existing(c.getOwnerAddress());
        Contract contract = existingContract(c.getContractAddress());
        if (c.getCallValue() < 0 || c.getCallValue() > owner.getBalance()) {
            throw invalid("balance is not sufficient for the call value");
        }
        String tokenId = String.valueOf(c.getTokenId());
        if (c.getCallTokenValue() > 0 && owner.getAssetV2OrDefault(tokenId, 0) < c.getCallTokenValue()) {
            throw invalid("assetBalance is not sufficient for the call token value");
        }
        byte[] data = c.getData().toByteArray();
        if (data.length < 4) {
            throw reverted("no method");
        }
        String selector = Abi.hex(Arrays.copyOf(data, 4));
        byte[] args = Arrays.copyOfRange(data, 4, data.length);
        ByteString caller = c.getOwnerAddress();
        try {
            if (contract.kind == Kind.TRC20 && selector.equals(Abi.selectorHex("transfer(address,uint256)"))) {
                move(contract, caller, Abi.address(args, 0), Abi.uint(args, 1), commit);
            } else if (contract.kind == Kind.TRC20 && selector.equals(Abi.selectorHex("approve(address,uint256)"))) {
                ByteString spender = Abi.address(args, 0);
                BigInteger value = Abi.uint(args, 1);
                if (commit) {
                    contract.allowances.computeIfAbsent(caller, k -> new HashMap<>()).put(spender, value);
                }
            } else if (contract.kind == Kind.TRC20 && selector.equals(Abi.selectorHex("transferFrom(address,address,uint256)"))) {
                ByteString from = Abi.address(args, 0);
                BigInteger value = Abi.uint(args, 2);
                BigInteger allowed = contract.allowance(from, caller);
                if (allowed.compareTo(value) < 0) {
                    throw reverted("allowance is not sufficient");
                }
                move(contract, from, Abi.address(args, 1), value, commit);
                if (commit) {
                    contract.allowances.get(from).put(caller, allowed.subtract(value));
                }
            } else if (contract.kind == Kind.TRC721 && (selector.equals(Abi.selectorHex("transferFrom(address,address,uint256)"))
                    || selector.equals(Abi.selectorHex("safeTransferFrom(address,address,uint256)")))) {
                ByteString from = Abi.address(args, 0);
                ByteString to = Abi.address(args, 1);
                BigInteger id = Abi.uint(args, 2);
                if (!from.equals(contract.nftOwners.get(id)) || !caller.equals(from)) {
                    throw reverted("not the owner of token " + id);
                }
                if (to.equals(ZERO_ADDRESS)) {
                    throw reverted("transfer to the zero address");
                }
                if (commit) {
                    contract.nftOwners.put(id, to);
                }
            } else if (contract.kind == Kind.EXCHANGE) {
                swap(contract, selector, args, caller, BigInteger.valueOf(c.getCallValue()), commit);
            } else {
                throw reverted("this node runs no contract code: method 0x" + selector + " of a "
                        + contract.kind + " contract cannot be applied");
            }
        } catch (IllegalArgumentException | ArithmeticException e) {
            throw reverted(String.valueOf(e.getMessage()));
        }
        if (commit && c.getCallValue() > 0) {
            owner.setBalance(owner.getBalance() - c.getCallValue());
            Protocol.Account.Builder target = account(contract.address);
            target.setBalance(target.getBalance() + c.getCallValue());
        }
        if (commit && c.getCallTokenValue() > 0) {
            owner.putAssetV2(tokenId, owner.getAssetV2OrDefault(tokenId, 0) - c.getCallTokenValue());
            Protocol.Account.Builder target = account(contract.address);
            target.putAssetV2(tokenId, target.getAssetV2OrDefault(tokenId, 0) + c.getCallTokenValue());
        }
    }

    /**
     * An exchange's swaps, as JustSwap's (Uniswap v1) run them, at inputPrice/outputPrice on the
     * reserves before the swap: TRX (the call value, an output swap's change given back) for its
     * token, its token for TRX, or its token through TRX for the token of the factory's other
     * exchange. Refused past the deadline (seconds) or beyond the minimum or maximum given. The
     * tokens sold are taken within the seller's allowance, checked when the swap is applied, so a
     * swap may be built before its approve is taken.
     */
    private void swap(Contract exchange, String selector, byte[] args, ByteString caller, BigInteger paid,
            boolean commit) throws Refusal {
        BigInteger trx = trxReserve(exchange);
        BigInteger tokens = tokenReserve(exchange);
        int method = Arrays.asList(Abi.selectorHex("trxToTokenSwapInput(uint256,uint256)"),
                Abi.selectorHex("trxToTokenSwapOutput(uint256,uint256)"),
                Abi.selectorHex("tokenToTrxSwapInput(uint256,uint256,uint256)"),
                Abi.selectorHex("tokenToTrxSwapOutput(uint256,uint256,uint256)"),
                Abi.selectorHex("tokenToTokenSwapInput(uint256,uint256,uint256,uint256,address)"),
                Abi.selectorHex("tokenToTokenSwapOutput(uint256,uint256,uint256,uint256,address)")).indexOf(selector);
        if (method < 0) {
            throw reverted("no method 0x" + selector + " in an exchange");
        }
        BigInteger deadline = Abi.uint(args, method < 2 ? 1 : method < 4 ? 2 : 3);
        if (deadline.compareTo(BigInteger.valueOf(System.currentTimeMillis() / 1000)) < 0) {
            throw reverted("deadline passed");
        }
        BigInteger first = Abi.uint(args, 0);
        BigInteger limit = Abi.uint(args, 1);
        if (method == 0) {
            BigInteger bought = inputPrice(paid, trx, tokens);
            within(first, bought);
            pay(exchange, caller, null, bought, commit);
        } else if (method == 1) {
            BigInteger cost = outputPrice(first, trx, tokens);
            within(cost, paid);
            pay(exchange, caller, null, first, commit);
            pay(exchange, caller, ZERO_ADDRESS, paid.subtract(cost), commit);
        } else if (method < 4) {
            BigInteger sold = method == 2 ? first : outputPrice(first, tokens, trx);
            BigInteger bought = method == 2 ? inputPrice(first, tokens, trx) : first;
            within(method == 2 ? limit : sold, method == 2 ? bought : limit);
            take(exchange, caller, sold, commit);
            pay(exchange, caller, ZERO_ADDRESS, bought, commit);
        } else {
            Contract other = null;
            for (Contract factory : contracts.values()) {
                if (factory.exchanges.containsValue(exchange.address)) {
                    other = contracts.get(factory.exchanges.get(Abi.address(args, 4)));
                }
            }
            if (other == null) {
                throw reverted("no exchange for the token bought");
            }
            BigInteger trxLimit = Abi.uint(args, 2);
            BigInteger between = method == 4 ? inputPrice(first, tokens, trx)
                    : outputPrice(first, trxReserve(other), tokenReserve(other));
            BigInteger sold = method == 4 ? first : outputPrice(between, tokens, trx);
            BigInteger bought = method == 4 ? inputPrice(between, trxReserve(other), tokenReserve(other)) : first;
            within(method == 4 ? trxLimit : between, method == 4 ? between : trxLimit);
            within(method == 4 ? limit : sold, method == 4 ? bought : limit);
            take(exchange, caller, sold, commit);
            pay(exchange, other.address, ZERO_ADDRESS, between, commit);
            pay(other, caller, null, bought, commit);
        }
    }

    /** A swap whose price is beyond the minimum or maximum given (low above high) is refused. */
    private static void within(BigInteger low, BigInteger high) throws Refusal {
        if (low.compareTo(high) > 0) {
            throw reverted("the price is beyond the limit given: " + low + " > " + high);
        }
    }

    /** The exchange pays TRX (token ZERO_ADDRESS) or, with token null, its own token. */
    private void pay(Contract exchange, ByteString to, ByteString token, BigInteger amount, boolean commit)
            throws Refusal {
        if (token == null) {
            move(contracts.get(exchange.token), exchange.address, to, amount, commit);
            return;
        }
        Protocol.Account.Builder from = account(exchange.address);
        if (from.getBalance() < amount.longValueExact()) {
            throw reverted("the exchange's TRX is not sufficient");
        }
        if (commit) {
            from.setBalance(from.getBalance() - amount.longValueExact());
            account(to).setBalance(account(to).getBalance() + amount.longValueExact());
        }
    }

    /** The exchange takes the seller's tokens by transferFrom, spending the allowance. */
    private void take(Contract exchange, ByteString seller, BigInteger amount, boolean commit) throws Refusal {
        Contract token = contracts.get(exchange.token);
        BigInteger allowed = token.allowance(seller, exchange.address);
        if (commit && allowed.compareTo(amount) < 0) {
            throw reverted("allowance is not sufficient");
        }
        move(token, seller, exchange.address, amount, commit);
        if (commit) {
            token.allowances.get(seller).put(exchange.address, allowed.subtract(amount));
        }
    }

    private static void move(Contract token, ByteString from, ByteString to, BigInteger value, boolean commit) throws Refusal {
        if (token.balanceOf(from).compareTo(value) < 0) {
            throw reverted("balance is not sufficient");
        }
        if (to.equals(ZERO_ADDRESS)) {
            throw reverted("transfer to the zero address");
        }
        if (commit) {
            token.balances.put(from, token.balanceOf(from).subtract(value));
            token.balances.put(to, token.balanceOf(to).add(value));
        }
    }

    /**
     * Answers a read-only call from the books: token names, symbols, decimals, supplies, balances
     * and allowances, NFT owners, the factory's exchanges, the balance reader's balances and an
     * exchange's prices. Anything else gets an empty answer.
     */
    synchronized GrpcAPI.TransactionExtention triggerConstant(TriggerSmartContract c) {
        // Here an unknown method, call data shorter than a selector, or arguments the stub cannot
        // read still answers success with no constant result. The real node would run the
        // contract's code instead.
        GrpcAPI.TransactionExtention.Builder answer = GrpcAPI.TransactionExtention.newBuilder();
        Contract contract = contracts.get(c.getContractAddress());
        if (contract == null) {
            return answer.setResult(answer(invalid("No contract or not a smart contract"))).build();
        }
        answer.setResult(GrpcAPI.Return.newBuilder().setResult(true).setCode(GrpcAPI.Return.response_code.SUCCESS));
        byte[] data = c.getData().toByteArray();
        if (data.length < 4) {
            return answer.build();
        }
        String selector = Abi.hex(Arrays.copyOf(data, 4));
        byte[] args = Arrays.copyOfRange(data, 4, data.length);
        byte[] result;
        try {
            result = constant(contract, selector, args);
        } catch (IllegalArgumentException | ArithmeticException e) {
            result = null;
        }
        if (result != null) {
            answer.addConstantResult(ByteString.copyFrom(result));
        }
        return answer.build();
    }

    private byte[] constant(Contract contract, String selector, byte[] args) {
        boolean token = contract.kind == Kind.TRC20 || contract.kind == Kind.TRC721;
        if (token && selector.equals(Abi.selectorHex("name()"))) {
            return Abi.stringResult(contract.name);
        }
        if (token && selector.equals(Abi.selectorHex("symbol()"))) {
            return Abi.stringResult(contract.symbol);
        }
        if (token && selector.equals(Abi.selectorHex("totalSupply()"))) {
            return Abi.uintWord(contract.kind == Kind.TRC20 ? contract.totalSupply : BigInteger.valueOf(contract.nftOwners.size()));
        }
        if (contract.kind == Kind.TRC20 && selector.equals(Abi.selectorHex("decimals()"))) {
            return Abi.uintWord(BigInteger.valueOf(contract.decimals));
        }
        if (contract.kind == Kind.TRC20 && selector.equals(Abi.selectorHex("balanceOf(address)"))) {
            return Abi.uintWord(contract.balanceOf(Abi.address(args, 0)));
        }
        if (contract.kind == Kind.TRC20 && selector.equals(Abi.selectorHex("allowance(address,address)"))) {
            return Abi.uintWord(contract.allowance(Abi.address(args, 0), Abi.address(args, 1)));
        }
        if (contract.kind == Kind.TRC721 && selector.equals(Abi.selectorHex("balanceOf(address)"))) {
            ByteString holder = Abi.address(args, 0);
            return Abi.uintWord(BigInteger.valueOf(contract.nftOwners.values().stream().filter(holder::equals).count()));
        }
        if (contract.kind == Kind.TRC721 && selector.equals(Abi.selectorHex("ownerOf(uint256)"))) {
            ByteString holder = contract.nftOwners.get(Abi.uint(args, 0));
            return holder == null ? null : Abi.addressWord(holder);
        }
        if (contract.kind == Kind.FACTORY && selector.equals(Abi.selectorHex("getExchange(address)"))) {
            return Abi.addressWord(contract.exchanges.getOrDefault(Abi.address(args, 0), ZERO_ADDRESS));
        }
        if (contract.kind == Kind.FACTORY && selector.equals(Abi.selectorHex("getToken(address)"))) {
            for (Map.Entry<ByteString, ByteString> e : contract.exchanges.entrySet()) {
                if (e.getValue().equals(Abi.address(args, 0))) {
                    return Abi.addressWord(e.getKey());
                }
            }
            return Abi.addressWord(ZERO_ADDRESS);
        }
        if (contract.kind == Kind.BALANCE_READER && selector.equals(Abi.selectorHex("getBalance(address,address[])"))) {
            ByteString holder = Abi.address(args, 0);
            List<BigInteger> balances = new ArrayList<>();
            for (ByteString tokenAddress : Abi.addressArray(args, 1)) {
                balances.add(balanceOf(holder, tokenAddress));
            }
            return Abi.uintArrayResult(balances);
        }
        if (contract.kind == Kind.EXCHANGE && selector.equals(Abi.selectorHex("tokenAddress()"))) {
            return Abi.addressWord(contract.token);
        }
        if (contract.kind == Kind.EXCHANGE && selector.equals(Abi.selectorHex("getTrxToTokenInputPrice(uint256)"))) {
            return Abi.uintWord(inputPrice(Abi.uint(args, 0), trxReserve(contract), tokenReserve(contract)));
        }
        if (contract.kind == Kind.EXCHANGE && selector.equals(Abi.selectorHex("getTokenToTrxInputPrice(uint256)"))) {
            return Abi.uintWord(inputPrice(Abi.uint(args, 0), tokenReserve(contract), trxReserve(contract)));
        }
        return null;
    }

    /** TRX (the zero address stands for it) or a TRC20 token held by holder. */
    private BigInteger balanceOf(ByteString holder, ByteString token) {
        if (token.equals(ZERO_ADDRESS)) {
            Protocol.Account.Builder account = accounts.get(holder);
            return BigInteger.valueOf(account == null ? 0 : account.getBalance());
        }
        Contract contract = contracts.get(token);
        return contract == null || contract.kind != Kind.TRC20 ? BigInteger.ZERO : contract.balanceOf(holder);
    }

    private BigInteger trxReserve(Contract exchange) {
        return balanceOf(exchange.address, ZERO_ADDRESS);
    }

    private BigInteger tokenReserve(Contract exchange) {
        return balanceOf(exchange.address, exchange.token);
    }

    /** What input buys from a constant-product pool, after its 0.3% fee. */
    private static BigInteger inputPrice(BigInteger input, BigInteger inputReserve, BigInteger outputReserve) {
        BigInteger withFee = input.multiply(BigInteger.valueOf(997));
        BigInteger denominator = inputReserve.multiply(BigInteger.valueOf(1000)).add(withFee);
        return denominator.signum() == 0 ? BigInteger.ZERO : withFee.multiply(outputReserve).divide(denominator);
    }

    /** What must be paid in to bring output out of a constant-product pool, after its 0.3% fee. */
    private static BigInteger outputPrice(BigInteger output, BigInteger inputReserve, BigInteger outputReserve) {
        if (output.compareTo(outputReserve) >= 0) {
            throw new IllegalArgumentException("the pool holds less than " + output);
        }
        return inputReserve.multiply(output).multiply(BigInteger.valueOf(1000))
                .divide(outputReserve.subtract(output).multiply(BigInteger.valueOf(997))).add(BigInteger.ONE);
    }

    /** The transaction taken with this id, or null. */
    synchronized Protocol.Transaction getTransaction(String txid) {
        return transactions.get(txid);
    }

    /** The stake owner froze for receiver's resource. */
    synchronized long delegatedBy(ByteString owner, ByteString receiver, Common.ResourceCode resource) {
        return delegated(owner, receiver, resource);
    }
}
