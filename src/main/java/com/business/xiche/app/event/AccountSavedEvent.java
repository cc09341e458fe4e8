/*
 * Empty marker posted on the EventBus after an account save succeeds.
 */
package com.business.xiche.app.event;

public class AccountSavedEvent {
}
