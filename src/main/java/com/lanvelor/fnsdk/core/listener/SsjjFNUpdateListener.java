/*
 * A marker type with no methods, passed to checkAndUpdateVersion.
 */
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNUpdateListener {
}
