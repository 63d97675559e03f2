/*
 * Exercises sending TRX and NFTs through the confirm pages and the receive screen against a stub
 * node that holds real balances, owners and account permissions. setUp starts a plain host
 * activity for the screens' static start methods, points SpAPI at the node, and saves, selects and
 * funds a wallet with 100 TRX. Tests fill the send screen, step through the confirm pages
 * (summary, optional multi-sign, password) and check the node's state afterwards, so a passing
 * screen flow must also move value. Other tests cover a refused NFT transfer, the keystore and
 * watch-only routes, the address book and the recent-address list.
 */
package com.velrarex.wallet.business.tabassets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velrarex.stubs.node.StubNode;
import com.velrarex.wallet.R;
import com.velrarex.wallet.Screens;
import com.velrarex.wallet.bean.NameAddressBean;
import com.velrarex.wallet.bean.QrBean;
import com.velrarex.wallet.bean.asset.MetaData721;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils.ParamBuildUtils;
import com.velrarex.wallet.business.tabassets.confirm.sign.SignTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.nft.transfer.NftTransferActivity;
import com.velrarex.wallet.business.tabassets.receive.ReceiveActivity;
import com.velrarex.wallet.business.tabassets.transfer.transferinner.TransferActivity;
import com.velrarex.wallet.db.Controller.AddressController;
import com.velrarex.wallet.db.bean.AddressDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.velrarex.common.crypto.ECKey;
import org.velrarex.common.utils.ByteArray;
import org.velrarex.common.utils.TransactionUtils;
import org.velrarex.net.SpAPI;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.protos.contract.AccountContract;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;
import org.velrarex.walletserver.WalletPath;

