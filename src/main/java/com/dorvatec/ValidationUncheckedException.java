/*
 * Carries a validation message and an optional cause as a RuntimeException, so callers need not
 * declare it.
 */
package com.dorvatec;

/**
 * 
 * Unchecked exception for validation errors.
 * 
 */
public class ValidationUncheckedException extends java.lang.RuntimeException {
  /**
	 * See serialized form.
	 */
	private static final long serialVersionUID = 6519598714735781374L;

	public ValidationUncheckedException(String message, Throwable cause) {
    super(message, cause);
  }
  public ValidationUncheckedException(String message) {
    super(message);
  }
}
