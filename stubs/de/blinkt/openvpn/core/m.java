/*
 * Stand-in for the OpenVPN core's connection entry point, named `m` as the app calls it (the engine
 * is a device-level VPN, not served here). It keeps the state of one connection: the config, the
 * mode and the allowed app packages it was started with, since when it is up, and its traffic.
 * No packets pass through it, so the traffic is counted from the connected time at a fixed rate.
 */
package de.blinkt.openvpn.core;

import android.os.SystemClock;

public final class m {

    /** Bytes counted per connected second, in (download) and out (upload). */
    public static final long BYTES_IN_PER_SECOND = 64 * 1024;
    public static final long BYTES_OUT_PER_SECOND = 16 * 1024;

    private static boolean connected;
    private static boolean hadSession;
    private static String config;
    private static int mode;
    private static String allowedPackages;
    private static long connectedAt;
    private static long disconnectedAt;

    private m() {
    }

    /**
     * Connects with a server config, a mode (the app's speed type) and the comma-joined packages of
     * the apps allowed through (null or empty: every app). A connection already up is replaced and
     * the traffic starts again from 0. Returns false, staying disconnected, when config is empty.
     */
    public static synchronized boolean connect(String config, int mode, String allowedPackages) {
        if (config == null || config.isEmpty()) {
            return false;
        }
        m.config = config;
        m.mode = mode;
        m.allowedPackages = allowedPackages;
        connectedAt = SystemClock.elapsedRealtime();
        disconnectedAt = 0;
        connected = true;
        hadSession = true;
        return true;
    }

    /** Disconnects. The config, mode, packages and traffic of the ended session stay readable. */
    public static synchronized void d() {
        if (connected) {
            connected = false;
            disconnectedAt = SystemClock.elapsedRealtime();
        }
    }

    public static synchronized boolean isConnected() {
        return connected;
    }

    public static synchronized String getConfig() {
        return config;
    }

    public static synchronized int getMode() {
        return mode;
    }

    public static synchronized String getAllowedPackages() {
        return allowedPackages;
    }

    /** SystemClock.elapsedRealtime() when the current or last session connected (0 before any). */
    public static synchronized long getConnectedAt() {
        return connectedAt;
    }

    /** Milliseconds the current session has been up, or the last session was up. */
    public static synchronized long getConnectedMillis() {
        if (!hadSession) {
            return 0;
        }
        long end = connected ? SystemClock.elapsedRealtime() : disconnectedAt;
        return Math.max(0, end - connectedAt);
    }

    /** Bytes received in the current or last session. */
    public static synchronized long getBytesIn() {
        return getConnectedMillis() * BYTES_IN_PER_SECOND / 1000;
    }

    /** Bytes sent in the current or last session. */
    public static synchronized long getBytesOut() {
        return getConnectedMillis() * BYTES_OUT_PER_SECOND / 1000;
    }
}
