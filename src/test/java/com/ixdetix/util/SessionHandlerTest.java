/*
 * Exercises SessionHandler as a unit of work over persistent classes registered through
 * addPersistentClass. Each step opens a handler, reads or writes, and commits, and the next step
 * opens a new handler, so every read-back sees only committed data. The tests store, find and
 * delete a PersistentOrderedDateMap, check that create() reuses the row stored under a name, and
 * store and load a class mapped with lazy proxies.
 */
package com.ixdetix.util;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

public class SessionHandlerTest {

    @BeforeClass
    public static void mapClass() {
        // Registered once for the class, before any handler is created.
        SessionHandler.addPersistentClass(PersistentOrderedDateMap.class);
    }

    @Test
    public void unitOfWorkStoresFindsAndDeletes() throws Exception {
        SessionHandler handler = new SessionHandler();
        PersistentOrderedDateMap map = new PersistentOrderedDateMap();
        map.setName("results");
        // A fixed millisecond key lets the later lookup build an equal Date.
        map.getInternalMap().put(new Date(1000000L), "passed");
        // createOrUpdate() hands back the same instance it was given.
        assertSame(map, handler.createOrUpdate(map));
        handler.commit();

        // A fresh handler, so the value is read from the store rather than from the first
        // handler's objects.
        handler = new SessionHandler();
        PersistentOrderedDateMap stored = (PersistentOrderedDateMap) handler.get(PersistentOrderedDateMap.class, "results");
        assertEquals("passed", stored.getInternalMap().get(new Date(1000000L)));
        assertEquals(1, handler.findBy(PersistentOrderedDateMap.class, "name", "results").size());
        // Within one handler, findSingleBy() returns the very object get() returned for the same
        // row.
        assertSame(stored, handler.findSingleBy(PersistentOrderedDateMap.class, "name", "results"));
        // No match gives null.
        assertNull(handler.findSingleBy(PersistentOrderedDateMap.class, "name", "none"));
        handler.delete(stored);
        handler.commit();

        handler = new SessionHandler();
        // The delete was committed, so the name no longer resolves.
        assertNull(handler.get(PersistentOrderedDateMap.class, "results"));
        handler.commit();
    }

    @Test
    public void createReturnsTheStoredMapForOneName() throws Exception {
        SessionHandler handler = new SessionHandler();
        PersistentOrderedDateMap map = PersistentOrderedDateMap.create("history", handler);
        handler.commit();

        handler = new SessionHandler();
        // In a new handler create() returns a different object with the same name, and still only
        // one row exists, so the stored map was reused rather than inserted again.
        PersistentOrderedDateMap again = PersistentOrderedDateMap.create("history", handler);
        assertEquals("history", again.getName());
        assertNotSame(map, again);
        assertEquals(1, handler.findBy(PersistentOrderedDateMap.class, "name", "history").size());
        handler.commit();
    }

    @Test
    public void storesAndReadsBackAClassMappedWithLazyProxies() throws Exception {
        // This class is registered inside the test, before the handler that stores it.
        SessionHandler.addPersistentClass(LazyNote.class);
        SessionHandler handler = new SessionHandler();
        LazyNote note = new LazyNote();
        note.setName("note");
        note.setText("lazy");
        handler.createOrUpdate(note);
        handler.commit();

        handler = new SessionHandler();
        // Session.load() may return a proxy, and getText() reads it while the session is still
        // open, before commit().
        assertEquals("lazy", ((LazyNote) handler.getSession().load(LazyNote.class, "note")).getText());
        handler.commit();
    }
}
