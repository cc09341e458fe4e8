package com.business.xiche.mvp.model.entity;

/**
 * Scanned QR payload: type "confirm" carries an order number in data.
 */
public class CodeJson {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
