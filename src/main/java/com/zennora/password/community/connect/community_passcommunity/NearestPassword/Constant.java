/*
 * Process-wide mutable coordinates, both starting at 0.0, read by MyViewModel.loadNearestWifi when
 * it builds its request.
 */
package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

public class Constant
{
    public static double  longitude = 0.0;
    public static double  latitude = 0.0;
}
