/*
 * Holds a location with two flags. The constructor takes trackingEnabled first, then gpsAllowed.
 */
package analytics;

import android.location.Location;

public final class LocationState
{
    public final boolean gpsAllowed;
    public final Location location;
    public final boolean trackingEnabled;

    public LocationState(boolean flag, boolean flag1, Location location1)
    {
        trackingEnabled = flag;
        gpsAllowed = flag1;
        location = location1;
    }
}
