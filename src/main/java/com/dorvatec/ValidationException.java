package com.dorvatec;

import java.util.Map;

/**
 * A checked exception for all validation errors.
 *
 */
public class ValidationException extends Exception {

	/**
	 * Keep this value fixed so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = -2452478474787466532L;
	
	/** The message key to use for displaying the error to the browser. */
	private final String messageKey;

	/** The value that was orignally passed to make the reason for this exception. */
	private final String value;

	/** A tag (or title so to say) for what the value is. It tells you which variable
	 *  this value arrived in. */
	private final String tag;	

	/** The data for the message. */
	private final Map<String, String> data;


  /** The cached message */
	private String cacheMessage=null;
	
  /**
   * Constructor only accepting the message key
   *
   * @param messageKey
   */
	public ValidationException(String messageKey){
		this(messageKey, null,null,null,null);
	}

  /**
   * Constructor accepting the message key and the throwable
   *
   * @param messageKey
   * @param e Throwable
   */
	public ValidationException(String messageKey, Throwable e) {
		this(messageKey, null,null, null,e);
	}	
	
  /**
   * Constructor accepting the message key, the tag and the value
   *
   * @param messageKey
   * @param tag
   * @param value
   */
	public ValidationException(String messageKey, String tag, String value) {
		this(messageKey, tag, value, null,null);
	}

  /**
   * Constructor accepting the message key, the tag, the value and the throwable
   *
   * @param messageKey
   * @param tag
   * @param value
   * @param e
   */
	public ValidationException(String messageKey, String tag, String value, Throwable e) {
		this(messageKey, tag, value, null,  e);
	}

  /**
   * Main constructor accepting the message key, the tag, the value, the data and the throwable
   *
   * @param messageKey
   * @param tag
   * @param value
   * @param data
   * @param e
   */
  private ValidationException(String messageKey, String tag, String value, Map<String, String> data, Throwable e) {
		// The key is also the superclass message, so getMessage falls back to the raw key. With a
		// null key that fallback is null.
		super(messageKey,e);
		this.messageKey = messageKey;
		this.tag = tag;
    this.value = value;
		this.data = data;
	}
	
  /**
   * Returns the message key
   *
   * @return String
   */
	public String getMessageKey() {
		return messageKey;
	}

  /**
   * Returns the tag
   *
   * @return String
   */
	public String getTag() {
		return tag;
	}

  /**
   * Returns the value
   *
   * @return String
   */
	public String getValue() {
		return value;
	}

  /**
   * Returns the data
   *
   * @return Map
   */
	public Map<String, String> getData() {
		return data;
	}

  /**
   * The message for this exception
   *
   * @return String
   */
  public String getMessage() {
	// The resolved message is stored on the first successful lookup. A null lookup result is
	// retried on every call.
	if (cacheMessage!=null) return cacheMessage;
	
	if (messageKey != null){
	  if (tag!=null){
		// The tag and value take precedence over the data map.
		cacheMessage = MessageLocator.getMessage(messageKey,tag,value);
	  }else{
		if (data != null){
		  cacheMessage = MessageLocator.getMessage(messageKey,data);
		}else{
		  cacheMessage = MessageLocator.getMessage(messageKey);
		}
	  }
	}

	if (cacheMessage != null) return cacheMessage;
	return super.getMessage();
  }
	
}
