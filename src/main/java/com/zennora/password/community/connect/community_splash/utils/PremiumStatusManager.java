/*
 * Declares a public class that has no fields, constructors or methods of its own.
 */
package com.zennora.password.community.connect.community_splash.utils;

public class PremiumStatusManager {
}
