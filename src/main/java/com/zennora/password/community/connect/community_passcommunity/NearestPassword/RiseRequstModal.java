/*
 * Declares no fields or methods; it is an empty type in this package.
 */
package com.zennora.password.community.connect.community_passcommunity.NearestPassword;

public class RiseRequstModal
{
}
