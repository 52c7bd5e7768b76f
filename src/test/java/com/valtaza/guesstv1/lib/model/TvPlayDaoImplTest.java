/*
 * Tests TvPlayDaoImpl from outside: a singleton with a store keyed by string, the mapping of
 * exception types to error constants, reporting an error to the object passed to the constructor,
 * and removing a route from a set store. The tests cast the singleton's store to a HashMap and the
 * store of an instance built with 4 to a set of OkHttp routes, so each test relies on the store
 * shape of the instance it builds.
 */
package com.valtaza.guesstv1.lib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.unity3d.services.ads.webplayer.g;
import com.unity3d.services.store.a;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.net.SocketFactory;

import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Protocol;
import okhttp3.Route;

@RunWith(RobolectricTestRunner.class)
public class TvPlayDaoImplTest {

    @Test
    public void keyedStore() {
        TvPlayDaoImpl dao = TvPlayDaoImpl.getInstance();
        // getInstance returns the same object on each call.
        assertSame(dao, TvPlayDaoImpl.getInstance());
        g value = new g();
        ((HashMap<String, g>) dao.store).put("k", value);
        assertSame(value, dao.getByKey("k"));
        // Removing a missing key a second time does not throw.
        dao.removeByKey("k");
        dao.removeByKey("k");
        assertNull(dao.getByKey("k"));
    }

    @Test
    public void mapException() {
        TvPlayDaoImpl dao = new TvPlayDaoImpl(1);
        // Each named exception type maps to its own constant; any other type, and null, map to
        // UNKNOWN_ERROR.
        assertEquals(a.NO_SUCH_METHOD, dao.mapException(new NoSuchMethodException()));
        assertEquals(a.ILLEGAL_ACCESS, dao.mapException(new IllegalAccessException()));
        assertEquals(a.JSON_ERROR, dao.mapException(new JSONException("x")));
        // An InvocationTargetException with a null target still maps by its type.
        assertEquals(a.INVOCATION_TARGET, dao.mapException(new InvocationTargetException(null)));
        assertEquals(a.CLASS_NOT_FOUND, dao.mapException(new ClassNotFoundException()));
        assertEquals(a.UNKNOWN_ERROR, dao.mapException(new IllegalStateException()));
        assertEquals(a.UNKNOWN_ERROR, dao.mapException(null));
    }

    @Test
    public void reportErrorReachesTheSink() {
        com.google.android.exoplayer2.source.hls.playlist.a sink = new com.google.android.exoplayer2.source.hls.playlist.a();
        com.unity3d.services.store.b bridge = new com.unity3d.services.store.b();
        // The bridge, the listener id, the error constant and the exception's message travel
        // unchanged into the single event.
        new TvPlayDaoImpl(sink).reportError(bridge, a.JSON_ERROR, 7, new JSONException("bad json"));
        List<Object> events = sink.events;
        assertEquals(1, events.size());
        com.unity3d.services.store.core.b event = (com.unity3d.services.store.core.b) events.get(0);
        assertSame(bridge, event.bridge);
        assertEquals("bad json", event.message);
        assertEquals(7, event.nativeListenerId);
        assertEquals(a.JSON_ERROR, event.error);
    }

    @Test
    public void removeRoute() {
        TvPlayDaoImpl dao = new TvPlayDaoImpl(4);
        // Builds a plain HTTP/1.1 cleartext address for localhost so a Route can be created
        // without resolving any host.
        Address address = new Address("localhost", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null,
                null, Authenticator.NONE, null, List.of(Protocol.HTTP_1_1), List.of(ConnectionSpec.CLEARTEXT),
                ProxySelector.getDefault());
        Route route = new Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("localhost", 80));
        Set<Route> routes = (Set<Route>) dao.store;
        routes.add(route);
        dao.removeRoute(route);
        assertFalse(routes.contains(route));
        // A null route throws NullPointerException and leaves the set as it was, empty after the
        // removal above.
        assertThrows(NullPointerException.class, () -> dao.removeRoute(null));
        assertTrue(routes.isEmpty());
    }
}
