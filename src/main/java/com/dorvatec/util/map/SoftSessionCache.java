/*
 * Caches one object per subclass in an HTTP session behind a SoftReference, stored under the
 * subclass's class name. retrieve reuses the cached object while it is still reachable and areSame
 * matches the id. Otherwise it rebuilds the object with getObject, then stores the result back
 * unless the session marks a new page as opening.
 */
package com.dorvatec.util.map;

import com.dorvatec.Meta;
import com.dorvatec.ValidationException;
import com.dorvatec.util.StringUtils;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.rmi.RemoteException;

import javax.servlet.http.HttpSession;

public abstract class SoftSessionCache implements Serializable
{
	/**
	 * Each concrete subclass has its own session attribute, so different cache classes do not
	 * overwrite each other.
	 */
	private final String CACHE_TAG = getClass().getName();

	public SoftSessionCache()
	{
	}

	public void store(HttpSession session, Object item)
	{
		// The soft reference lets the garbage collector drop the item under memory pressure while
		// the attribute stays in place.
		session.setAttribute(CACHE_TAG, new SoftReference(item));
	}

	public void remove(HttpSession session)
	{
		session.removeAttribute(CACHE_TAG);
	}

	public Object retrieve(HttpSession session, String id)
		   throws ValidationException, RemoteException
	{
		SoftReference ref = (SoftReference)session.getAttribute(CACHE_TAG);
		Object item = null;
		if (ref == null)
		{
			// getObject may run again below if areSame rejects this result.
			item = getObject(id);
		}
		else
		{
			item = ref.get();
		}

		if (item == null || !areSame(item, id))
		{
			//SoftReference has no reference or
			//id does not match that in obj
			//therefore recreate from id
			item = getObject(id);
		}

		String isNewPage = (String)session.getAttribute(Meta.IS_NEWPAGE_OPENNING());
		if ((StringUtils.isBlank(isNewPage)) || (!isNewPage.equals("true")))
		{
			store(session, item);
		}


		return item;
	}

	public Object retrieve(HttpSession session)
	{
		SoftReference ref = (SoftReference)session.getAttribute(CACHE_TAG);
		return ref == null ? null : ref.get();
	}

	protected abstract boolean areSame(Object item, String id);

	protected abstract Object getObject(String id)
		  throws ValidationException, RemoteException;


}
