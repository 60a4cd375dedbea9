/*
 * Unit tests for ResourceCache. They cover three behaviours: a boolean lookup that falls back to
 * true, listener removal that detaches each listener from its host, and tag-based removal of view
 * entries.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourceCacheTest {

    @Test
    public void booleanDefaultsToTrueUntilSetAndAfterRemoval() {
        ResourceCache cache = new ResourceCache();
        assertTrue(cache.getBoolean("tip"));
        // A read of a missing key stores the default, so the map holds "tip" afterwards even
        // though nothing was put.
        assertTrue(cache.booleans.containsKey("tip"));

        cache.putBoolean("tip", false);
        assertFalse(cache.getBoolean("tip"));

        cache.removeBoolean("tip");
        assertTrue(cache.getBoolean("tip"));
    }

    @Test
    public void removingListenersReleasesTheirHosts() {
        ResourceCache cache = new ResourceCache();
        List<Object> hosts = new ArrayList<>(Arrays.asList("host", "host"));
        HostedListener first = host -> hosts.set(0, host);
        HostedListener second = host -> hosts.set(1, host);
        // The null between the two listeners checks that removal steps over empty slots instead of
        // failing on them.
        cache.putListeners("page", Arrays.asList(first, null, second));

        cache.removeListeners("page");
        // Each listener writes the host it is given into its own slot, so both slots changing from
        // "host" to null shows that removal calls every listener with a null host.
        assertEquals(Arrays.asList(null, null), hosts);
        assertNull(cache.getListeners("page"));
        // Removing a key that was never stored must not throw.
        cache.removeListeners("missing");
    }

    @Test
    public void removeMatchingDropsOnlyKeysContainingTag() {
        ResourceCache cache = new ResourceCache();
        cache.putViewEntry("list#1", new ViewEntry());
        cache.putViewEntry("list#2", new ViewEntry());
        cache.putViewEntry("grid#1", new ViewEntry());

        // "list" is matched anywhere in the key, so "list#1" and "list#2" go and only "grid#1" is
        // left.
        cache.removeMatching("list");
        assertEquals(Arrays.asList("grid#1"), new ArrayList<>(cache.viewEntries.keySet()));
    }
}
