package com.ixdetix.errorhandling;

import java.io.Serializable;

/**
 * JavaBean to hold error code information, including code, severity and
 * description
 */
public class ErrorCode implements Serializable {
  /**
   * serialVersionUID long
   */
  private static final long serialVersionUID = 1L;
  /**
   * The error code which is read only
   */
  private final String code;
  /**
   * The error severity
   */
  private EnumErrorLevel severity;
  /**
   * The message
   */
  private String message;
  /**
   * The errorcode description
   */
  private String description;

  /**
   * Create the ErrorCode information instance
   *
   * @param code error code
   */
  public ErrorCode(final String code) {
    // The code is fixed at creation. Severity, message and description stay null until set.
    this.code = code;
  }

  /**
   * Get error code
   *
   * @return error code
   */
  public String getCode() {
    return code;
  }

  /**
   * Get error severity
   *
   * @return error severity
   */
  public EnumErrorLevel getSeverity() {
    return severity;
  }

  /**
   * set error severity
   *
   * @param severity error severity
   */
  public void setSeverity(final EnumErrorLevel severity) {
    this.severity = severity;
  }

  /**
   * sets severity with integer
   *
   * @param severity error severity as integer
   */
  public void setSeverity(final int severity) {
    // Orders outside 0..4 become SEVERITY_UNDEFINED.
    this.severity = EnumErrorLevel.parseOrder(severity);
  }

  /**
   * sets severity with integer wrapped in string
   *
   * @param severity error severity as string
   */
  public void setSeverity(final String severity) {
    // Null or empty input leaves the current severity unchanged. Non-numeric text throws
    // NumberFormatException.
    if (severity != null && !severity.isEmpty()) {
      this.severity = EnumErrorLevel.parseOrder(Integer.parseInt(severity));
    }

  }

  /**
   * Get error message
   *
   * @return error message
   */
  public String getMessage() {
    return message;
  }

  /**
   * Set error message
   *
   * @param message error message
   */
  public void setMessage(final String message) {
    this.message = message;
  }

  /**
   * Get error description
   *
   * @return error description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Set error description
   *
   * @param description error description
   */
  public void setDescription(final String description) {
    this.description = description;
  }
}
