/*
 * Calls the app's node API (TronAPI) and its contract decoding helper (TransactionDataUtils)
 * against a stub node started for each test. setUp points SpAPI at the stub and saves and selects
 * a wallet. key() loads that wallet back with PASSWORD, so every signature comes from the stored
 * wallet. Each test builds or queries through TronAPI, signs, broadcasts, then reads balances,
 * votes or stored transactions straight from the stub. Refusals show up as a null build result or
 * a failed Return code.
 */
package org.velrarex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrarex.stubs.node.StubNode;
import com.velrarex.tron_base.frame.utils.AppContextUtil;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velrarex.api.GrpcAPI;
import org.velrarex.common.crypto.ECKey;
import org.velrarex.common.utils.ByteArray;
import org.velrarex.common.utils.TransactionDataUtils;
import org.velrarex.common.utils.TransactionUtils;
import org.velrarex.net.input.TriggerContractRequest;
import org.velrarex.protos.Protocol;
import org.velrarex.protos.contract.Common;
import org.velrarex.protos.contract.SmartContractOuterClass;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.TriggerData;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

/** The app's node calls (TronAPI, TransactionDataUtils) against the stub node on loopback. */
@RunWith(RobolectricTestRunner.class)
public class TronAPITest {

    private static final String PASSWORD = "Aa12345678";
    /**
     * An account that no test creates unless it needs funds; it reads as balance 0 until it
     * receives some.
     */
    private static final String OTHER = "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7";
    private static final long TRX = 1_000_000L;

    private StubNode node;
    private Wallet wallet;

    @Before
    public void setUp() throws Exception {
        // AppContextUtil gets the application before any of the app's utilities run.
        AppContextUtil.init(RuntimeEnvironment.getApplication());
        node = new StubNode();
        // start() returns the stub's address, which is set on SpAPI so TronAPI's calls reach the
        // stub.
        SpAPI.THIS.setIP(node.start());
        wallet = new Wallet("legal winner thank year wave sausage worth useful legal winner thank yellow",
                WalletPath.createDefault());
        wallet.setWalletName("main");
        // The wallet is saved under PASSWORD so key() can load it back.
        assertTrue(WalletUtils.saveWallet(wallet, PASSWORD));
        WalletUtils.setSelectedWallet("main");
    }

    @After
    public void tearDown() {
        node.stop();
    }

    private static byte[] bytes(String address) {
        // Turns Base58Check text into the raw address bytes that the API calls take.
        return StringTronUtil.decodeFromBase58Check(address);
    }

    private ECKey key() throws CipherException {
        // Reloads the saved wallet with PASSWORD. A wrong password throws CipherException.
        return WalletUtils.getWallet("main", PASSWORD).getECKey();
    }

    @Test
    public void queriesAnAccountsBalance() throws Exception {
        node.createAccount(wallet.getAddress(), 12_345_678L);
        assertEquals(12_345_678L, TronAPI.queryAccount(bytes(wallet.getAddress()), false).getBalance());
        // An account the node never created reads as balance 0 rather than failing.
        assertEquals(0L, TronAPI.queryAccount(bytes(OTHER), false).getBalance());
    }

    @Test
    public void trc20ConstantCallsDecodeThroughTransactionDataUtils() throws Exception {
        // 10^21 + 5 is 1000 tokens plus 5 smallest units at 18 decimals. It is above
        // Long.MAX_VALUE, so the balance string must keep every digit.
        BigInteger held = new BigInteger("1000000000000000000005");
        String token = node.deployTrc20(null, "Velra Token", "VLT", 18,
                Collections.singletonMap(wallet.getAddress(), held));

        assertEquals(18L, TransactionDataUtils.getInstance().getDecimals(token, OTHER));
        assertEquals(held.toString(), TransactionDataUtils.getInstance().balanceOf(token, wallet.getAddress()));
        // After these calls, the first entry of SpAPI's decimals list holds 18.
        assertEquals(18L, SpAPI.THIS.get20Decimals().get(0).getDecimals());
        // symbol() goes out as a constant call. Its hex reply is decoded with the signature
        // symbol(string), and the first value is read under the key 0.
        assertEquals("VLT", TransactionDataUtils.getInstance().getParameter(TransactionDataUtils.getInstance()
                .parserConstantDataByFun(ByteArray.fromHexString(
                        TronAPI.triggerCallConstant(request("symbol()", "", token))), "symbol(string)")).getString("0"));
        assertTrue(TransactionDataUtils.getInstance().getABI(bytes(token)).getEntrysList().stream()
                .anyMatch(e -> e.getName().equals("decimals")));
    }

