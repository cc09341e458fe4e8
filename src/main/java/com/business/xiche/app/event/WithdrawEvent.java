/*
 * Event carrying one withdrawal amount, fixed by the constructor and read-only.
 */
package com.business.xiche.app.event;

public class WithdrawEvent {

    private float amount;

    public WithdrawEvent(float amount) {
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }
}
