/*
 * Reads error codes from an XML classpath resource with XStream and stores them in the inherited
 * map keyed by code. initialize calls loadXMLResource, which opens the stream, maps the XML onto a
 * list of ErrorCode objects, closes the stream, and copies the list into the map.
 */
package com.ixdetix.errorhandling;

import com.dorvatec.MessageLocator;
import com.thoughtworks.xstream.XStream;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LocalXMLDataSource extends AbstractErrorCodeDataSource {
    /**
     * Log reference
     */
    private static final Log logger = LogFactory.getLog(LocalXMLDataSource.class);

    /**
     * flag which marks whether the resource has been loaded or not
     */
    private volatile boolean initialized;

    /**
     * XML file location
     */
    private String xmlFilePath;

    /**
     * Initialize the XML path variable
     * @param xmlFilePath xml location
     */
    public LocalXMLDataSource(final String xmlFilePath) {
      super(new HashMap<String, ErrorCode>());

      this.xmlFilePath = xmlFilePath;
    }

    /* (non-Javadoc)
     * @see com.ixdetix.errorhandling.ErrorCodeDataSource#initialize()
     */
    @Override
    public void initialize() throws Exception {
        if (!initialized) {
            logger.trace("initialize < begin");

            loadXMLResource(xmlFilePath);

            logger.trace("initialize > end");
        }
    }

    /**
     * Load the error codes from the XML location
     * @param xmlResource XML resource location
     * @return <true> if load successfully, <false> otherwise
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    private boolean loadXMLResource(final String xmlResource) throws Exception {
        logger.trace("/nloadXMLResource -  begin");

        // Resolved by the thread's context class loader, so the path is a classpath resource name,
        // not a file system path.
        InputStream reader = Thread.currentThread().getContextClassLoader().getResourceAsStream(xmlResource);
        if (reader == null) {
            throw new Exception(
                MessageLocator.getMessage("com.ixdetix.errorhandling.LocalXMLDataSource.unablelderrCodes", new String[] { String.valueOf(xmlResource) }));
        }

        XStream xstream = new XStream();
        xstream.alias("error", ErrorCode.class);
        xstream.aliasField("code", String.class, "code");
        xstream.aliasField("severity", EnumErrorLevel.class, "severity");
        // Severity text is parsed as a number, so <severity>3</severity> becomes SEVERITY_ERROR
        // and an empty element gives null.
        xstream.registerConverter(new ErrorLevelConverter());
        xstream.aliasField("message", String.class, "message");
        xstream.aliasField("description", String.class, "description");
        // The root element errors maps to an ArrayList and each error child to an ErrorCode.
        xstream.alias("errors", ArrayList.class);

        List<ErrorCode> codes;
        try {
            codes = (List<ErrorCode>) xstream.fromXML(reader);
        } finally {
            // Closed in finally so a parse failure does not leave the stream open.
            reader.close();
        }
        if (codes == null) {
            // initialize ignores this result, so a null parse result loads nothing and returns
            // normally.
            return false;
        }

        for (ErrorCode code : codes) {
            // A later entry with the same code replaces an earlier one.
            errorCodesMap.put(code.getCode(), code);
        }
        logger.trace("/nloadXMLResource -  end");
        return true;
    }
}