    @Test
    public void readsAnExchangesReserves() throws Exception {
        String token = node.deployTrc20(null, "Velra Token", "VLT", 6, new HashMap<>());
        String factory = node.deployExchangeFactory(null);
        String reader = node.deployBalanceReader(null);
        // A TRX reserve of 2000 TRX and a token reserve of 500_000_000 units. getReserveValues
        // returns them in that order, as decimal strings.
        String exchange = node.deployExchange(factory, null, token, 2_000 * TRX, BigInteger.valueOf(500_000_000L));
        node.createAccount(wallet.getAddress(), 10 * TRX);

        // Asks the factory for the exchange of the token address.
        TriggerContractRequest getExchange = request("getExchange(address)", token, factory);
        assertEquals(exchange, TransactionDataUtils.getInstance().getParameter(TransactionDataUtils.getInstance()
                .parserConstantDataByFun(ByteArray.fromHexString(
                        TronAPI.triggerCallConstant(getExchange)), "getExchange(address)")).getString("0"));
        assertEquals(Arrays.asList("2000000000", "500000000"),
                TransactionDataUtils.getInstance().getReserveValues(token, exchange, reader));
        // A call the ledger cannot answer gets an empty reply.
        assertEquals("", TronAPI.triggerCallConstant(request("owner()", "", exchange)));
    }

    /**
     * Args are comma-separated text, as in OTHER followed by ,1250000.
     */
    private static TriggerContractRequest request(String method, String args, String contract) {
        TriggerContractRequest request = new TriggerContractRequest();
        request.setMethodStr(method);
        request.setArgsStr(args);
        request.setContractAddrStr(contract);
        request.setHex(false);
        return request;
    }

    @Test
    public void transferSignedWithTheWalletsKeyIsApplied() throws Exception {
        node.createAccount(wallet.getAddress(), 100 * TRX);
        GrpcAPI.TransactionExtention built = TronAPI.createTransferTransaction(bytes(wallet.getAddress()), bytes(OTHER), 1_500_000L);
        // A non-null result means the node built the transfer.
        assertNotNull(built);
        Protocol.Transaction signed = TransactionUtils.sign(built.getTransaction(), key());

        GrpcAPI.Return answer = TronAPI.broadcastTransaction2(signed);
        assertTrue(answer.getMessage().toStringUtf8(), answer.getResult());
        assertEquals(1_500_000L, node.getAccount(OTHER).getBalance());
        assertEquals(100 * TRX - 1_500_000L, node.getAccount(wallet.getAddress()).getBalance());
        // The node keeps the broadcast transaction under its hash.
        assertNotNull(node.getTransaction(TransactionUtils.getTransactionHash(signed)));
        // Broadcasting the same signed transaction again is refused as a duplicate.
        assertEquals(GrpcAPI.Return.response_code.DUP_TRANSACTION_ERROR, TronAPI.broadcastTransaction2(signed).getCode());
        // More than the balance: the node refuses to build it.
        assertNull(TronAPI.createTransferTransaction(bytes(wallet.getAddress()), bytes(OTHER), 1000 * TRX));
    }

    @Test
    public void transactionSignedWithAnotherKeyIsRefused() throws Exception {
        node.createAccount(wallet.getAddress(), 100 * TRX);
        GrpcAPI.TransactionExtention built = TronAPI.createTransferTransaction(bytes(wallet.getAddress()), bytes(OTHER), TRX);
        byte[] otherKey = new byte[32];
        // A fixed key of 32 bytes of 7, different from the wallet's key.
        Arrays.fill(otherKey, (byte) 7);
        Protocol.Transaction signed = TransactionUtils.sign(built.getTransaction(), ECKey.fromPrivate(otherKey));

        GrpcAPI.Return answer = TronAPI.broadcastTransaction2(signed);
        assertFalse(answer.getResult());
        assertEquals(GrpcAPI.Return.response_code.SIGERROR, answer.getCode());
        // The refused transaction moves neither balance.
        assertEquals(100 * TRX, node.getAccount(wallet.getAddress()).getBalance());
        assertEquals(0L, node.getAccount(OTHER).getBalance());
    }

