package com.huawei.hms.ads.reward;

/**
 * Stand-in for the reward of a watched reward ad.
 */
public class Reward {
}
