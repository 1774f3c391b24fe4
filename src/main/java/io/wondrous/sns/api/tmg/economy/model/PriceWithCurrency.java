package io.wondrous.sns.api.tmg.economy.model;

import d.i.f.n.c_2;

public class PriceWithCurrency {

    /**
     * A float cannot hold most decimal prices exactly, for example 0.1.
     */
    @c_2("price")
    public float price;

    @c_2("currency")
    public String currency;

}
