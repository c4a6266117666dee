package com.obtenor.android.start;

import com.obtenor.android.AppTest;
import com.obtenor.android.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public class SmokeStart9Test extends AppTest {
    @Test
    public void main() throws Exception {
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) { System.out.println("CONNECT " + uri); return Collections.singletonList(Proxy.NO_PROXY); }
            @Override public void connectFailed(URI uri, SocketAddress sa, IOException ioe) { System.out.println("FAILED " + uri); }
        });
        long t = System.currentTimeMillis();
        com.tencent.smtt.sdk.QbSdk.initX5Environment(org.robolectric.RuntimeEnvironment.getApplication(), null);
        System.out.println("qbsdk ms " + (System.currentTimeMillis() - t));
        t = System.currentTimeMillis();
        com.obtenor.android.supplychain.SupplyMainActivity s = Robolectric.buildActivity(com.obtenor.android.supplychain.SupplyMainActivity.class, new android.content.Intent().putExtra("categoryId", "1")).setup().get();
        System.out.println("supplymain ms " + (System.currentTimeMillis() - t));
        t = System.currentTimeMillis();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("setup ms " + (System.currentTimeMillis() - t));
        waitFor(() -> a.findViewById(com.obtenor.android.R.id.tv_version_code) != null);
        System.out.println("popup ms " + (System.currentTimeMillis() - t));
        for (int i = 0; i < 100; i++) { idle(); Thread.sleep(50); }
        System.out.println("OK popup");
    }
}
