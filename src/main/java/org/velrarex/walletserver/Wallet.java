/*
 * Holds a wallet's metadata and, when a key is given, the key and the address made from it. The
 * key constructors go through setKey, which calls the overridable addressOf, so subclasses change
 * only the address format. The mnemonic constructor runs deriveKey: seedOf gives the BIP39 seed,
 * then hmacSha512 steps through the five path levels, and toBytes32 fixes each key to 32 bytes.
 */
package org.velrarex.walletserver;

import com.alibaba.fastjson.JSON;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Arrays;

import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.velrarex.common.crypto.ECKey;

/**
 * A wallet: its name, address, how it was made, and, when opened with its password, its key and
 * mnemonic. From a mnemonic the key is the BIP39 seed (no passphrase) derived along a BIP44
 * WalletPath with BIP32. Wallets sort by the time they were saved, then by name.
 */
public class Wallet implements Comparable<Wallet> {

    /** createType of a watch-only wallet (an address without a key). */
    public static final int CREATE_TYPE_WATCH = -1;
    /** createType of a wallet from a mnemonic. */
    public static final int CREATE_TYPE_MNEMONIC = 1;
    /** createType of a wallet from a private key. */
    public static final int CREATE_TYPE_PRIVATE_KEY = 2;
    /** createType of a wallet whose key is in the Samsung keystore. */
    public static final int CREATE_TYPE_SAMSUNG = 7;

    /**
     * Bit 31 marks a hardened index. As an int it is negative, so hardening is tested with &
     * rather than by comparison.
     */
    private static final int HARDENED = 0x80000000;

    private String walletName;
    private String address;
    private int createType;
    private boolean watchOnly;
    private long createTime;
    private String mnemonic;
    private String mnemonicPath;
    /**
     * Only the key constructors set it; a wallet made with the no-argument constructor keeps null.
     */
    private ECKey ecKey;

    /** A wallet without a key, filled in by its setters (watch-only, or read without password). */
    public Wallet() {
    }

    /** The wallet of a mnemonic at a path (the default path when null). */
    public Wallet(String mnemonic, WalletPath path) {
        // A null path means the default path, m/44'/195'/0'/0/0.
        WalletPath walletPath = path == null ? WalletPath.createDefault() : path;
        setKey(ECKey.fromPrivate(deriveKey(mnemonic, walletPath)));
        this.mnemonic = mnemonic;
        // The path is kept as fastjson text, which getMnemonicPathString returns.
        this.mnemonicPath = JSON.toJSONString(walletPath);
        this.createType = CREATE_TYPE_MNEMONIC;
    }

    /** The wallet of a key. */
    public Wallet(ECKey key) {
        setKey(key);
        this.createType = CREATE_TYPE_PRIVATE_KEY;
    }

    private void setKey(ECKey key) {
        this.ecKey = key;
        this.address = addressOf(key);
    }

    /** The address shown for a key. */
    protected String addressOf(ECKey key) {
        return StringTronUtil.encode58Check(key.getAddress());
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCreateType() {
        return createType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public boolean isWatchOnly() {
        return watchOnly;
    }

    public void setWatchOnly(boolean watchOnly) {
        this.watchOnly = watchOnly;
    }

    public boolean isShieldedWallet() {
        return false;
    }

    public boolean isSamsungWallet() {
        return createType == CREATE_TYPE_SAMSUNG;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /** The key, or null when the wallet was read without its password or has none. */
    public ECKey getECKey() {
        return ecKey;
    }

    /** The 32-byte private key, or null as for getECKey. */
    public byte[] getPrivateKey() {
        return ecKey == null ? null : ecKey.getPrivKeyBytes();
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    /** The WalletPath the key came from, as fastjson text; null when not from a mnemonic. */
    public String getMnemonicPathString() {
        return mnemonicPath;
    }

    public void setMnemonicPath(String mnemonicPath) {
        this.mnemonicPath = mnemonicPath;
    }

    @Override
    public int compareTo(Wallet other) {
        // Older wallets sort first. Null names count as empty and then compare case-sensitively by
        // UTF-16 code unit.
        int byTime = Long.compare(createTime, other.createTime);
        if (byTime != 0) {
            return byTime;
        }
        String a = walletName == null ? "" : walletName;
        String b = other.walletName == null ? "" : other.walletName;
        return a.compareTo(b);
    }

    /** BIP39 seed of the mnemonic, then BIP32 private derivation along the path. */
    static byte[] deriveKey(String mnemonic, WalletPath path) {
        byte[] seed = seedOf(mnemonic);
        // The master step: HMAC-SHA512 keyed with "Bitcoin seed". The left 32 bytes are the key
        // and the right 32 are the chain code.
        byte[] i = hmacSha512("Bitcoin seed".getBytes(StandardCharsets.US_ASCII), seed);
        BigInteger n = ECKey.CURVE.getN();
        BigInteger key = new BigInteger(1, Arrays.copyOfRange(i, 0, 32));
        byte[] chain = Arrays.copyOfRange(i, 32, 64);
        // The first three levels are hardened and the last two are not; the default gives 44',
        // 195', 0', 0, 0.
        int[] indexes = {path.purpose | HARDENED, path.coinType | HARDENED, path.account | HARDENED,
                path.change, path.accountIndex};
        for (int index : indexes) {
            ByteBuffer data = ByteBuffer.allocate(37);
            if ((index & HARDENED) != 0) {
                // Hardened input is a 0 byte and the 32-byte private key, then the 4-byte index:
                // 37 bytes.
                data.put((byte) 0).put(toBytes32(key));
            } else {
                // Normal input is the 33-byte compressed public key and then the index, also 37
                // bytes.
                data.put(ECKey.CURVE.getG().multiply(key).normalize().getEncoded(true));
            }
            data.putInt(index);
            i = hmacSha512(chain, data.array());
            // The child key is the left half plus the parent key, mod the curve order n.
            key = new BigInteger(1, Arrays.copyOfRange(i, 0, 32)).add(key).mod(n);
            chain = Arrays.copyOfRange(i, 32, 64);
        }
        return toBytes32(key);
    }

    private static byte[] seedOf(String mnemonic) {
        // Whitespace is collapsed and the text is NFKD-normalized. PBKDF2-HMAC-SHA512 then runs
        // with the salt "mnemonic" and no passphrase for 2048 rounds, producing 512 bits (64
        // bytes).
        String words = Normalizer.normalize(mnemonic.trim().replaceAll("\\s+", " "), Normalizer.Form.NFKD);
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA512Digest());
        generator.init(words.getBytes(StandardCharsets.UTF_8), "mnemonic".getBytes(StandardCharsets.UTF_8), 2048);
        return ((KeyParameter) generator.generateDerivedParameters(512)).getKey();
    }

    private static byte[] hmacSha512(byte[] key, byte[] data) {
        HMac mac = new HMac(new SHA512Digest());
        mac.init(new KeyParameter(key));
        mac.update(data, 0, data.length);
        byte[] out = new byte[64];
        mac.doFinal(out, 0);
        return out;
    }

    private static byte[] toBytes32(BigInteger value) {
        // toByteArray can give 33 bytes (a sign byte) or fewer than 32. The low bytes are copied
        // right-aligned, so a 31-byte value gets one leading zero.
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int len = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - len, out, 32 - len, len);
        return out;
    }
}
