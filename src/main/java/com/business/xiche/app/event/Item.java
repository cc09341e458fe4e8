/*
 * Pairs a count with a label, set only by the constructor.
 */
package com.business.xiche.app.event;

public class Item {
    private int count;
    private String label;

    public Item(int count, String label) {
        this.count = count;
        this.label = label;
    }
}
