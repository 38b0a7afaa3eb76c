// Stand-in for the app's custom DNS resolver (not available here): hands each lookup to okhttp3.Dns.SYSTEM.
package com.google.android.datatransport.runtime;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public final class a_2 implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
