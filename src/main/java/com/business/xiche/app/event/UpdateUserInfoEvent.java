/*
 * Empty marker event with no fields; its type alone is the message.
 */
package com.business.xiche.app.event;

public class UpdateUserInfoEvent {
}
