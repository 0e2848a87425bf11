// Stand-in for com.baidu.location.BDLocation (Baidu location SDK, which needs Baidu's native
// location engine): one position fix as handed to BDLocationListener.
package com.baidu.location;

public class BDLocation {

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
