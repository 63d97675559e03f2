/*
 * @Data holder for the QR payload.
 */
package com.velrarex.wallet.bean;

import java.util.ArrayList;

import lombok.Data;

/**
 * What travels by QR code between a watch-only wallet and the cold wallet: the transaction hex
 * strings (unsigned one way, signed the other), a type and the address.
 */
@Data
public class QrBean {
    private ArrayList<String> hexList;
    private int type;
    private String address;
}
