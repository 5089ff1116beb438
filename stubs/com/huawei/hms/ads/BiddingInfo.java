package com.huawei.hms.ads;

/**
 * Stand-in for HMS's bid of a loaded ad; the stand-in service's ads carry none.
 */
public class BiddingInfo {
    private final Integer mPrice;

    public BiddingInfo(Integer price) {
        mPrice = price;
    }

    public Integer getPrice() {
        return mPrice;
    }
}
