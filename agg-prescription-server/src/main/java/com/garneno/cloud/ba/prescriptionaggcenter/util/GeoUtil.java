/*
 * Computes the great-circle distance in metres between two latitude/longitude points given in
 * degrees, using the haversine formula on a sphere of mean Earth radius.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

/**
 * 经纬度距离计算
 */
public final class GeoUtil {

    private static final double EARTH_RADIUS_METER = 6371008.8;

    private GeoUtil() {
    }

    /**
     * 两点间球面距离（米，haversine）
     */
    public static double getDistanceOfMeter(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat2 - radLat1;
        double dLng = Math.toRadians(lng2) - Math.toRadians(lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // asin(sqrt(a)) is half the central angle, so identical points give a = 0 and a distance
        // of 0.
        return 2 * EARTH_RADIUS_METER * Math.asin(Math.sqrt(a));
    }
}
