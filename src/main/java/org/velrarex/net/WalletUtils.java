/*
 * Keeps wallets in one private SharedPreferences file. The file holds a JSON list of names under
 * "names", plus one JSON record per wallet under "w_" followed by its name. saveWallet writes a
 * record and the name list in a single commit; getWallet rebuilds a Wallet from a record and,
 * given a password, runs decrypt on its "crypto" object to restore the key and mnemonic. encrypt
 * and decrypt share aesCtr and mac, which split one 32-byte scrypt key into an AES half and a MAC
 * half. The selection lives in SpAPI, and accounts are cached as Base64 protobuf in a second
 * preferences file.
 */
package org.velrarex.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velrarex.tron_base.frame.utils.AppContextUtil;
import com.velrarex.tron_base.frame.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.generators.SCrypt;
import org.velrarex.common.crypto.ECKey;
import org.velrarex.common.crypto.Hash;
import org.velrarex.common.utils.ByteArray;
import org.velrarex.common.utils.TransactionUtils;
import org.velrarex.protos.Protocol;
import org.velrarex.walletserver.PermissionException;
import org.velrarex.walletserver.ShieldWallet;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.Wallet;

/**
 * The wallet store, in SharedPreferences: each wallet's public part (name, address, kind, path)
 * in the clear, and its private key and mnemonic encrypted by its password as a keystore does:
 * an scrypt key, AES-128-CTR, and a Keccak-256 MAC that tells a wrong password. Also the
 * selected wallets, a cache of accounts read from the node, and owner-permission checks.
 */
public class WalletUtils {