    @Test
    public void trc20TransferThroughTriggerContract() throws Exception {
        node.createAccount(wallet.getAddress(), 10 * TRX);
        String token = node.deployTrc20(null, "Velra Token", "VLT", 6,
                Collections.singletonMap(wallet.getAddress(), BigInteger.valueOf(5_000_000L)));
        TriggerContractRequest transfer = request("transfer(address,uint256)", OTHER + ",1250000", token);
        transfer.setOwner(bytes(wallet.getAddress()));
        GrpcAPI.TransactionExtention built = TronAPI.triggerContract2(transfer);
        // Records the method name for the built transaction. getRequestABIMethod still finds it on
        // the signed copy, after addMemo has changed the raw data.
        TronAPI.addRequestABIMethod("transfer(address,uint256)", built);
        assertTrue(built.getResult().getResult());
        assertEquals(TronAPI.getFeeLimit(), built.getTransaction().getRawData().getFeeLimit());
        Protocol.Transaction signed = TransactionUtils.sign(TransactionUtils.addMemo(built.getTransaction(), "rent"), key());
        assertEquals("transfer(address,uint256)", TronAPI.getRequestABIMethod(signed));
        // The contract call is unpacked and decoded against the token's ABI. This yields the
        // method with its parameter names, and each value can then be read by name.
        TriggerData call = TransactionDataUtils.getInstance().parserData(TransactionUtils.unpackContract(
                signed.getRawData().getContract(0), SmartContractOuterClass.TriggerSmartContract.class),
                TransactionDataUtils.getInstance().getABI(bytes(token)));
        assertEquals("transfer(address to,uint256 value)", call.getMethod());
        assertEquals(OTHER, TransactionDataUtils.getInstance().getParameter(call).getString("to"));
        assertEquals("1250000", TransactionDataUtils.getInstance().getParameter(call).getString("value"));

        assertTrue(TronAPI.broadcastTransaction2(signed).getResult());
        assertEquals(BigInteger.valueOf(1_250_000L), node.trc20BalanceOf(token, OTHER));
        // 5_000_000 - 1_250_000 = 3_750_000 units stay with the wallet.
        assertEquals(BigInteger.valueOf(3_750_000L), node.trc20BalanceOf(token, wallet.getAddress()));
    }

    @Test
    public void freezesVotesAndUnfreezes() throws Exception {
        // OTHER serves as the witness.
        String witness = OTHER;
        node.addWitness(witness);
        node.createAccount(wallet.getAddress(), 100 * TRX);
        byte[] owner = bytes(wallet.getAddress());

        assertTrue(TronAPI.broadcastTransaction2(TransactionUtils.sign(TronAPI.createFreezeBalanceTransaction(
                owner, 10 * TRX, 3, Common.ResourceCode.ENERGY, null).getTransaction(), key())).getResult());
        // 10 TRX frozen for energy give an energy limit of 10.
        assertEquals(10L, TronAPI.getAccountResource(owner).getEnergyLimit());
        // 11 votes exceed the 10 that 10 frozen TRX allow, so nothing is built.
        assertNull(TronAPI.createVoteWitnessTransaction(owner, Collections.singletonMap(witness, 11L)));
        Map<String, Long> votes = Collections.singletonMap(witness, 10L);
        assertTrue(TronAPI.broadcastTransaction2(TransactionUtils.sign(
                TronAPI.createVoteWitnessTransaction(owner, votes).getTransaction(), key())).getResult());
        assertEquals(10L, node.getWitnessVotes(witness));
        // Frozen for 3 days: not yet unfreezable.
        assertNull(TronAPI.createUnfreezeBalanceTransaction(owner, Common.ResourceCode.ENERGY));

        // Sets a due energy freeze so that the unfreeze can be built.
        node.freeze(wallet.getAddress(), null, 10 * TRX, Common.ResourceCode.ENERGY, System.currentTimeMillis() - 1);
        assertTrue(TronAPI.broadcastTransaction2(TransactionUtils.sign(TronAPI.createUnfreezeBalanceTransaction(
                owner, Common.ResourceCode.ENERGY).getTransaction(), key())).getResult());
        assertEquals(100 * TRX, node.getAccount(wallet.getAddress()).getBalance());
        // Unfreezing also takes the votes back from the witness.
        assertEquals(0L, node.getWitnessVotes(witness));
    }
}
