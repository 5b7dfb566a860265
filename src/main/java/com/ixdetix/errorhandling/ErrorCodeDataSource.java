package com.ixdetix.errorhandling;

import java.util.List;

/**
 * Source of error codes. Call initialize() before lookups; dispose() empties the map-backed
 * implementations here, after which lookups find nothing.
 */
public interface ErrorCodeDataSource {     
  /**
   * Get a error code information by code
   * 
   * @param key error code
   * 
   * @return <code>ErrorCode</code>
   * error code information instance
   */
  ErrorCode getCode(String key);  

  /**
   * Get a error code information by code
   *
   * @param code error code
   * @param args string's arguments
   *
   * @return <code>ErrorCode</code>
   * error code information instance
   */
  ErrorCode getCode(final String code, final Object[] args);

  /**
   * Get all error codes
   * 
   * @return <code>List<ErrorCode></code>
   * all error codes
   */
  List<ErrorCode> getCodes();  
  
  /**
   * Get the count of error codes
   * 
   * @return <code>int</code>
   * count of error codes
   */
  int size();  

  /**
   * Initialize the data source
   * 
   * @throws Exception if the error codes cannot be loaded
   */
  void initialize() throws Exception;
  
  /**
   * Dispose the data source
   */
  void dispose();
}
