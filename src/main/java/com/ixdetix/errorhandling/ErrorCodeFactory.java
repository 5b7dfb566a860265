package com.ixdetix.errorhandling;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Factory class for error code.
 * This class supports a JavaBean property called DataSource, which maps to setDataSource(). Call
 * {@code initialize()} to load the error codes.
 * 
 */
public class ErrorCodeFactory {
  /** The Log instance of this class. */
  private static final Log logger = LogFactory.getLog(ErrorCodeFactory.class);

  /** singleton instance. */
  private static final ErrorCodeFactory instance = new ErrorCodeFactory();

  /** error code data source. */
  private ErrorCodeDataSource dataSource;

  /**
   * Default constructor.
   */
  private ErrorCodeFactory() {
  }

  /**
   * Get the singleton instance.
   * 
   * @return The only instance in the application.
   */
  public static ErrorCodeFactory getInstance() {
    return instance;
  }

  /**
   * get the error codes count.
   * 
   * @return error codes count.
   */
  public int size() {
    // Returns -1 when no data source is set, to tell that case apart from an empty source.
    if(dataSource == null) {
      return -1;
    }
    
    return dataSource.size();
  }
  
  /**
   * Get a error code information by code.
   * 
   * @param code error code.
   *
   * @return error code information instance.
   */
  public ErrorCode getErrorCode(final String code) {
    if(dataSource == null) {
      return null;
    }
    
    return dataSource.getCode(code);
  }

  /**
   * Get a error code information by code.
   *
   * @param code error code
   * @param args string arguments
   *
   * @return <code>ErrorCode</code>
   * error code information instance
   */
  public ErrorCode getErrorCode(final String code, final Object[] args) {
    if(dataSource == null) {
      return null;
    }

    return dataSource.getCode(code, args);
  }

  /**
   * Get all error codes.
   * 
   * @return all error codes.
   */
  public List<ErrorCode> getErrorCodes() {
    if(dataSource == null) {
      return null;
    }
    
    return dataSource.getCodes();
  }
  
  /**
   * Initialize the error codes.
   * 
   * @throws Exception if the data source fails to load
   */
  public void initialize() throws Exception 
  {
    // A missing data source only logs a warning; callers are not told that initialization was
    // skipped.
    if(dataSource == null) {
      logger.warn("unable to load error codes from unknown data source.");
      return;
    }

    this.dataSource.initialize();
  }

  public void dispose() {
    if(dataSource != null) {
      dataSource.dispose();
    }
  }
  
  /**
   * Loads nothing by itself. Call initialize() afterwards to fill the new source.
   */
  public void setDataSource(ErrorCodeDataSource source) {
    this.dataSource = source;
  }
}
