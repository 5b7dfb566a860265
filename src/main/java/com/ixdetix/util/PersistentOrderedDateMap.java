package com.ixdetix.util;

import java.rmi.RemoteException;

/**
 * Class Name: PersistentOrderedDateMap
 * Description: This map is designed for keeping a dated history of results.
 *
 */

public class PersistentOrderedDateMap extends PersistentMap {

	/**
	 * Finds the map with the given name, or creates and stores a new one.
	 */
	public static PersistentOrderedDateMap create(String name, SessionHandler handler) throws RemoteException {
		PersistentOrderedDateMap map = null;
		// Looks up by name first, so repeated calls with one name return the stored map instead of
		// adding a second one.
		map = (PersistentOrderedDateMap)handler.findSingleBy(PersistentOrderedDateMap.class, "name", name);
		if(map == null){
			map = new PersistentOrderedDateMap();
			map.setName(name);
			handler.createOrUpdate(map);
		}
		return map;
	}
}
