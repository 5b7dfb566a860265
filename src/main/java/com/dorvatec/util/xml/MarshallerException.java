package com.dorvatec.util.xml;

/**
 * Represents an Exception during marshalling.
 */
public class MarshallerException extends Exception
{

  /**
   * Sole Constructor, takes the error message and the Exception that
   * cause the problem.
   * @param message The error message.
   * @param parent The Exception that caused the problem.
   */
  public MarshallerException(String message, Exception parent)
  {
    super(message, parent);
  }
  
}
