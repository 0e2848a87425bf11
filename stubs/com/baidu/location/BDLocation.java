// Stand-in for com.baidu.location.BDLocation (Baidu location SDK, which needs Baidu's native
// location engine): one position fix as handed to BDLocationListener.
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeOffLineLocationNetworkFail = 68;
    public static final int TypeNetWorkLocation = 161;

    private final double mLatitude;
    private final double mLongitude;
    private final String mCity;

    public BDLocation(double latitude, double longitude, String city) {
        mLatitude = latitude;
        mLongitude = longitude;
        mCity = city;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /** How the fix was found: the stand-in's fixes are read from a setting, as from GPS. */
    public int getLocType() {
        return TypeGpsLocation;
    }

    public String getCity() {
        return mCity;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return 0f;
    }

    /** Heading of the device, degrees clockwise. */
    public float getDirection() {
        return 0f;
    }
}
