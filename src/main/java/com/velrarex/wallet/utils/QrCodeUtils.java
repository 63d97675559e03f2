/*
 * Encodes text with zxing's QRCodeWriter and copies the resulting bit matrix into an ARGB bitmap
 * pixel by pixel.
 */
package com.velrarex.wallet.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/** QR code images (zxing): black modules on white. */
public final class QrCodeUtils {
    private QrCodeUtils() {
    }

    /** The QR code of text as a size x size bitmap, null when text does not fit in one. */
    public static Bitmap create(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.MARGIN, 1));
            // Width and height come from the matrix, which can be larger than size when the code
            // needs more modules than size pixels.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
