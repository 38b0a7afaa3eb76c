// Stand-in for the app's custom DNS resolver (not available here): resolves through the system, like okhttp3.Dns.SYSTEM.
package com.google.android.datatransport.runtime;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class a_2 implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return Arrays.asList(InetAddress.getAllByName(hostname));
        } catch (NullPointerException e) {
            UnknownHostException unknownHost = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            unknownHost.initCause(e);
            throw unknownHost;
        }
    }
}
