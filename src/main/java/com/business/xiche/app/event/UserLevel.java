package com.business.xiche.app.event;

public class UserLevel {

    private int level;

    public int getLevel() {
        return level;
    }
}
