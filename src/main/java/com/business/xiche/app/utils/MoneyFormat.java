package com.business.xiche.app.utils;

import java.text.DecimalFormat;

public class MoneyFormat {

    /**
     * Two decimals, e.g. 70.0f gives "70.00".
     */
    public static String format(float money) {
        return new DecimalFormat("0.00").format(money);
    }
}
