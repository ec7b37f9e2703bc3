/*
 * Serializable, so a round can be written to an object stream or put into an Intent extra as it
 * is; Gson fills it from getRounds answers.
 */
package com.syvano.shoppingguide.model;

import java.io.Serializable;

/**
 * A rush-buy round: its start time and its state (0 ended, 1 running, 2 to come).
 */
public class RushBuyRoundBean implements Serializable {
    private String round_show;
    private int status;

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }
}
