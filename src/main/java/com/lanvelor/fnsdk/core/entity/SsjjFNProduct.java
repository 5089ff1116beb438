package com.lanvelor.fnsdk.core.entity;

/**
 * A product that the game sells through an adapter's pay.
 */
public class SsjjFNProduct {
}
