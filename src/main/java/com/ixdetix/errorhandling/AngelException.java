package com.ixdetix.errorhandling;

/**
 * Angel exception class
 * a run-time exception in an Angel component, adds:
 * a typed error Code
 *
 */
public class AngelException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  private final ErrorCode errorCode;

  /**
   * The public constructors set either code or errorCode, never both; the other stays null.
   */
  private final String code;

  /**
   * Stored as passed, not copied. It is null unless the String[] constructor was used.
   */
  private final Object[] args;

  /**
   * Create an exception with a code
   *
   * @param code an error code
   */
  public AngelException(final String code) {

    this(code, null, null, null);
  }

  /**
   * Create an exception with a code and a wrapped exception
   *
   * @param code an error code
   */
  public AngelException(final String code, final Throwable e) {
    this(code, null, null, e);
  }

  /**
   * Create an exception with a code and message arguments
   *
   * @param code an error code
   * @param args message arguments
   */
  public AngelException(final String code, String[] args) {
    this(code, args, null, null);
  }

  /**
   * Create an exception with an error code
   *
   * @param errorCode an error code
   */
  public AngelException(final ErrorCode errorCode) {

    this(null, null, errorCode, null);

  }

  /**
   * Create an exception with an error code and a wrapped exception
   *
   * @param errorCode an error code
   */
  public AngelException(final ErrorCode errorCode, final Throwable e) {
    this(null, null, errorCode, e);
  }

  /**
   * Create an exception with a code, arguments, an errorCode and a wrapped exception
   *
   * @param code an error code
   */
  private AngelException(final String code, Object[] args,
      final ErrorCode errorCode, final Throwable e) {
    // Throwable(cause) sets the message to cause.toString(), or to null without a cause. Code and
    // args never appear in getMessage().
    super(e);
    this.code = code;
    this.args = args;
    this.errorCode = errorCode;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  public String getCode() {
    return code;
  }

  public Object[] getArgs() {
    return args;
  }

  /* (non-Javadoc)
   * @see java.lang.Throwable#getMessage()
   */
  @Override
  public String getMessage() {
    return super.getMessage();
  }

}