/** Sending TRX and NFTs through the confirm pages, receiving, the address book, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class SendReceiveTest {
    private static final String WORDS = "legal winner thank year wave sausage worth useful legal winner thank yellow";
    private static final String PASSWORD = "Aa12345678";
    /**
     * Base units per TRX; amounts on the node are in these units.
     */
    private static final long TRX = 1_000_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /** The screen the tested screens are started from (the assets tab's part). */
    private Activity host;
    private StubNode node;
    private Wallet wallet;
    private String me;

    @Before
    public void setUp() throws Exception {
        // A bare Activity only serves as the context the start methods launch from.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        node = new StubNode();
        SpAPI.THIS.setIP(node.start());
        wallet = new Wallet(WORDS, WalletPath.createDefault());
        wallet.setWalletName("main");
        assertTrue(WalletUtils.saveWallet(wallet, PASSWORD));
        WalletUtils.setSelectedWallet("main");
        me = wallet.getAddress();
        // 100 TRX, which every balance assertion below is measured against.
        node.createAccount(me, 100 * TRX);
    }

    @After
    public void tearDown() {
        node.stop();
    }

    private static ECKey key(int i) {
        // A private key made of the single byte i, so each index gives a fixed, distinct account;
        // key(5) can therefore sign for the watch-only address(5).
        return ECKey.fromPrivate(new byte[]{(byte) i});
    }

    private static String address(int i) {
        // The base58check form of key(i)'s address, the text the screens accept.
        return StringTronUtil.encode58Check(key(i).getAddress());
    }

    /** Opens the send screen as its start method does, fills it and presses send. */
    private TransferActivity send(String to, String amount) throws Exception {
        TransferActivity.start(host, null);
        TransferActivity send = Screens.open(Screens.nextStarted());
        TextView balance = send.findViewById(R.id.tv_balance);
        // Waits for the balance to load before filling the fields, so the send check sees the
        // account.
        Screens.waitFor(() -> balance.getText().length() > 0);
        ((EditText) send.findViewById(R.id.et_address)).setText(to);
        ((EditText) send.findViewById(R.id.et_count)).setText(amount);
        Screens.click(send.findViewById(R.id.send));
        return send;
    }

    private static ConfirmTransactionNewActivity confirmScreen() throws Exception {
        ConfirmTransactionNewActivity confirm = Screens.open(Screens.nextStarted());
        // Returns only once the first page's next button can be found.
        Screens.waitFor(() -> confirm.findViewById(R.id.bt_next) != null);
        return confirm;
    }

    /** Goes on from the page in container (summary or multi-sign). */
    private static void next(ConfirmTransactionNewActivity confirm, int container) {
        // Looks up bt_next inside the given container because the summary and multi-sign pages
        // each have one.
        Screens.click(confirm.findViewById(container).findViewById(R.id.bt_next));
    }

    /** Enters the password on the last page and signs. */
    private static View sign(ConfirmTransactionNewActivity confirm, String password) {
        View page = confirm.findViewById(R.id.confirm);
        // The password page is ready only once its send button exists.
        Screens.waitFor(() -> page.findViewById(R.id.bt_send) != null);
        ((EditText) page.findViewById(R.id.et_new_password)).setText(password);
        Screens.click(page.findViewById(R.id.bt_send));
        return page;
    }

    private static String decode(ImageView image) throws Exception {
        // Reads the QR bitmap as ARGB pixels, builds a luminance source and hybrid binarizer from
        // them and returns the text ZXing decodes.
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first search returning the first view of the type, with any text when text is
        // null; a non-null text assumes the type is a TextView.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void trxSentWithTheRightPasswordMovesTheBalance() throws Exception {
        // address(1) has no account before the send, so its whole balance comes from this
        // transfer.
        String to = address(1);
        TransferActivity send = send(to, "12.5");
        ConfirmTransactionNewActivity confirm = confirmScreen();
        List<String> summary = Screens.texts(confirm.findViewById(R.id.container_top));
        // Each summary entry is a label and its value joined by a newline.
        assertTrue(summary.contains(app.getString(R.string.to_address) + "\n" + to));
        assertTrue(summary.contains(app.getString(R.string.amount) + "\n12.5 TRX"));
        next(confirm, R.id.container_top);
        sign(confirm, PASSWORD);
        Screens.waitFor(send::isFinishing);
        assertTrue(confirm.isFinishing());
        // 100 - 12.5 = 87.5 TRX; the stub takes no fee, so the two balances add back to 100.
        assertEquals(87_500_000L, node.getAccount(me).getBalance());
        assertEquals(12_500_000L, node.getAccount(to).getBalance());
        // The destination must become the newest recent-transfer address.
        assertEquals(to, SpAPI.THIS.getRecentTransferAddresses().dataBean.get(0).getAddress());
    }

    @Test
    public void aWrongPasswordIsRefusedAndNothingIsBroadcast() throws Exception {
        String to = address(1);
        send(to, "1");
        ConfirmTransactionNewActivity confirm = confirmScreen();
        next(confirm, R.id.container_top);
        View page = sign(confirm, "Wrong12345");
        // The password error must appear on the page while the screen stays open and neither
        // balance moves.
        Screens.waitFor(() -> Screens.texts(page).contains(app.getString(R.string.password_input_error)));
        assertFalse(confirm.isFinishing());
        assertEquals(100 * TRX, node.getAccount(me).getBalance());
        assertEquals(0L, node.getAccount(to).getBalance());
    }

    @Test
    public void anNftSentChangesItsOwner() throws Exception {
        // A TRC721 contract whose token 7 belongs to the wallet.
        String nft = node.deployTrc721(null, "Kitty", "KIT", Collections.singletonMap(7L, me));
        MetaData721 data = new MetaData721();
        data.setContractAddress(nft);
        data.setTokenId("7");
        NftTransferActivity.start(host, data, "Kitty", null);
        NftTransferActivity screen = Screens.open(Screens.nextStarted());
        assertEquals("ID 7", ((TextView) screen.findViewById(R.id.tv_nft_id)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_address)).setText(address(2));
        // Sets a note before sending; the confirm summary must show the token id 7.
        Screens.click(screen.findViewById(R.id.ll_add));
        ((EditText) screen.findViewById(R.id.et_note)).setText("for you");
        Screens.click(screen.findViewById(R.id.send));
        ConfirmTransactionNewActivity confirm = confirmScreen();
        assertTrue(Screens.texts(confirm.findViewById(R.id.container_top)).contains(
                app.getString(R.string.token_id) + "\n7"));
        next(confirm, R.id.container_top);
        sign(confirm, PASSWORD);
        Screens.waitFor(screen::isFinishing);
        // The node must then record address(2) as the owner of token 7.
        assertEquals(address(2), node.nftOwnerOf(nft, 7));
    }

    @Test
    public void anNftTransferTheNodeRefusesReachesNeitherTheConfirmScreenNorTheKeystore() throws Exception {
        // Token 8 belongs to address(3), not the wallet, so the node refuses to build the
        // transfer.
        String nft = node.deployTrc721(null, "Kitty", "KIT", Collections.singletonMap(8L, address(3)));
        MetaData721 data = new MetaData721();
        data.setContractAddress(nft);
        data.setTokenId("8");
        NftTransferActivity.start(host, data, "Kitty", null);
        NftTransferActivity screen = Screens.open(Screens.nextStarted());
        ((EditText) screen.findViewById(R.id.et_address)).setText(address(2));
        ((EditText) screen.findViewById(R.id.et_note)).setText("for you");
        Screens.click(screen.findViewById(R.id.send));
        Screens.waitFor(() -> app.getString(R.string.create_transaction_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must show a toast and start no confirm screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        // a transaction holding no contract, for an external keystore to sign, is refused before signing
        Protocol.Transaction memoOnly = TransactionUtils.addMemo(Protocol.Transaction.getDefaultInstance(), "for you");
        ConfirmTransactionNewActivity.startActivity(host,
                ParamBuildUtils.getCollectibleTransactionParamBuilder(true, memoOnly, "8", nft), true);
        ConfirmTransactionNewActivity confirm = Screens.open(Screens.nextStarted());
        // The confirm screen must finish at once with the parse-failure toast and show no dialog.
        assertTrue(confirm.isFinishing());
        assertEquals(app.getString(R.string.could_not_parse_transaction), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void receiveShowsTheAddressAndAQrCodeOfIt() throws Exception {
        ReceiveActivity.start(host);
        ReceiveActivity receive = Screens.open(Screens.nextStarted());
        assertEquals(me, ((TextView) receive.findViewById(R.id.address)).getText().toString());
        // The QR image must decode to the same address that is shown as text.
        assertEquals(me, decode(receive.findViewById(R.id.qr)));
        Screens.click(receive.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aReceiverIsSavedToTheAddressBookUnderAFreeNameOnly() throws Exception {
        AddressDao bob = new AddressDao();
        bob.name = "Bob";
        bob.address = address(3);
        bob.description = "";
        // Bob is stored for address(3), so the name Bob is taken before the dialog opens.
        assertTrue(AddressController.getInstance(app).insert(bob));
        TransferActivity.start(host, null);
        TransferActivity screen = Screens.open(Screens.nextStarted());
        ((EditText) screen.findViewById(R.id.et_address)).setText(address(1));
        View add = screen.findViewById(R.id.li_add_address);
        assertEquals(View.VISIBLE, add.getVisibility());
        Screens.click(screen.findViewById(R.id.tv_add_address));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText name = find(dialog, EditText.class, null);
        name.setText("Bob");
        Screens.click(find(dialog, TextView.class, app.getString(R.string.save)));
        // Saving address(1) under Bob must show name_exists and store nothing for address(1).
        Screens.waitFor(() -> Screens.texts(dialog).contains(app.getString(R.string.name_exists)));
        assertNull(AddressController.getInstance(app).getNameByAddress(address(1)));
        name.setText("Alice");
        Screens.click(find(dialog, TextView.class, app.getString(R.string.save)));
        // Once saved under Alice, the add-address row must hide.
        Screens.waitFor(() -> add.getVisibility() == View.GONE);
        assertEquals("Alice", AddressController.getInstance(app).getNameByAddress(address(1)));
        Screens.click(Screens.withText(screen.getWindow().getDecorView(), "<"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSamsungKeystoreWalletGetsTheKeystoreUnavailableDialog() throws Exception {
        // A wallet with only an address and this create type, saved with no password.
        Wallet samsung = new Wallet();
        samsung.setWalletName("samsung");
        samsung.setAddress(address(4));
        samsung.setCreateType(Wallet.CREATE_TYPE_SAMSUNG);
        assertTrue(WalletUtils.saveWallet(samsung, null));
        WalletUtils.setSelectedWallet("samsung");
        node.createAccount(address(4), 10 * TRX);
        send(me, "1");
        Intent next = Screens.nextStarted();
        // The send must start the next screen with the "samsung" extra set to true; that screen
        // shows the unavailable-sign dialog and the 10 TRX stays.
        assertTrue(next.getBooleanExtra("samsung", false));
        Screens.open(next);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(dialog).contains(app.getString(R.string.uikit_samsung_keystore_unavailable_sign)));
        assertEquals(10 * TRX, node.getAccount(address(4)).getBalance());
    }

    @Test
    public void aWalletWithoutTheOwnerPermissionAloneGoesThroughTheMultiSignPageAndTheNodeRefusesItsSignature()
            throws Exception {
        // Owner threshold 2 with two keys of weight 1 each, the wallet's and key(9)'s, so the
        // wallet's signature alone reaches only 1 of 2. The same permission is also set as the
        // active one.
        Protocol.Permission.Builder owner = Protocol.Permission.newBuilder().setThreshold(2)
                .addKeys(Protocol.Key.newBuilder().setAddress(ByteString.copyFrom(key(9).getAddress())).setWeight(1))
                .addKeys(Protocol.Key.newBuilder().setAddress(ByteString.copyFrom(wallet.getECKey().getAddress())).setWeight(1));
        Protocol.Transaction update = TronAPI.createAccountPermissionUpdateTransaction(
                AccountContract.AccountPermissionUpdateContract.newBuilder()
                        .setOwnerAddress(ByteString.copyFrom(wallet.getECKey().getAddress()))
                        .setOwner(owner).addActives(owner).build()).getTransaction();
        // Signed by the wallet alone while it is still the sole owner, so the node accepts the
        // update.
        assertTrue(TronAPI.broadcastTransaction2(TransactionUtils.sign(update, wallet.getECKey())).getResult());

        send(address(1), "5");
        ConfirmTransactionNewActivity confirm = confirmScreen();
        next(confirm, R.id.container_top);
        View multisign = confirm.findViewById(R.id.container_bottom);
        Screens.waitFor(() -> multisign.findViewById(R.id.bt_next) != null);
        // The multi-sign page appears between the summary and the password page, carrying the
        // multisign tips.
        assertTrue(Screens.texts(multisign).contains(app.getString(R.string.tips) + "\n" + app.getString(R.string.multisign_tips)));
        next(confirm, R.id.container_bottom);
        View page = sign(confirm, PASSWORD);
        // Any text mentioning the signature shows the node's refusal; the 100 TRX is untouched.
        Screens.waitFor(() -> Screens.texts(page).stream().anyMatch(t -> t.contains("signature")));
        assertEquals(100 * TRX, node.getAccount(me).getBalance());
    }

    @Test
    public void aWatchOnlyWalletSignsOnItsColdWalletAndWhatComesBackIsBroadcast() throws Exception {
        // A watch-only wallet for address(5), saved with no password, so sending skips password
        // entry and starts the cold-sign screen.
        Wallet watch = new Wallet();
        watch.setWalletName("watch");
        watch.setAddress(address(5));
        watch.setWatchOnly(true);
        watch.setCreateType(Wallet.CREATE_TYPE_WATCH);
        assertTrue(WalletUtils.saveWallet(watch, null));
        WalletUtils.setSelectedWallet("watch");
        node.createAccount(address(5), 10 * TRX);
        send(me, "2");
        ConfirmTransactionNewActivity confirm = confirmScreen();
        next(confirm, R.id.container_top);
        View page = confirm.findViewById(R.id.confirm);
        Screens.waitFor(() -> page.findViewById(R.id.bt_send) != null);
        Screens.click(page.findViewById(R.id.bt_send));
        Intent request = Screens.nextStarted();
        SignTransactionNewActivity cold = Screens.open(request);

        // The QR holds a JSON QrBean whose hex list has the unsigned transactions; the test acts
        // as the cold wallet and signs each one with key(5).
        QrBean unsigned = new Gson().fromJson(decode(cold.findViewById(R.id.iv_qr)), QrBean.class);
        QrBean signed = new QrBean();
        signed.setHexList(new ArrayList<>());
        for (String hex : unsigned.getHexList()) {
            Protocol.Transaction transaction = Protocol.Transaction.parseFrom(ByteArray.fromHexString(hex));
            signed.getHexList().add(ByteArray.toHexString(TransactionUtils.sign(transaction, key(5)).toByteArray()));
        }
        ((EditText) cold.findViewById(R.id.et_signed)).setText(new Gson().toJson(signed));
        Screens.click(cold.findViewById(R.id.bt_done));
        assertTrue(cold.isFinishing());
        // Robolectric does not pass results between activities on its own, so the cold screen's
        // result is handed to the confirm screen by hand.
        shadowOf(confirm).receiveResult(request, shadowOf(cold).getResultCode(), shadowOf(cold).getResultIntent());
        Screens.waitFor(confirm::isFinishing);
        // 10 - 2 = 8 TRX left on address(5) proves the signed transaction was broadcast.
        assertEquals(8 * TRX, node.getAccount(address(5)).getBalance());
    }

    @Test
    public void recentAddressesKeepTheLastThreeNewestFirst() throws Exception {
        String nft = node.deployTrc721(null, "Kitty", "KIT", Collections.singletonMap(7L, me));
        MetaData721 data = new MetaData721();
        data.setContractAddress(nft);
        data.setTokenId("7");
        NftTransferActivity.start(host, data, "Kitty", null);
        NftTransferActivity screen = Screens.open(Screens.nextStarted());
        // Each send press starts a confirm screen; nextStarted only consumes that intent so the
        // next pass starts clean.
        for (int i : new int[]{1, 2, 3, 4, 2}) {
            ((EditText) screen.findViewById(R.id.et_address)).setText(address(i));
            Screens.click(screen.findViewById(R.id.send));
            Screens.nextStarted();
        }
        List<String> recent = new ArrayList<>();
        for (NameAddressBean item : SpAPI.THIS.getRecentTransferAddresses().dataBean) {
            recent.add(item.getAddress());
        }
        // Sends to 1, 2, 3, 4, then 2 again: the repeat moves address(2) to the front without a
        // duplicate, and only three are kept, giving 2, 4, 3.
        assertEquals(java.util.Arrays.asList(address(2), address(4), address(3)), recent);
    }
}
