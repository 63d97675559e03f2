/*
 * Decodes smart-contract call data into TriggerData objects, each holding a method text and a JSON
 * string of parameters, and runs read-only contract calls for fees, scaling factors, paths,
 * decimals, reserves and balances. Call data starts with a four-byte selector, which is matched
 * against the hash of each ABI function signature or of a given signature; the bytes after it go
 * to TriggerLoad, whose map is copied into a JSON object. Each constant-call helper builds a
 * TriggerContractRequest and sends it through TronAPI.triggerCallConstant. Most helpers then feed
 * the hex result back through parserConstantDataByFun and read numbered keys from the parsed JSON.
 * One shared instance from getInstance holds an in-memory scaling-factor cache, while decimals are
 * cached in a list kept by SpAPI.
 */
package org.velrarex.common.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velrarex.wallet.bean.ChainBean;
import com.velrarex.wallet.bean.DecimalsBean;
import com.velrarex.wallet.net.JsonFormat;
import com.velrarex.wallet.utils.GsonUtils;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.velrarex.common.crypto.Hash;
import org.velrarex.common.utils.abi.CancelException;
import org.velrarex.common.utils.abi.EncodingException;
import org.velrarex.net.CipherException;
import org.velrarex.net.SpAPI;
import org.velrarex.net.TronAPI;
import org.velrarex.net.WalletUtils;
import org.velrarex.net.input.TriggerContractRequest;
import org.velrarex.protos.Protocol;
import org.velrarex.protos.contract.SmartContractOuterClass;
import org.velrarex.walletserver.StringTronUtil;
import org.velrarex.walletserver.TriggerData;

public class TransactionDataUtils {
    /**
     * Cache of scaling factors keyed by contract address string; because the instance is shared,
     * every caller sees the same entries, and a stored zero is treated as a miss.
     */
    private Map<String, BigInteger> scalingFactorMap = new HashMap<>();

    private TransactionDataUtils() {
    }

    /**
     * The holder class is initialised on first access, so the instance is created lazily and only
     * once under the JVM's class-initialisation rules.
     */
    public static TransactionDataUtils getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * Looks up the ABI entry whose signature hash equals the data's first four bytes; when the ABI
     * is null or nothing matches, the result is method "()" with parameter "{}".
     */
    public TriggerData parserData(SmartContractOuterClass.TriggerSmartContract triggerSmartContract, SmartContractOuterClass.SmartContract.ABI abi) {
        SmartContractOuterClass.SmartContract.ABI.Entry abiEntry = getEntry(abi, getSelector(triggerSmartContract.getData().toByteArray()));
        TriggerData triggerData = new TriggerData();
        triggerData.setMethod(getMethod(abiEntry));
        triggerData.setParameter(getParameter(triggerSmartContract.getData().toByteArray(), abiEntry));
        return triggerData;
    }

    /**
     * Needs no ABI: the method text is the signature exactly as passed, and the data is decoded
     * against it without checking that its selector matches.
     */
    public TriggerData parserDataByFun(SmartContractOuterClass.TriggerSmartContract triggerSmartContract, String functionSignature) {
        TriggerData triggerData = new TriggerData();
        triggerData.setMethod(functionSignature);
        triggerData.setParameter(getParameterByFun(triggerSmartContract.getData().toByteArray(), functionSignature));
        return triggerData;
    }


    /**
     * Takes a constant-call return value, which has no selector in front, so the whole array is
     * parsed rather than skipping four bytes.
     */
    public TriggerData parserConstantDataByFun(byte[] result, String functionSignature) {
        TriggerData triggerData = new TriggerData();
        triggerData.setMethod(functionSignature);
        triggerData.setParameter(getConstantParameterByFun(result, functionSignature));
        return triggerData;
    }


