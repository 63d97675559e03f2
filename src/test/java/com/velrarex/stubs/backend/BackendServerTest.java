package com.velrarex.stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.wallet.bean.AccountBlanceOutput;
import com.velrarex.wallet.bean.dapp.DappHistoryBean;
import com.velrarex.wallet.bean.freeze.DelegatedResourceOutput;
import com.velrarex.wallet.net.HttpAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The HttpAPI contract against the stub backend, through IRequest as the app calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BackendServerTest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String ALICE = address((byte) 0x11);
    private static final String BOB = address((byte) 0x22);

    private final BackendServer server = new BackendServer();
    private HttpAPI api;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextUtil.init(app);
        BackendServer.pointApp(app, server.start(0));
        api = IRequest.getAPI(HttpAPI.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A Base58Check TRON address whose 20 bytes are all b. */
    private static String address(byte b) {
        try {
            byte[] payload = new byte[21];
            Arrays.fill(payload, b);
            payload[0] = 0x41;
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] check = sha.digest(sha.digest(payload));
            byte[] raw = Arrays.copyOf(payload, 25);
            System.arraycopy(check, 0, raw, 21, 4);
            String alphabet = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
            StringBuilder sb = new StringBuilder();
            BigInteger n = new BigInteger(1, raw);
            while (n.signum() > 0) {
                BigInteger[] qr = n.divideAndRemainder(BigInteger.valueOf(58));
                sb.append(alphabet.charAt(qr[1].intValue()));
                n = qr[0];
            }
            return sb.reverse().toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void balancesOfTheAddressesAskedFor() {
        server.setBalance(ALICE, 12_500_000L);
        server.setBalance(BOB, 3_000_000L);
        RequestBody body = RequestBody.create(JSON,
                "[{\"" + ALICE + "\":1,\"" + BOB + "\":2}]");

        AccountBlanceOutput out = api.getAccountInfosList(ALICE, 2, body).toBlocking().first();

        assertEquals(0, out.getCode());
        List<AccountBlanceOutput.DataBean.BalanceListBean> list = out.getData().getBalanceList();
        assertEquals(2, list.size());
        assertEquals(ALICE, list.get(0).getAddress());
        assertEquals(12.5, list.get(0).getBalance(), 1e-9);
        assertEquals(1, list.get(0).getAddressType());
        assertEquals(BOB, list.get(1).getAddress());
        assertEquals(3.0, list.get(1).getBalance(), 1e-9);
        assertEquals(15.5, out.getData().getTotalBalance(), 1e-9);
    }

    @Test
    public void delegatedResourcesPage() {
        for (int i = 0; i < 25; i++) {
            server.delegate(ALICE, BOB, DelegatedResourceOutput.RESOURCE_ENERGY, 1_000_000L * (i + 1), i);
        }
        server.delegate(ALICE, BOB, DelegatedResourceOutput.RESOURCE_BANDWIDTH, 7, 0);
        // The app asks with the hex form of the owner's address.
        String aliceHex = BackendServer.toHex(ALICE);

        DelegatedResourceOutput first = api.getDelegatedResource(aliceHex, 2, 2, 0, 20, false)
                .toBlocking().first();
        DelegatedResourceOutput second = api.getDelegatedResource(aliceHex, 2, 2, 20, 20, false)
                .toBlocking().first();
        DelegatedResourceOutput after = api.getDelegatedResource(aliceHex, 2, 2, 25, 20, false)
                .toBlocking().first();

        assertTrue(DelegatedResourceOutput.isValid(first));
        assertEquals(25, first.getTotal());
        assertEquals(20, first.getData().size());
        assertEquals(BOB, first.getData().get(0).getReceiverAddress());
        assertEquals(5, second.getData().size());
        assertEquals(25_000_000L, second.getData().get(4).getFrozenBalance());
        assertFalse(DelegatedResourceOutput.isValid(after));
    }

    @Test
    public void recordedDappsComeBackInTheHistory() {
        server.addDapp(1, 7, "Dice", "https://dice.example/", "https://dice.example/logo.png", "");
        api.addDappRecord(RequestBody.create(JSON, "{\"address\":\"" + ALICE + "\",\"id\":7}"))
                .toBlocking().first();
        api.addDappRecord(RequestBody.create(JSON, "{\"address\":\"" + ALICE
                + "\",\"name\":\"Swap\",\"homeUrl\":\"https://swap.example/\"}")).toBlocking().first();

        DappHistoryBean page1 = api.getDappHistoryList(ALICE, 1, 1).toBlocking().first();
        DappHistoryBean page2 = api.getDappHistoryList(ALICE, 2, 1).toBlocking().first();

        assertEquals("Swap", page1.getData().get(0).getName());
        assertEquals(1, page1.getData().size());
        assertEquals("Dice", page2.getData().get(0).getName());
        assertEquals(7, page2.getData().get(0).getId());
        assertTrue(api.getDappHistoryList(BOB, 1, 30).toBlocking().first().getData().isEmpty());
    }
}
