/*
 * Wraps a location listener so that each Location passed on carries the provider name stored in
 * the wrapper, and forwards every other callback unchanged. A static map, locked by synchronizing
 * on itself, holds one wrapper per listener. getOrCreateWrapper creates and registers a wrapper or
 * updates the provider of an existing one, while findWrapper only looks one up. The provider can
 * change after creation, so later callbacks use the newest value.
 */
package org.jalbetro.engine;

import android.location.ILocationListener;
import android.location.Location;
import android.os.Bundle;
import android.os.IRemoteCallback;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationListenerWrapper extends ILocationListener.Stub {
    public final ILocationListener listener;
    public String provider;
    /**
     * Keyed by the wrapped listener, so the listener's equals and hashCode decide whether an
     * existing wrapper is reused.
     */
    public static final Map wrappers = new HashMap();

    public LocationListenerWrapper(ILocationListener listener, String provider) {
        this.listener = listener;
        this.provider = provider;
    }

    public static LocationListenerWrapper findWrapper(ILocationListener listener) {
        synchronized (wrappers) {
            LocationListenerWrapper locationListenerWrapper = (LocationListenerWrapper) wrappers.get(listener);
            return locationListenerWrapper;
        }
    }

    /**
     * With create false this is a plain lookup that may return null. With create true it never
     * returns null and overwrites an existing wrapper's provider with the one given. The check and
     * the put share one lock, so two threads cannot register two wrappers for the same listener.
     */
    public static LocationListenerWrapper getOrCreateWrapper(ILocationListener listener, String provider, boolean create) {
        LocationListenerWrapper locationListenerWrapper;
        synchronized (wrappers) {
            locationListenerWrapper = (LocationListenerWrapper) wrappers.get(listener);
            if (locationListenerWrapper == null) {
                if (create) {
                    locationListenerWrapper = new LocationListenerWrapper(listener, provider);
                    wrappers.put(listener, locationListenerWrapper);
                }
            } else if (create) {
                locationListenerWrapper.setProvider(provider);
            }
        }
        return locationListenerWrapper;
    }

    @Override
    public void onFlushComplete(int requestCode) throws RemoteException {
        this.listener.onFlushComplete(requestCode);
    }

    @Override
    public void onLocationChanged(List locations, IRemoteCallback remoteCallback) throws RemoteException {
        // Each Location in the batch is changed in place before forwarding, so the wrapped
        // listener receives the same objects carrying the new provider; a null list is passed on
        // as is.
        if (locations != null) {
            for (Location location : (List<Location>) locations) {
                location.setProvider(this.provider);
            }
        }
        this.listener.onLocationChanged(locations, remoteCallback);
    }

    public void onLocationChanged(Location location) {
        // A null location skips the rewrite but is still forwarded.
        if (location != null) {
            location.setProvider(this.provider);
        }
        this.listener.onLocationChanged(location);
    }

    public void onProviderDisabled(String provider) {
        this.listener.onProviderDisabled(provider);
    }

    public void onProviderEnabled(String provider) {
        this.listener.onProviderEnabled(provider);
    }

    @Override
    public void onProviderEnabledChanged(String provider, boolean enabled) throws RemoteException {
        // Provider-state callbacks keep the provider name they were given; only Location objects
        // are rewritten.
        this.listener.onProviderEnabledChanged(provider, enabled);
    }

    public void onRemoved() {
        this.listener.onRemoved();
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
        this.listener.onStatusChanged(provider, status, extras);
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
