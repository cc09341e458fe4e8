/*
 * Event carrying a phone number and a password, both read-only through getters.
 */
package com.business.xiche.app.event;

public class RegisteredEvent {
    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
