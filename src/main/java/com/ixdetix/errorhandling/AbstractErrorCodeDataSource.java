package com.ixdetix.errorhandling;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds error codes, keyed by code, in a map supplied by the subclass; subclasses fill it in
 * initialize().
 */
public abstract class AbstractErrorCodeDataSource implements ErrorCodeDataSource {
    /** hold reference to all the errors codes. */
    protected final Map<String, ErrorCode> errorCodesMap;

    /**
     * Initialize the member variables
     *
     * @param errorCodesMap map holding the error codes by code
     */
    public AbstractErrorCodeDataSource(final Map<String, ErrorCode> errorCodesMap) {
        this.errorCodesMap = errorCodesMap;
    }

    /* (non-Javadoc)
     * @see com.ixdetix.errorhandling.ErrorCodeDataSource#getCode(java.lang.String)
     */
    @Override
    public ErrorCode getCode(final String key) {
        // Unknown keys also yield null.
        if (key == null) {
            return null;
        }

        return errorCodesMap.get(key);
    }

       /* (non-Javadoc)
     * @see com.ixdetix.errorhandling.ErrorCodeDataSource#getCode(java.lang.String, java.lang.Object[])
     */
    @Override
    public ErrorCode getCode(final String code, Object[] args) {
        // MessageFormat treats {n} as placeholders and single quotes as escapes. For example,
        // "File {0} missing" with ["a.txt"] gives "File a.txt missing".
        ErrorCode template = errorCodesMap.get(code);
        // An unknown code yields null, as in getCode(key).
        if (template == null) {
            return null;
        }

        // Format into a copy so the stored message pattern stays intact
        ErrorCode errorCode = new ErrorCode(template.getCode());
        errorCode.setSeverity(template.getSeverity());
        errorCode.setMessage(MessageFormat.format(template.getMessage(), args));
        errorCode.setDescription(template.getDescription());

        return errorCode;
    }

    /* (non-Javadoc)
     * @see com.ixdetix.errorhandling.ErrorCodeDataSource#getCodes()
     */
    @Override
    public List<ErrorCode> getCodes() {
        // Returns a snapshot; changes to the list do not touch the map.
        return new ArrayList<ErrorCode>(errorCodesMap.values());
    }

    /* (non-Javadoc)
     * @see com.ixdetix.errorhandling.ErrorCodeDataSource#size()
     */
    @Override
    public int size() {
        return errorCodesMap.size();
    }

    /* (non-Javadoc)
     * @see com.ixdetix.errorhandling.ErrorCodeDataSource#initialize()
     */
    @Override
    public abstract void initialize() throws Exception;

    /* (non-Javadoc)
     * @see com.ixdetix.errorhandling.ErrorCodeDataSource#dispose()
     */
    @Override
    public void dispose() {
        // Clears the map in place, so later lookups return null and getCodes returns an empty
        // list.
        if (errorCodesMap != null) {
            errorCodesMap.clear();

        }
    }
}
