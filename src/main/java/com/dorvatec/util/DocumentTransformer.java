/*
 * Caches XSL stylesheet text read from disk and applies stylesheets to XML strings. getXSL reads a
 * file once, replaces baseURIOld with baseURINew and stores the result under the file name. A
 * file-change listener removes that entry, so the next getXSL call reads the file again.
 */
package com.dorvatec.util;

import com.dorvatec.util.file.FileChangeListener;
import com.dorvatec.util.file.FileChangeMonitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Utility for execute XSL transformations.
 */
public class DocumentTransformer {
	/**
	 * Maps an XSL file name to its substituted text; getXSL and the change listener both use it.
	 */
	private static Map xslCache = Collections.synchronizedMap(new Hashtable());
	private static TransformerFactory TRANSFORMER_FACTORY = TransformerFactory.newInstance();
	/**
	 * Read from the system property config.reloadSecs, defaulting to 1000, and passed to the
	 * monitor as its delay.
	 */
	private static final long DELAY_TIME = Long.getLong("config.reloadSecs", 1000).longValue();
	/**
	 * Builds a new Transformer from the stylesheet string on every call, so nothing compiled is
	 * reused between calls.
	 */
	public static String transformToXML(String xml, String xsl) throws TransformerException {
		// Process the transfromation
		Transformer transformer = TRANSFORMER_FACTORY.newTransformer(new StreamSource(new StringReader(xsl)));
		StreamSource xmlsource = new StreamSource(new StringReader(xml));
		StringWriter stringWriter = new StringWriter();
		StreamResult output = new StreamResult(stringWriter);
		transformer.transform(xmlsource, output);
		return stringWriter.toString();
	}
	public static String getXSL(String xslFileName, String baseURIOld, String baseURINew) throws IOException{
		String xslStringRepresentation = null;

		// Only the first call for a file name applies its URI substitution; later calls get the
		// cached text and their baseURIOld and baseURINew are ignored until the entry is removed.
		if( ! xslCache.containsKey(xslFileName)){
			listenToChanges(new File(xslFileName));
			xslStringRepresentation = readFromFile(xslFileName); 
			xslStringRepresentation =  StringUtils.substitute(xslStringRepresentation, baseURIOld , baseURINew);
			xslCache.put(xslFileName, xslStringRepresentation);
		} else{
			xslStringRepresentation =  (String) xslCache.get(xslFileName);
		} 
		return xslStringRepresentation;
	}
	private static String readFromFile(String filename) throws IOException {
		return StreamUtils.readFromStream(new FileInputStream(filename));
	}
	private static void listenToChanges(File file) throws FileNotFoundException {
		// Boolean.getBoolean is true only when the system property equals "true" (any case); then
		// no listener is added and cached text is never refreshed.
		if( ! Boolean.getBoolean("dontReloadConfig") ){
			FileChangeMonitor.getInstance().addListener(new XSLFileChangeListener(), file.getPath(), DELAY_TIME );
		}
	}
	private static class XSLFileChangeListener implements FileChangeListener {
		@Override
		public void fileChanged(String xslFileName) {
			System.out.println("INFO: DocumentTransformer.XSLFileChangeListener.fileChanged() reloading " + xslFileName);
			// After removal, the next getXSL call reads the file again and adds another listener.
			xslCache.remove(xslFileName);
		}
	}
	public static void main(String[] args) throws Exception{
		if( args.length != 2){
			System.out.println("Usage: DocumentTransformer xml_file xsl_file"); return;
		}
		// Both arguments are file paths read as-is, with no URI substitution or caching.
		System.out.println(DocumentTransformer.transformToXML(DocumentTransformer.readFromFile(args[0]), DocumentTransformer.readFromFile(args[1])) );
		System.exit(0);
	}
}
