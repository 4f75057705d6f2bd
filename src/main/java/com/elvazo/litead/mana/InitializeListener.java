/*
 * Neither callback carries data; error gives no code or reason.
 */
package com.elvazo.litead.mana;

/**
 * Outcome of LiteAd.initialize.
 */
public interface InitializeListener {
    void success();

    void error();
}
