/*
 * Builds a JSON string from a protobuf message by walking it recursively. printMessage writes each
 * set field as a name and value, sending repeated fields through a loop. printValue dispatches on
 * the field's Java type: it recurses into printMessage for nested messages and uses hex and quote
 * for bytes and strings. Everything writes into one shared StringBuilder, so the output follows
 * the order getAllFields returns.
 */
package com.velrarex.wallet.net;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Prints protobuf messages as JSON for the logs: fields by their proto names, enums by name, bytes
 * as hex.
 */
public final class JsonFormat {

    private JsonFormat() {
    }

    public static String printToString(MessageOrBuilder message) {
        StringBuilder out = new StringBuilder();
        printMessage(message, out);
        return out.toString();
    }

    private static void printMessage(MessageOrBuilder message, StringBuilder out) {
        out.append('{');
        boolean first = true;
        // getAllFields lists only fields that are set, so unset or default fields are left out.
        // Map fields come through as repeated entry messages and print as arrays of key/value
        // objects.
        for (Map.Entry<Descriptors.FieldDescriptor, Object> e : message.getAllFields().entrySet()) {
            if (!first) {
                out.append(',');
            }
            first = false;
            Descriptors.FieldDescriptor field = e.getKey();
            out.append('"').append(field.getName()).append("\":");
            if (field.isRepeated()) {
                out.append('[');
                // For a repeated field the value is the list of elements, and each element is
                // printed with the same field descriptor.
                List<?> values = (List<?>) e.getValue();
                for (int i = 0; i < values.size(); i++) {
                    if (i > 0) {
                        out.append(',');
                    }
                    printValue(field, values.get(i), out);
                }
                out.append(']');
            } else {
                printValue(field, e.getValue(), out);
            }
        }
        out.append('}');
    }

    private static void printValue(Descriptors.FieldDescriptor field, Object value, StringBuilder out) {
        switch (field.getJavaType()) {
            case MESSAGE:
                printMessage((MessageOrBuilder) value, out);
                break;
            case ENUM:
                quote(((Descriptors.EnumValueDescriptor) value).getName(), out);
                break;
            case BYTE_STRING:
                quote(hex((ByteString) value), out);
                break;
            case STRING:
                quote((String) value, out);
                break;
            default:
                // Numbers and booleans are appended with their toString, so 64-bit integers appear
                // as bare numbers, e.g. 5000000 rather than "5000000".
                out.append(value);
        }
    }

    private static String hex(ByteString bytes) {
        StringBuilder sb = new StringBuilder(bytes.size() * 2);
        for (int i = 0; i < bytes.size(); i++) {
            // Masking with 0xff keeps negative bytes to two digits: byte -1 becomes 255 and prints
            // as ff.
            sb.append(String.format("%02x", bytes.byteAt(i) & 0xff));
        }
        return sb.toString();
    }

    private static void quote(String s, StringBuilder out) {
        out.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                // Control characters become unicode escapes: a newline (0x0a) is written as a
                // backslash, the letter u and 000a.
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        out.append('"');
    }

    /** A JSON text that does not fit the message it was to be read into. */
    public static class ParseException extends IOException {
        public ParseException(String message) {
            super(message);
        }
    }
}
