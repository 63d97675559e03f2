/*
 * Turns ABI data into an insertion-ordered map of text values. Both entry points build a list of
 * types, then decodeInto reads parameter i from its head word at i*32 with AbiUtil.decode and
 * formats it with toText. The first value that cannot be read ends the map and keeps the values
 * before it. A signature that does not parse gives an empty map, and so does null data.
 */
package org.velrarex.common.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.velrarex.common.utils.abi.AbiUtil;
import org.velrarex.common.utils.abi.EncodingException;
import org.velrarex.protos.contract.SmartContractOuterClass;

/**
 * Decodes ABI-encoded values (a call's arguments after its selector, or a constant call's result)
 * into text by parameter: addresses in base58check, numbers in decimal, bytes in hex, strings as
 * they are, arrays as JSON. Decoding stops at the first value the data is too short for; a type
 * the codec does not know ends it too.
 */
public class TriggerLoad {

    private TriggerLoad() {
    }

    /**
     * Values keyed by position ("0", "1", ...), typed by the signature's parameters. When the last
     * parameter is an array of a static type, each word after the head is also given under its
     * word position, read as the element type: an array result's offset, length and items are
     * then at "0", "1", "2"... ("getBalance(uint256[])" has its items from "2" on).
     */
    public static Map<String, String> parseTriggerDataByFun(byte[] data, String functionSignature) {
        Map<String, String> map = new LinkedHashMap<>();
        List<String> types;
        try {
            types = AbiUtil.parseTypes(functionSignature);
        } catch (EncodingException e) {
            return map;
        }
        decodeInto(map, data, types, null);
        // Null data or a signature with no parameters skips the extra words, leaving only what
        // decodeInto put.
        if (data != null && !types.isEmpty()) {
            String last = types.get(types.size() - 1);
            String element = last.endsWith("[]") ? last.substring(0, last.length() - 2) : null;
            if (element != null && !AbiUtil.isDynamic(element)) {
                // Word indices start right after the head, one per parameter. Example: uint256[]
                // with the words 0x20, 2, 5, 7 (128 bytes) gives "0" as the decoded ["5","7"] from
                // decodeInto, then "1" = "2", "2" = "5" and "3" = "7". The loop stops at w = 4,
                // since 160 exceeds 128.
                for (int w = types.size(); (w + 1) * 32 <= data.length; w++) {
                    map.put(String.valueOf(w), AbiUtil.decodeStatic(element, AbiUtil.wordAt(data, w * 32L)));
                }
            }
        }
        return map;
    }

    /** Values keyed by the ABI entry's parameter names (by position where a name is empty). */
    public static Map<String, String> parseTriggerData(byte[] data, SmartContractOuterClass.SmartContract.ABI.Entry entry) {
        Map<String, String> map = new LinkedHashMap<>();
        List<String> types = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (SmartContractOuterClass.SmartContract.ABI.Entry.Param param : entry.getInputsList()) {
            try {
                AbiUtil.checkType(param.getType());
            } catch (EncodingException e) {
                // Parameters are collected only up to the first type the codec rejects, so types
                // and names stay index-aligned and later parameters are not decoded.
                break;
            }
            types.add(param.getType());
            // An unnamed parameter is keyed by its index. A repeated name replaces the earlier
            // value but keeps its first position in the map.
            names.add(param.getName().isEmpty() ? String.valueOf(names.size()) : param.getName());
        }
        decodeInto(map, data, types, names);
        return map;
    }

    private static void decodeInto(Map<String, String> map, byte[] data, List<String> types, List<String> names) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < types.size(); i++) {
            Object value = AbiUtil.decode(types.get(i), data, 0, i * 32);
            if (value == null) {
                return;
            }
            map.put(names == null ? String.valueOf(i) : names.get(i), AbiUtil.toText(value));
        }
    }
}
