/*
 * Builds a LocationInfo from the latest fix held by a LocationService. When the service or its fix
 * is null, it falls back to "0" coordinates, empty place fields and a fixed "no location"
 * description. The lac, mnc and cid fields are set to "0" in every case.
 */
package com.caldeno.mama.util.map;

import com.baidu.location.BDLocation;

/**
 * 自定义LocationInfo转换类
 */
public class LocationConverter {

    /**
     * 从百度地图转换位置信息
     *
     * @param location
     * @return
     */
    public static LocationInfo toLocationInfo(LocationService location) {
        String longitude = "0";
        String latitude = "0";
        String type = "";
        String province = "";
        String city = "";
        String region = "";
        LocationInfo locationInfo = new LocationInfo();
        //百度gps定位结果为61
        if (location != null && location.location != null) {
            // Coordinates are turned into strings by concatenation, keeping Java's default double
            // formatting.
            longitude = location.location.getLongitude() + "";
            latitude = location.location.getLatitude() + "";
            // Fix type 61 maps to mode "0"; every other fix type maps to "1".
            type = location.location.getLocType() == 61 ? "0" : "1";
            city = location.location.getCity();
            province = location.location.getProvince();
            region = location.location.getDistrict();
        }

        locationInfo.setMoshi(type);
        locationInfo.setLongitude(longitude);
        locationInfo.setLatitude(latitude);
        locationInfo.setLac(0 + "");
        locationInfo.setMnc(0 + "");
        locationInfo.setCid(0 + "");
        locationInfo.setCity(city);
        locationInfo.setDistrict(region);
        locationInfo.setProvince(province);
        // The describer gets the inner fix, or null when the service is missing, so both null
        // cases take the same fallback text.
        locationInfo.setDescribe(describeLocation(location != null ? location.location : null));
        return locationInfo;

    }
    private static String describeLocation(BDLocation location) {
        if (location == null) {
            return "未获取到位置";
        }
        // A null address string is appended as the text "null", not skipped.
        StringBuffer sb = new StringBuffer(256);
        sb.append(location.getAddrStr());
        return sb.toString();
    }
}
