/*
 * Supplies the device's last known location only when both location flags are on and a location
 * permission is granted. permissionsEnabled records the result of that permission check. New
 * subscribers get an asynchronous callback after registering.
 */
package analytics;

import android.location.Location;
import android.location.LocationManager;

public final class LocationProvider extends DataProvider
{

    public static final int DEFAULT_FLAG = 0;
    public Location lastLocation;
    public boolean locationCollectionEnabled;
    public boolean locationEnabled;
    public boolean permissionsEnabled;

    public LocationProvider(SourceProvider sourceprovider)
    {
        locationEnabled = true;
        permissionsEnabled = false;
        locationCollectionEnabled = false;
        // Registers an observer on the source provider at construction, tagged with 2.
        sourceprovider.addObserver(new ProviderObserver(this, 2));
    }

    public final Location getLastLocation()
    {
        // locationCollectionEnabled starts false, so this returns null until something sets it to
        // true.
        if (locationEnabled && locationCollectionEnabled)
        {
            // If neither fine nor coarse permission is granted, permissionsEnabled is cleared and
            // the method returns null.
            if (!com.bumptech.glide.e_2.a("android.permission.ACCESS_FINE_LOCATION") && !com.bumptech.glide.e_2.a("android.permission.ACCESS_COARSE_LOCATION"))
            {
                permissionsEnabled = false;
                return null;
            }
            String s;
            // Fine permission selects the passive provider; coarse alone falls back to network.
            if (com.bumptech.glide.e_2.a("android.permission.ACCESS_FINE_LOCATION"))
            {
                s = "passive";
            } else
            {
                s = "network";
            }
            permissionsEnabled = true;
            LocationManager locationmanager = (LocationManager)com.facebook.internal.k_2.c.getSystemService("location");
            // If no location service is available, the method falls through and returns null.
            if (locationmanager != null)
            {
                return locationmanager.getLastKnownLocation(s);
            }
        }
        return null;
    }

    @Override
    public final void subscribe(DataObserver observer)
    {
        super.subscribe(observer);
        // After the base registration, a ProviderCallback with code 7 is queued for the new
        // observer.
        runAsync(new ProviderCallback(7, this, observer));
    }

}
