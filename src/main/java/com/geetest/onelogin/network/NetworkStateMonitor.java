/*
 * Reports network availability and the current connection's generation. A lazily created singleton
 * stores the network type and override network type last delivered by a display-info
 * PhoneStateListener. refreshNetworkState registers that listener on the main thread on API 30 and
 * above, and hands off to the main looper through a Handler when called from another thread. The
 * static helpers answer separate questions from ConnectivityManager and TelephonyManager: whether
 * any network is connected, and whether the connection is Wi-Fi, 2G, 3G, 4G or 5G.
 */
package com.geetest.onelogin.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import com.geetest.onelogin.j.AppContextHelper;

public class NetworkStateMonitor {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile NetworkStateMonitor instance;
    /**
     * Both fields stay -1 until the first display-info callback, so -1 means nothing has been
     * reported yet.
     */
    private int networkType = -1;
    private int overrideNetworkType = -1;

    // Re-runs the refresh on the main thread when it was requested from another thread
    @SuppressLint({"HandlerLeak"})
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 100, the one sent by refreshNetworkState, triggers work.
            if (msg.what == 100) {
                NetworkStateMonitor.this.refreshNetworkState();
            }
        }
    };

    public static NetworkStateMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkStateMonitor.class) {
                if (instance == null) {
                    instance = new NetworkStateMonitor();
                }
            }
        }
        return instance;
    }

    private NetworkStateMonitor() {
    }

    public int getOverrideNetworkType() {
        return this.overrideNetworkType;
    }

    /**
     * Stops at the first network that getAllNetworks reports as CONNECTED and returns true; no
     * such network, or an empty list, gives false. A null context returns false, but any exception
     * during the scan returns true.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = false;
        if (context == null) {
            LogUtils.log("isNetworkAvailable context is null");
            return false;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivity == null) {
                return false;
            }
            Network[] networks = connectivity.getAllNetworks();
            int length = networks.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                Network network = networks[i];
                NetworkInfo networkInfo = connectivity.getNetworkInfo(network);
                if (!networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    i++;
                } else {
                    isNetworkAvailable = true;
                    break;
                }
            }
            return isNetworkAvailable;
        } catch (Exception exception) {
            LogUtils.log("isNetworkAvailable error:" + exception.toString());
            return true;
        }
    }

    public void refreshNetworkState() {
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        // On the main thread registration runs directly and exceptions are logged, not thrown.
        // Each call registers a new listener.
        if (AppContextHelper.isMainThread()) {
            try {
                refreshFromDevice();
                return;
            } catch (Exception exception) {
                ExceptionLogger.log(exception);
                return;
            }
        }
        this.handler.sendEmptyMessage(100);
    }

    /**
     * On API 29 and above this delegates to resolveNetworkType. Below that it reports WIFI when
     * the type-1 connection is connected or connecting. Otherwise it maps
     * TelephonyManager.getNetworkType codes to a generation, e.g. 13 gives "4G" and 20 gives "5G",
     * and unlisted codes give the string "NULL", not null.
     */
    public static String getNetworkTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        if (Build.VERSION.SDK_INT >= 29) {
            return resolveNetworkType(cm);
        }
        if (cm != null) {
            NetworkInfo networkInfo = cm.getNetworkInfo(1);
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return "WIFI";
            }
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        switch (telephonyManager.getNetworkType()) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
            case 16:
                return "2G";
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
                return "3G";
            case 20:
                return "5G";
            case 13:
            case 18:
            case 19:
                return "4G";
            default:
                return "NULL";
        }
    }

    public void registerDisplayInfoListener(Context context) {
        // The display-info callback is only available from API 30, hence the cut-off at 29.
        if (context == null || Build.VERSION.SDK_INT <= 29) {
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
        if (tm == null) {
            return;
        }
        // 1048576 = PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED
        tm.listen(new PhoneStateListener() {
            @Override // android.telephony.PhoneStateListener
            @SuppressLint({"WrongConstant"})
            public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                // Both fields are overwritten together on each callback, so getOverrideNetworkType
                // always reflects the latest report.
                NetworkStateMonitor.this.networkType = telephonyDisplayInfo.getNetworkType();
                NetworkStateMonitor networkStateMonitor = NetworkStateMonitor.this;
                networkStateMonitor.overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                StringBuilder sb = new StringBuilder();
                sb.append("onDisplayInfoChanged networkType=");
                sb.append(NetworkStateMonitor.this.networkType);
                sb.append(" ");
                sb.append(telephonyDisplayInfo.toString());
                DebugLogger.log(sb.toString());
            }
        }, 1048576);
    }

    /**
     * Returns "NULL" when there is no active, available network. A connected or connecting Wi-Fi
     * entry wins. Otherwise the type-0 entry must be connected or connecting, and the generation
     * comes from the active network's subtype.
     */
    private static String resolveNetworkType(ConnectivityManager connectivityManager) {
        if (connectivityManager == null) {
            return "NULL";
        }
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        if (network == null || !network.isAvailable()) {
            return "NULL";
        }
        NetworkInfo wifi = connectivityManager.getNetworkInfo(1);
        if (wifi != null) {
            NetworkInfo.State state1 = wifi.getState();
            if (state1 != null && (state1 == NetworkInfo.State.CONNECTED || state1 == NetworkInfo.State.CONNECTING)) {
                return "WIFI";
            }
        }
        NetworkInfo netType = connectivityManager.getNetworkInfo(0);
        if (netType == null) {
            return "NULL";
        }
        NetworkInfo.State state2 = netType.getState();
        String netSubTypeName = netType.getSubtypeName();
        // The subtype comes from the active network, while the state checked next comes from the
        // type-0 entry.
        int networkType = network.getSubtype();
        if (state2 == null || !(state2 == NetworkInfo.State.CONNECTED || state2 == NetworkInfo.State.CONNECTING)) {
            return "NULL";
        }
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
            case 16:
                return "2G";
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return "3G";
            case 20:
                return "5G";
            case 13:
            case 18:
            case 19:
                return "4G";
            // Unlike getNetworkTypeName, code 17 is not in the 3G list here and reaches this
            // fallback. It reports 3G when the subtype name is TD-SCDMA, WCDMA or CDMA2000,
            // ignoring case.
            default:
                if (netSubTypeName.equalsIgnoreCase("TD-SCDMA") || netSubTypeName.equalsIgnoreCase("WCDMA") || netSubTypeName.equalsIgnoreCase("CDMA2000")) {
                    return "3G";
                }
                return "NULL";
        }
    }

    /**
     * Takes the context from AppContextHelper, so refreshes need no caller-supplied context.
     */
    private void refreshFromDevice() {
        registerDisplayInfoListener(AppContextHelper.obtainContext());
    }
}