    private String getConstantParameterByFun(byte[] data, String functionSignature) {
        Map<String, String> map = TriggerLoad.parseTriggerDataByFun(data, functionSignature);
        JSONObject methodObject = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            methodObject.put(entry.getKey(), entry.getValue());
        }
        return methodObject.toJSONString();
    }

    /**
     * Returns "{}" for an empty signature or for data too short to hold a selector; otherwise the
     * parsed entries become a JSON object.
     */
    private String getParameterByFun(byte[] data, String functionSignature) {
        if (StringTronUtil.isEmpty(functionSignature)) {
            return "{}";
        }
        if (data.length < 4) {
            return "{}";
        }
        // Bytes 0 to 3 are the selector, so decoding starts at offset 4.
        Map<String, String> map = TriggerLoad.parseTriggerDataByFun(Arrays.copyOfRange(data, 4, data.length), functionSignature);
        JSONObject methodObject = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            methodObject.put(entry.getKey(), entry.getValue());
        }
        return methodObject.toJSONString();
    }

    /**
     * Same stripping and JSON copy as getParameterByFun, but types come from the matched ABI
     * entry; a null entry gives "{}".
     */
    private String getParameter(byte[] data, SmartContractOuterClass.SmartContract.ABI.Entry abiEntry) {
        if (abiEntry == null) {
            return "{}";
        }
        if (data.length < 4) {
            return "{}";
        }
        Map<String, String> map = TriggerLoad.parseTriggerData(Arrays.copyOfRange(data, 4, data.length), abiEntry);
        JSONObject methodObject = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            methodObject.put(entry.getKey(), entry.getValue());
        }
        return methodObject.toJSONString();
    }

    /**
     * Builds readable text with type and name per input, e.g. an entry "transfer" with inputs
     * (address to, uint256 value) gives "transfer(address to,uint256 value)"; only the name-free
     * form in getEntry is used for hashing.
     */
    private String getMethod(SmartContractOuterClass.SmartContract.ABI.Entry abiEntry) {
        if (abiEntry == null) {
            return "()";
        }
        StringBuilder methodString = new StringBuilder();
        methodString.append(abiEntry.getName());
        methodString.append("(");
        StringBuilder paramString = new StringBuilder();
        for (SmartContractOuterClass.SmartContract.ABI.Entry.Param param : abiEntry.getInputsList()) {
            if (paramString.length() > 0) {
                paramString.append(",");
            }
            paramString.append(param.getType());
            paramString.append(" ");
            paramString.append(param.getName());
        }
        methodString.append(paramString.toString());
        methodString.append(")");
        return methodString.toString();
    }

    /**
     * Returns null for a null ABI, a selector that is not exactly four bytes, an empty entry list,
     * or when no function entry hashes to the selector; the first match in list order wins.
     */
    private SmartContractOuterClass.SmartContract.ABI.Entry getEntry(SmartContractOuterClass.SmartContract.ABI abi, byte[] selector) {
        if (abi == null) {
            return null;
        }
        if (selector == null) {
            return null;
        }
        if (selector.length != 4) {
            return null;
        }
        if (abi.getEntrysList().size() == 0) {
            return null;
        }
        for (SmartContractOuterClass.SmartContract.ABI.Entry entry : abi.getEntrysList()) {
            // Entries of any type other than Function cannot be called by selector, so they are
            // skipped.
            if (entry.getType() != SmartContractOuterClass.SmartContract.ABI.Entry.EntryType.Function) {
                continue;
            }
            // The hashed signature lists types only, comma-separated with no spaces or names, such
            // as "transfer(address,uint256)"; any extra character changes the hash and the match
            // fails.
            StringBuilder methodSign = new StringBuilder();
            methodSign.append(entry.getName());
            methodSign.append("(");
            StringBuilder paramString = new StringBuilder();
            for (SmartContractOuterClass.SmartContract.ABI.Entry.Param param : entry.getInputsList()) {
                if (paramString.length() > 0) {
                    paramString.append(",");
                }
                paramString.append(param.getType());
            }
            methodSign.append(paramString.toString());
            methodSign.append(")");
            // The selector is the first 4 bytes of the hash of the function signature
            byte[] funSelector = new byte[4];
            System.arraycopy(Hash.sha3(methodSign.toString().getBytes()), 0, funSelector, 0, 4);
            if (Arrays.equals(funSelector, selector)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Fetches the deployed contract over the network; any exception is printed and turned into a
     * null ABI, which parserData then reports as "()" and "{}".
     */
    public SmartContractOuterClass.SmartContract.ABI getABI(byte[] contractAddress) {
        try {
            SmartContractOuterClass.SmartContract smartContract = TronAPI.getContract(contractAddress);
            return smartContract.getAbi();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the first four bytes; null or shorter data yields null, which never equals a computed
     * selector.
     */
    private byte[] getSelector(byte[] data) {
        if (data == null) {
            return null;
        }
        if (data.length < 4) {
            return null;
        }
        byte[] ret = new byte[4];
        System.arraycopy(data, 0, ret, 0, 4);
        return ret;
    }

    /**
     * Decodes the data as a two-argument transfer whatever its real selector is; checkFunValid can
     * confirm the selector first.
     */
    public TriggerData getTransferData(SmartContractOuterClass.TriggerSmartContract triggerSmartContract) throws JsonFormat.ParseException {
        return parserDataByFun(triggerSmartContract, "transfer(address,uint256)");
    }


    public boolean checkFunValid(String functionSignature, SmartContractOuterClass.TriggerSmartContract triggerSmartContract) {
        if (StringTronUtil.isEmpty(functionSignature)) {
            return false;
        }
        if (triggerSmartContract == null) {
            return false;
        }
        // For data shorter than four bytes this is null, and Arrays.equals with a null array
        // returns false.
        byte[] selector = getSelector(triggerSmartContract.getData().toByteArray());
        byte[] funSelector = new byte[4];
        System.arraycopy(Hash.sha3(functionSignature.getBytes()), 0, funSelector, 0, 4);
        return Arrays.equals(funSelector, selector);
    }

    /**
     * Only the first contract in the raw data is examined; a null, empty or contract-less
     * transaction gives false.
     */
    public boolean checkFunValid(String functionSignature, Protocol.Transaction transactionSign) {
        if (transactionSign == null || transactionSign.toString().length() < 1 || transactionSign.getRawData() == null || transactionSign.getRawData().getContractCount() < 1) {
            return false;
        }
        Protocol.Transaction.Contract contract = transactionSign.getRawData().getContract(0);
        // Contract types other than TriggerSmartContract carry no call data to check, so they pass
        // as valid.
        if (contract.getType() != Protocol.Transaction.Contract.ContractType.TriggerSmartContract) {
            return true;
        }
        try {
            // A payload that cannot be unpacked is printed and reported as invalid.
            SmartContractOuterClass.TriggerSmartContract triggerSmartContract = TransactionUtils.unpackContract(contract, SmartContractOuterClass.TriggerSmartContract.class);
            return checkFunValid(functionSignature, triggerSmartContract);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the withdrawFee value from the side-chain contract; returns 0 when no side chain is
     * listed or the call gives no result.
     */
    public Long getWithdrawFee() throws EncodingException, CancelException, CipherException, IOException {
        List<ChainBean> allChainList = SpAPI.THIS.getAllChainJson();
        ChainBean sideChain = null;
        if (allChainList != null && allChainList.size() > 0) {
            for (int i = 0; i < allChainList.size(); i++) {
                // The loop does not stop on a match, so with several non-main chains the last one
                // in the list is used.
                if (!allChainList.get(i).isMainChain) {
                    sideChain = allChainList.get(i);
                }
            }
        }
        // With no side chain there is no withdraw contract to ask, so no fee.
        if (sideChain == null) {
            return 0L;
        }
        TriggerContractRequest requestBody = new TriggerContractRequest();
        requestBody.setMethodStr("withdrawFee()");
        requestBody.setContractAddrStr(sideChain.sideChainContract);
        requestBody.setHex(false);
        // A fixed owner address is set for this read-only call in place of the selected wallet.
        requestBody.setOwner(StringTronUtil.decodeFromBase58Check("TRXqSdVE45RUPWcYWcGPAvxYEq3QSM8Yes"));
        requestBody.setTokenCallValue(0L);
        String result = TronAPI.triggerCallConstant(requestBody);
        if (StringTronUtil.isEmpty(result)) {
            return 0L;
        }

        // The signature given here is used only to parse the returned hex; its "0" key holds the
        // fee value.
        TriggerData triggerData = TransactionDataUtils.getInstance().parserConstantDataByFun(ByteArray.fromHexString(result),
                "withdrawFee(uint256)");


        if (triggerData != null && !TextUtils.isEmpty(triggerData.getParameter())) {
            JSONObject parameter = JSONObject.parseObject(triggerData.getParameter());
            if (parameter != null) {
                String valueStr = parameter.getString("0");
                // Integer division drops the remainder, e.g. a value of 2500000 becomes 2.
                Long value = Long.valueOf(valueStr);
                return value / 1000000;
            } else {
                return 0L;
            }
        } else {
            return 0L;
        }
    }

    /**
     * Serves the cached factor when present and non-zero; otherwise it calls scalingFactor() and
     * parses the reply as hex.
     */
    public BigInteger getScalingFactor(String contractAddress) throws EncodingException {
        BigInteger scalingFactor = scalingFactorMap.get(contractAddress);
        if (scalingFactor != null && scalingFactor.longValue() != 0) {
            return scalingFactor;
        }
        TriggerContractRequest request = new TriggerContractRequest();
        request.setMethodStr("scalingFactor()");
        request.setContractAddrStr(contractAddress);
        request.setHex(false);
        String result = TronAPI.triggerCallConstant(request);
        try {
            // A successful parse is cached, so later calls for this address skip the network.
            scalingFactor = new BigInteger(result, 16);
            scalingFactorMap.put(contractAddress, scalingFactor);
        } catch (Exception e) {
            e.printStackTrace();
            // An unparsable reply falls back to one and is not cached, so the next call retries.
            scalingFactor = BigInteger.ONE;
        }
        return scalingFactor;

    }

    /**
     * Calls getPath(uint256) with the nonce as a hex argument and returns the raw hex reply
     * unparsed.
     */
    public static String getRootAndPath(String contractAddress, long txNonce) throws EncodingException {
        // Forty-eight zero digits pad the nonce's hex on the left; with a long rendered as sixteen
        // hex digits the argument fills one 64-digit word.
        String paramStr = "000000000000000000000000000000000000000000000000" + ByteArray.toHexString(ByteArray.fromLong(txNonce));
        TriggerContractRequest request = new TriggerContractRequest();
        request.setMethodStr("getPath(uint256)");
        request.setArgsStr(paramStr);
        request.setHex(true);
        request.setContractAddrStr(contractAddress);
        return TronAPI.triggerCallConstant(request);
    }

    /**
     * Same call as the two-argument overload, with optional value fields attached to the request.
     */
    public static String getRootAndPath(String contractAddress, long txNonce, long balance, long tokenBalance, int tokenId) throws EncodingException {
        String paramStr = "000000000000000000000000000000000000000000000000" + ByteArray.toHexString(ByteArray.fromLong(txNonce));
        TriggerContractRequest request = new TriggerContractRequest();
        request.setMethodStr("getPath(uint256)");
        request.setArgsStr(paramStr);
        request.setHex(true);
        // Each value is set only when positive, or for the token id when non-zero, so zero inputs
        // leave the request's defaults.
        if (balance > 0) {
            request.setCallValue(balance);
        }
        if (tokenBalance > 0) {
            request.setTokenCallValue(tokenBalance);
        }
        if (tokenId != 0) {
            request.setTokenId("" + tokenId);
        }
        request.setContractAddrStr(contractAddress);
        return TronAPI.triggerCallConstant(request);
    }


    /**
     * Returns 6 when either address is empty, or when the contract result cannot be parsed as a
     * hex number.
     */
    public long getDecimals(String tokenAddress, String contractAddress) throws EncodingException {

        if (StringTronUtil.isEmpty(tokenAddress, contractAddress)) {
            return 6L;
        }
        long decimals = 6L;
        // The stored list is searched by token address only; the first bean whose token address
        // matches supplies the result.
        List<DecimalsBean> decimalsBeans = SpAPI.THIS.get20Decimals();
        if (decimalsBeans != null && decimalsBeans.size() != 0) {
            for (DecimalsBean decimalsBean : decimalsBeans) {
                if (decimalsBean.getTokenAddress().equals(tokenAddress)) {
                    return decimalsBean.getDecimals();
                }
            }
        }

        // On a cache miss the token contract itself is asked through decimals().
        TriggerContractRequest request = new TriggerContractRequest();
        request.setMethodStr("decimals()");
        request.setContractAddrStr(tokenAddress);
        request.setHex(false);
        String result = TronAPI.triggerCallConstant(request);
        try {
            // The reply is read as a hex number; a reply that fails to parse skips the caching
            // below and leaves the default of 6.
            decimals = Long.valueOf(result, 16);
            if (decimalsBeans == null) {
                decimalsBeans = new ArrayList<>();
            }
            DecimalsBean decimalsBean = new DecimalsBean();
            decimalsBean.setDecimals(decimals);
            // The new bean records both addresses, and the whole list, including this entry, is
            // written back so the next lookup hits.
            decimalsBean.setShieldAddress(contractAddress);
            decimalsBean.setTokenAddress(tokenAddress);
            decimalsBeans.add(decimalsBean);
            SpAPI.THIS.set20Decimals(decimalsBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decimals;
    }

    /**
     * Returns null for a null TriggerData, an empty parameter string, or text that fastjson cannot
     * parse; parse errors are printed, not thrown.
     */
    public JSONObject getParameter(TriggerData triggerData) {
        JSONObject jsonObject = null;
        if (triggerData == null || StringTronUtil.isEmpty(triggerData.getParameter())) {
            return jsonObject;
        }
        if (triggerData == null) {
            return jsonObject;
        }
        try {
            if (!TextUtils.isEmpty(triggerData.getParameter())) {
                jsonObject = JSONObject.parseObject(triggerData.getParameter());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Returns null when any address is empty; otherwise a list with zero to two balance strings,
     * empty when the call gives no result or the parsed JSON is null.
     */
    public List<String> getReserveValues(String tokenAddress, String priToken, String contractAddress) {
        if (StringTronUtil.isEmpty(tokenAddress, priToken, contractAddress)) {
            return null;
        }
        List<String> tokens = new ArrayList<>();
        // The token list sent holds this fixed address first and the given token second,
        // serialised by Gson as a JSON array after the first argument.
        tokens.add("T9yD14Nj9j7xAB4dbGeiX9h8unkKHxuWwb");
        tokens.add(tokenAddress);
        String paramStr = priToken + "," + GsonUtils.toGsonString(tokens);
        TriggerContractRequest request = new TriggerContractRequest();
        request.setMethodStr("getBalance(address,address[])");
        request.setArgsStr(paramStr);
        request.setContractAddrStr(contractAddress);
        request.setHex(false);
        // The call runs as the currently selected wallet, so a wallet must already be selected.
        request.setOwner(StringTronUtil.decodeFromBase58Check(WalletUtils.getSelectedWallet().getAddress()));
        List<String> values = new ArrayList<>();
        try {
            String result = TronAPI.triggerCallConstant(request);
            JSONObject balance = getParameter(StringTronUtil.isEmpty(result) ? null : getInstance().parserConstantDataByFun(
                    ByteArray.fromHexString(result), "getBalance(uint256[])"));
            if (balance == null) {
                return values;
            }
            // Only parsed keys "2" and "3" are collected, in that order; a missing or empty key is
            // left out, so the list can be shorter than two.
            String balance1 = balance.getString(String.valueOf(2));
            if (!StringTronUtil.isEmpty(balance1)) {
                values.add(balance1);
            }
            String balance2 = balance.getString(String.valueOf(3));
            if (!StringTronUtil.isEmpty(balance2)) {
                values.add(balance2);
            }
        } catch (EncodingException e) {
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Returns null when either argument is empty; otherwise it asks the token contract for the
     * balance of from, parsing the reply as a single uint256.
     */
    public String balanceOf(String token, String from) throws Exception {
        if (StringTronUtil.isEmpty(token, from)) {
            return null;
        }
        TriggerContractRequest request = new TriggerContractRequest();
        request.setMethodStr("balanceOf(address)");
        request.setArgsStr(from);
        request.setContractAddrStr(token);
        request.setHex(false);

        // As in getReserveValues, the selected wallet is the caller of this read-only call.
        request.setOwner(StringTronUtil.decodeFromBase58Check(WalletUtils.getSelectedWallet().getAddress()));

        String result = TronAPI.triggerCallConstant(request);
        JSONObject balance = getParameter(StringTronUtil.isEmpty(result) ? null :
                getInstance().parserConstantDataByFun(ByteArray.fromHexString(result), "balanceOf(uint256)"));

        // Key "0" holds the first decoded return word, i.e. the balance; an empty answer gives null.
        return balance == null ? null : balance.getString(String.valueOf(0));

    }

    /**
     * Holds the single shared instance created on first use of getInstance.
     */
    private static class SingletonHolder {
        private static final TransactionDataUtils instance = new TransactionDataUtils();
    }
}
