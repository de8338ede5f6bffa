/*
 * Tracks the device's network connections through a single shared callback object. register files
 * a network request with the connectivity service, and the platform then calls onAvailable and
 * onLost, which add and remove entries in the networks map. On some SDK levels
 * onCapabilitiesChanged passes the capabilities to extractNetworkInfo, which cuts a text fragment
 * out of their string form into networkInfo for getNetworkInfo to return. unregister clears the
 * map and detaches the callback, so register should come first.
 */
package belvera.android.library;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same map and networkInfo.
     */
    public static final NetworkMonitor instance = new NetworkMonitor();
    /**
     * Raw map keyed by a Long built from each Network's hashCode, with the Network as the value.
     */
    public final Map networks = new HashMap();
    public String networkInfo = null;

    public static NetworkMonitor getInstance() {
        return instance;
    }

    /**
     * The map is cleared before detaching. Any exception from the service lookup or from
     * unregistering, for example when the callback was never registered, is swallowed.
     */
    public void unregister(Context context) {
        this.networks.clear();
        try {
            ((ConnectivityManager) context.getSystemService(new String(new byte[]{99, 111, 110, 110, 101, 99, 116, 105, 118, 105, 116, 121}))).unregisterNetworkCallback(this);
        } catch (Throwable unused) {
        }
    }

    // Extracts a network description from the capabilities' string form.
    public final void extractNetworkInfo(NetworkCapabilities networkCapabilities) {
        try {
            int indexOf = networkCapabilities.toString().indexOf(new String(new byte[]{}));
            if (indexOf > -1) {
                String replace = networkCapabilities.toString().substring(indexOf).replace(new String(new byte[]{}), "");
                // Parsing depends on the SDK level, and levels 27 and below leave networkInfo
                // unchanged. Level 30 and above cut the text at a second marker, and levels 28 and
                // 29 cut it at the last "]".
                int i = Build.VERSION.SDK_INT;
                if (i > 27) {
                    if (i >= 30) {
                        int indexOf2 = replace.indexOf(new String(new byte[]{}));
                        if (indexOf2 > -1) {
                            String replace2 = replace.substring(0, indexOf2).replace(new String(new byte[]{}), "").replace(new String(new byte[]{}), "").trim();
                            // networkInfo keeps its previous value when the trimmed fragment is
                            // empty, so a blank result never replaces an earlier one.
                            if (!replace2.isEmpty()) {
                                this.networkInfo = replace2;
                            }
                        }
                    } else {
                        int lastIndexOf = replace.lastIndexOf("]");
                        if (lastIndexOf > -1) {
                            String replace3 = replace.substring(0, lastIndexOf).replace(new String(new byte[]{}), "").trim();
                            if (!replace3.isEmpty()) {
                                this.networkInfo = replace3;
                            }
                        }
                    }
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Registers this object as the callback for a request built from several transport types and
     * one required capability. It returns this so the call can be chained after getInstance.
     */
    public NetworkMonitor register(Context context) {
        ((ConnectivityManager) context.getSystemService(new String(new byte[]{99, 111, 110, 110, 101, 99, 116, 105, 118, 105, 116, 121}))).registerNetworkCallback(new NetworkRequest.Builder().addTransportType(1).addTransportType(0).addTransportType(3).addTransportType(4).addCapability(12).build(), this);
        return this;
    }

    public String getNetworkInfo() {
        return this.networkInfo;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        // The int hashCode is widened to long and boxed as a Long key. onLost must build its key
        // the same way, or the remove would not match.
        this.networks.put((long) network.hashCode(), network);
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        // Long.valueOf of the widened int yields a key equal to the one onAvailable stored. For
        // example, hashCode 42 maps to Long 42 in both methods.
        this.networks.remove(Long.valueOf(network.hashCode()));
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        int i = Build.VERSION.SDK_INT;
        // Parsing runs only on SDK levels 28 to 30 and only when the network has the checked
        // transport and capability. Through this caller, the level-30-and-above branch of
        // extractNetworkInfo is therefore reached only on level 30.
        if (i > 27 && i < 31 && networkCapabilities.hasTransport(1) && networkCapabilities.hasCapability(12)) {
            extractNetworkInfo(networkCapabilities);
        }
    }
}
