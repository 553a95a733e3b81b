package com.dorrorix.pieceful_android.lib.eventbus;

import com.dorrorix.pieceful_android.lib.entity.primitive.Account;

/**
 * Posted when the stored account changes.
 */
public class AccountEvent {
    /**
     * Holds the given Account itself, not a copy.
     */
    public Account account;

    public AccountEvent(Account account) {
        this.account = account;
    }
}
