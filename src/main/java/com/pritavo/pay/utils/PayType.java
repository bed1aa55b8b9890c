/*
 * Names one pay channel when it is registered with PayRegister.
 */
package com.pritavo.pay.utils;

public class PayType {
    private final PayTypeEnum type;

    private PayType(PayTypeEnum type) {
        this.type = type;
    }

    public static PayType createPayType(PayTypeEnum type) {
        return new PayType(type);
    }

    public PayTypeEnum getType() {
        return type;
    }
}
