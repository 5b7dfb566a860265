/*
 * Creates JAXB marshallers and unmarshallers from one Jettison context held statically and shared
 * by all callers. Constructing an instance replaces that context; otherwise the first get call
 * loads it from ServiceLocator by service name, and later calls ignore the name they are given.
 */
package com.ixdetix.util;

import com.dorvatec.ServiceLocator;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.jboss.resteasy.plugins.providers.jaxb.json.JettisonMappedContext;

public class MarshallerFactory {

	private static JettisonMappedContext context;
	
	public MarshallerFactory(JettisonMappedContext context){
		MarshallerFactory.context = context;
	}
	
	public static Marshaller getMarshaller(String serviceName) throws JAXBException {
		if (context == null){
			context = ServiceLocator.getService(serviceName);
		}
		return context.createMarshaller();	
	}
	
	public static Unmarshaller getUnMarshaller(String serviceName) throws JAXBException {
		if (context == null){
			context = ServiceLocator.getService(serviceName);
		}
		return context.createUnmarshaller();		
	}

}
