/*
 * Singleton that caches the current connection state. updateNetworkInfo queries
 * ConnectivityManager and fills networkType, plus a MAC text for Wi-Fi or carrier and subtype data
 * for mobile. getNetworkType returns the cached value, so it reflects only the last update call
 * and is 0 before the first one. getCarrierName maps a subscriber id prefix to a fixed label.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkInfoHelper
{

    public static NetworkInfoHelper getInstance()
    {
        // The instance is created on the first call, and that same instance is returned
        // afterwards.
        if(instance == null)
            instance = new NetworkInfoHelper();
        return instance;
    }

    /**
     * networkType is -2 with no active network and -1 when active but not connected. It is 1 for
     * TYPE_WIFI, and 2 to 5 from the subtype for TYPE_MOBILE. Other connected types keep the
     * previous value.
     */
    public void updateNetworkInfo(Context context)
    {
        ConnectivityManager connectivitymanager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
        if(networkinfo == null)
        {
            networkType = -2;
            return;
        }
        if(networkinfo != null && networkinfo.isConnected())
        {
            int type = networkinfo.getType();
            networkinfo.getTypeName();
            extraInfo = networkinfo.getExtraInfo();
            if(type == ConnectivityManager.TYPE_WIFI)
            {
                networkType = 1;
                // Stores a fixed prefix string joined with the MAC address that WifiManager
                // reports for the current connection.
                macAddress = (new StringBuilder()).append("\u672C\u673A\u7684mac\u5730\u5740\u662F\uFF1A").append(((WifiManager)context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress()).toString();
            } else
            if(type == ConnectivityManager.TYPE_MOBILE)
            {
                // Carrier, subtype and generation are refreshed only for TYPE_MOBILE; the other
                // branches keep the last values.
                carrier = getCarrierName(context);
                subtype = networkinfo.getSubtype();
                networkType = toNetworkGeneration(subtype);
                subtypeName = networkinfo.getSubtypeName();
            }
            return;
        }
        networkType = -1;
    }

    public String getCarrierName(Context context)
    {
        // This default label is returned when no prefix matches or when any exception occurs; a
        // subscriber id that stays null makes startsWith throw NullPointerException, which is
        // caught.
        String name = "\u672A\u77E5";
        try
        {
            TelephonyManager telephonymanager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String subscriberId = telephonymanager.getSubscriberId();
            // Falls back to the SIM operator code only when there is no subscriber id and the SIM
            // state is SIM_STATE_READY.
            if(subscriberId == null && TelephonyManager.SIM_STATE_READY == telephonymanager.getSimState())
                subscriberId = telephonymanager.getSimOperator();
            // The prefixes are distinct five-character strings, so at most one of these
            // independent checks can set the name.
            if(subscriberId.startsWith("46000") || subscriberId.startsWith("46002") || subscriberId.startsWith("46007"))
            {
                name = "\u4E2D\u56FD\u79FB\u52A8";
            }
            if(subscriberId.startsWith("46001"))
            {
                name = "\u4E2D\u56FD\u8054\u901A";
            }
            if(subscriberId.startsWith("46003"))
            {
                name = "\u4E2D\u56FD\u7535\u4FE1";
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return name;
    }

    public int getNetworkType()
    {
        return networkType;
    }

    /**
     * Maps a mobile subtype to a generation number; for example NETWORK_TYPE_HSPA gives 3, and any
     * subtype not listed, including unknown ones, falls to the default of 5.
     */
    private int toNetworkGeneration(int subtype)
    {
        switch(subtype)
        {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;

            case TelephonyManager.NETWORK_TYPE_LTE:
            case 19:
                return 4;

            default:
                return 5;
        }
    }

    private static NetworkInfoHelper instance;
    private String subtypeName;
    private String extraInfo;
    private int networkType;
    private String macAddress;//mac地址
    private String carrier;//运营商
    private int subtype;

}