    private static final String STORE = "wallet_store";
    private static final String ACCOUNTS = "account_cache";
    private static final String KEY_NAMES = "names";
    private static final String WALLET_PREFIX = "w_";
    /**
     * The scrypt cost is N = 4096, r = 8, p = 6. These values are written into each crypto object,
     * so a record still opens with the values it was made with even if these constants change.
     */
    private static final int SCRYPT_N = 1 << 12;
    private static final int SCRYPT_R = 8;
    private static final int SCRYPT_P = 6;
    /**
     * One shared generator supplies every salt and IV.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private WalletUtils() {
    }

    /**
     * The file is fetched through the app context on every call; MODE_PRIVATE limits it to this
     * app.
     */
    private static SharedPreferences store() {
        return AppContextUtil.getContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /**
     * Saves (or replaces) a wallet under its name; a wallet with a key gets its key and mnemonic
     * encrypted by password. Sets the wallet's create time if it has none. False when it has no
     * name, or a key but no password.
     */
    public static synchronized boolean saveWallet(Wallet wallet, String password) {
        // The method is synchronized because it reads the name list and writes it back; two saves
        // running at once could otherwise each drop the other's name.
        if (wallet == null || StringTronUtil.isEmpty(wallet.getWalletName())) {
            return false;
        }
        JSONObject record = new JSONObject();
        record.put("name", wallet.getWalletName());
        record.put("address", wallet.getAddress());
        record.put("createType", wallet.getCreateType());
        record.put("watchOnly", wallet.isWatchOnly());
        record.put("shielded", wallet.isShieldedWallet());
        record.put("mnemonicPath", wallet.getMnemonicPathString());
        // Only a wallet with a key needs a password. A watch-only wallet is saved without a crypto
        // object, and any password given is ignored.
        if (wallet.getECKey() != null) {
            if (StringTronUtil.isEmpty(password)) {
                return false;
            }
            JSONObject secret = new JSONObject();
            secret.put("privateKey", ByteArray.toHexString(wallet.getPrivateKey()));
            secret.put("mnemonic", wallet.getMnemonic());
            // The key, as hex, and the mnemonic go into one JSON secret, and only its encrypted
            // form is stored in the record.
            record.put("crypto", encrypt(secret.toJSONString().getBytes(StandardCharsets.UTF_8), password));
        }
        // This also writes the time into the caller's Wallet object, so the object and the record
        // agree.
        if (wallet.getCreateTime() == 0) {
            wallet.setCreateTime(System.currentTimeMillis());
        }
        record.put("createTime", wallet.getCreateTime());
        // Adding an existing name to the LinkedHashSet keeps its first position, so a replaced
        // wallet does not move in the order.
        Set<String> names = getWalletNames();
        names.add(wallet.getWalletName());
        // commit writes synchronously and returns whether it succeeded. The record and the names
        // go in one edit, so either both are written or neither is.
        return store().edit()
                .putString(WALLET_PREFIX + wallet.getWalletName(), record.toJSONString())
                .putString(KEY_NAMES, JSON.toJSONString(names))
                .commit();
    }

    /** Names of all wallets, in the order they were first saved. */
    public static Set<String> getWalletNames() {
        // A new set is built on each call, so changing it does not change the store until
        // saveWallet writes a list back.
        Set<String> names = new LinkedHashSet<>();
        String json = store().getString(KEY_NAMES, null);
        if (json != null) {
            names.addAll(JSONArray.parseArray(json, String.class));
        }
        return names;
    }

    /** Names of the wallets that are not shielded. */
    public static List<String> getPublicWalletNames() {
        return namesOf(false);
    }

    /** Names of the shielded wallets. */
    public static List<String> getShieldWalletNames() {
        return namesOf(true);
    }

    private static List<String> namesOf(boolean shielded) {
        List<String> names = new ArrayList<>();
        for (String name : getWalletNames()) {
            // Each name costs one read and one JSON parse of its record; a name whose record is
            // missing is left out of both lists.
            JSONObject record = record(name);
            if (record != null && record.getBooleanValue("shielded") == shielded) {
                names.add(name);
            }
        }
        return names;
    }

    public static boolean existWallet(String walletName) {
        return !StringTronUtil.isEmpty(walletName) && getWalletNames().contains(walletName);
    }

    private static JSONObject record(String walletName) {
        if (StringTronUtil.isEmpty(walletName)) {
            return null;
        }
        String json = store().getString(WALLET_PREFIX + walletName, null);
        return json == null ? null : JSON.parseObject(json);
    }

    /** The wallet's public part (no key), or null when there is no such wallet. */
    public static Wallet getWallet(String walletName) {
        JSONObject record = record(walletName);
        if (record == null) {
            return null;
        }
        // The stored "shielded" flag decides the class, so a shielded wallet comes back as a
        // ShieldWallet.
        Wallet wallet = record.getBooleanValue("shielded") ? new ShieldWallet() : new Wallet();
        return fill(wallet, record);
    }

    /**
     * The wallet opened with its password: with its key and mnemonic. Null when there is no such
     * wallet; a wallet without a key comes back as getWallet(String) gives it.
     *
     * @throws CipherException on a wrong password or damaged data
     */
    public static Wallet getWallet(String walletName, String password) throws CipherException {
        JSONObject record = record(walletName);
        if (record == null) {
            return null;
        }
        // Only wallets saved with a key have "crypto"; for the others the password is never
        // checked.
        JSONObject crypto = record.getJSONObject("crypto");
        if (crypto == null) {
            return getWallet(walletName);
        }
        if (password == null) {
            throw new CipherException("no password");
        }
        // decrypt checks the MAC before decrypting, so a wrong password throws before any key is
        // parsed.
        JSONObject secret = JSON.parseObject(new String(decrypt(crypto, password), StandardCharsets.UTF_8));
        ECKey key = ECKey.fromPrivate(ByteArray.fromHexString(secret.getString("privateKey")));
        // The key-bearing constructor is used here, and fill then copies the public fields. The
        // mnemonic comes from the decrypted secret, not from the record.
        Wallet wallet = record.getBooleanValue("shielded") ? new ShieldWallet(key) : new Wallet(key);
        fill(wallet, record);
        wallet.setMnemonic(secret.getString("mnemonic"));
        return wallet;
    }

    private static Wallet fill(Wallet wallet, JSONObject record) {
        wallet.setWalletName(record.getString("name"));
        wallet.setAddress(record.getString("address"));
        wallet.setCreateType(record.getIntValue("createType"));
        wallet.setWatchOnly(record.getBooleanValue("watchOnly"));
        wallet.setCreateTime(record.getLongValue("createTime"));
        wallet.setMnemonicPath(record.getString("mnemonicPath"));
        return wallet;
    }

    /** The first wallet (public part) with this address, or null. */
    public static Wallet getWalletForAddress(String address) {
        if (StringTronUtil.isEmpty(address)) {
            return null;
        }
        // Names are scanned in save order, reading each record, so the first-saved wallet with a
        // matching address wins.
        for (String name : getWalletNames()) {
            Wallet wallet = getWallet(name);
            if (wallet != null && address.equals(wallet.getAddress())) {
                return wallet;
            }
        }
        return null;
    }

    /** The selected wallet; when none is selected (or it is gone), the first public wallet, else the first wallet, else null. */
    public static Wallet getSelectedWallet() {
        // A stored selection whose record no longer exists gives null here and falls through to
        // the fallbacks below.
        Wallet wallet = getWallet(SpAPI.THIS.getSelectedWallet());
        if (wallet != null) {
            return wallet;
        }
        List<String> names = getPublicWalletNames();
        if (names.isEmpty()) {
            // When every wallet is shielded, the first shielded wallet is chosen.
            names = new ArrayList<>(getWalletNames());
        }
        return names.isEmpty() ? null : getWallet(names.get(0));
    }

    /** The selected wallet if it is not shielded, else the first public wallet, else null. */
    public static Wallet getSelectedPublicWallet() {
        Wallet wallet = getSelectedWallet();
        if (wallet != null && !wallet.isShieldedWallet()) {
            return wallet;
        }
        // A shielded selection is never returned here; the result moves to the first public
        // wallet, or null when there is none.
        List<String> names = getPublicWalletNames();
        return names.isEmpty() ? null : getWallet(names.get(0));
    }

    public static void setSelectedWallet(String walletName) {
        SpAPI.THIS.setSelectedWallet(walletName);
    }

    public static void setSelectedShieldWallet(String walletName) {
        SpAPI.THIS.setSelectedShieldWallet(walletName);
    }

    /**
     * Whether address can sign alone under the owner permission: true for an account that never
     * set one (its own key owns it) or when the address's key weight reaches the threshold.
     *
     * @throws PermissionException when the permission has keys and none is the address's
     */
    public static boolean checkHaveOwnerPers(String address, Protocol.Permission permission)
            throws PermissionException {
        // A permission with no keys is treated as the default, where the account's own key signs.
        if (permission == null || permission.getKeysCount() == 0) {
            return true;
        }
        byte[] bytes = StringTronUtil.decodeFromBase58Check(address);
        ByteString owner = bytes == null ? ByteString.EMPTY : ByteString.copyFrom(bytes);
        for (Protocol.Key key : permission.getKeysList()) {
            if (key.getAddress().equals(owner)) {
                // The first matching key decides. Example: with threshold 2, weight 1 gives false
                // and weight 2 gives true.
                return key.getWeight() >= permission.getThreshold();
            }
        }
        throw new PermissionException(address + " holds no key of the owner permission");
    }

    /** Keeps the account last read from the node for address (see getAccount). */
    public static void saveAccount(Context context, String address, Protocol.Account account) {
        // apply writes in the background. The cache lives in its own file, separate from the
        // wallet store.
        context.getSharedPreferences(ACCOUNTS, Context.MODE_PRIVATE).edit()
                .putString(address, Base64.encodeToString(account.toByteArray(), Base64.NO_WRAP)).apply();
    }

    /** The account last kept for address, or an account holding only the address when none is. */
    public static Protocol.Account getAccount(Context context, String address) {
        String data = context.getSharedPreferences(ACCOUNTS, Context.MODE_PRIVATE).getString(address, null);
        if (data != null) {
            try {
                return Protocol.Account.parseFrom(Base64.decode(data, Base64.NO_WRAP));
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                // A damaged cache entry is logged and replaced by the placeholder below rather
                // than thrown.
                LogUtils.w("WalletUtils", "bad cached account of " + address);
            }
        }
        // The placeholder holds only the decoded address; an address that does not decode gives an
        // account with no fields set.
        byte[] bytes = StringTronUtil.decodeFromBase58Check(address);
        Protocol.Account.Builder builder = Protocol.Account.newBuilder();
        if (bytes != null) {
            builder.setAddress(ByteString.copyFrom(bytes));
        }
        return builder.build();
    }

    /** Logs a transaction with its id; returns the logged text. */
    public static String printTransaction(Protocol.Transaction transaction) {
        String text = "txid " + TransactionUtils.getTransactionHash(transaction) + "\n" + transaction;
        LogUtils.d("WalletUtils", text);
        return text;
    }

    /** plain encrypted by password in the store's keystore form; decrypt opens it. */
    public static JSONObject encrypt(byte[] plain, String password) {
        // A fresh 32-byte salt and 16-byte IV are drawn on each call, so encrypting the same
        // secret twice gives a different ciphertext and MAC.
        byte[] salt = new byte[32];
        byte[] iv = new byte[16];
        RANDOM.nextBytes(salt);
        RANDOM.nextBytes(iv);
        // scrypt yields 32 bytes: aesCtr uses bytes 0 to 15 as the AES-128 key, and mac uses bytes
        // 16 to 31.
        byte[] derived = SCrypt.generate(password.getBytes(StandardCharsets.UTF_8), salt, SCRYPT_N, SCRYPT_R, SCRYPT_P, 32);
        byte[] cipherText = aesCtr(derived, iv, plain);
        JSONObject crypto = new JSONObject();
        crypto.put("n", SCRYPT_N);
        crypto.put("r", SCRYPT_R);
        crypto.put("p", SCRYPT_P);
        crypto.put("salt", ByteArray.toHexString(salt));
        crypto.put("iv", ByteArray.toHexString(iv));
        crypto.put("ciphertext", ByteArray.toHexString(cipherText));
        // The MAC covers the ciphertext, not the plaintext, so decrypt can check the password
        // before it decrypts anything.
        crypto.put("mac", ByteArray.toHexString(mac(derived, cipherText)));
        return crypto;
    }

    /** @throws CipherException on a wrong password or damaged data */
    public static byte[] decrypt(JSONObject crypto, String password) throws CipherException {
        try {
            byte[] salt = ByteArray.fromHexString(crypto.getString("salt"));
            // The scrypt parameters come from the stored object rather than the constants, so
            // older records still derive the same key.
            byte[] derived = SCrypt.generate(password.getBytes(StandardCharsets.UTF_8), salt,
                    crypto.getIntValue("n"), crypto.getIntValue("r"), crypto.getIntValue("p"), 32);
            byte[] cipherText = ByteArray.fromHexString(crypto.getString("ciphertext"));
            // MessageDigest.isEqual compares in time that does not depend on where the bytes
            // differ. A mismatch means either a wrong password or damaged data.
            if (!MessageDigest.isEqual(mac(derived, cipherText), ByteArray.fromHexString(crypto.getString("mac")))) {
                throw new CipherException("Invalid password provided");
            }
            return aesCtr(derived, ByteArray.fromHexString(crypto.getString("iv")), cipherText);
        } catch (RuntimeException e) {
            // A null password, bad hex or a failure inside aesCtr all raise runtime exceptions
            // inside the try, and each is reported as a CipherException.
            throw new CipherException(e);
        }
    }

    private static byte[] mac(byte[] derived, byte[] cipherText) {
        // copyOfRange past the end of derived pads with zeros, giving 16 + cipherText.length bytes
        // that start with derived[16..32); the copy below then overwrites the padding with the
        // ciphertext. Example: 100 bytes of ciphertext give a 116-byte input.
        byte[] input = Arrays.copyOfRange(derived, 16, 32 + cipherText.length);
        System.arraycopy(cipherText, 0, input, 16, cipherText.length);
        return Hash.sha3(input);
    }

    private static byte[] aesCtr(byte[] derived, byte[] iv, byte[] input) {
        try {
            // CTR uses no padding, so the output is as long as the input. Because CTR only XORs a
            // keystream, the same ENCRYPT_MODE call both encrypts and decrypts.
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(derived, 0, 16, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            // Cipher setup errors become an unchecked exception; inside decrypt, that exception is
            // then caught and wrapped as a CipherException.
            throw new IllegalStateException(e);
        }
    }
}
