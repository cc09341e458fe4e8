/*
 * Event carrying a page number, exposed read-only through getPage.
 */
package com.business.xiche.app.event;

public class ChangePageEvent {

    private int page;

    public int getPage() {
        return page;
    }
}
