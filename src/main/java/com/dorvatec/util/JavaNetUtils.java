/*
 * Opens HttpURLConnections and prepares GET and POST requests on them. Query strings and form
 * bodies are URL-encoded in ISO-8859-1, cookies go into the Cookie request header, and a POST body
 * is either form data or a serialized Java object. Steps that change a connection (request method,
 * cookie, setDoOutput) run before anything that opens it, because writing the body or reading a
 * response code or header sends the request. Reading helpers return the body as a string, the
 * Set-Cookie value or all response headers.
 */
package com.dorvatec.util;

import com.sun.net.ssl.internal.www.protocol.https.Handler;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public abstract class JavaNetUtils {

  public static final String ANGEL_ENCODING_STRING = "ISO-8859-1";

  public static final String COOKIE_FIELD = "Cookie";
  public static final String SET_COOKIE_FIELD = "Set-Cookie";

  /**
  * @param urlStr  the URL to connect to
  */
  public static int getResponseCode(String urlStr) throws IOException {

    HttpURLConnection conn = createHttpConnection(urlStr);
    return getResponseCode(conn);
  }

  public static int getResponseCode(HttpURLConnection conn) throws IOException {

    int code;

    // A first IOException leads to one more call on the same connection; a second failure
    // propagates to the caller.
    try {
      code = conn.getResponseCode();
    } catch (IOException e) {
      // retry once
      code = conn.getResponseCode();
    }

    return code;
  }

  public static HttpURLConnection createHttpConnection(String urlStr) throws IOException {

    URL url;
    // A URL that starts with "https" after trimming is given the com.sun https Handler explicitly;
    // any other URL uses the default handler for its scheme. The cast needs an HTTP-style
    // connection, and any other kind raises ClassCastException.
    if (urlStr != null && urlStr.trim().startsWith("https")) {
      url = new URL(null, urlStr, new Handler());
    } else {
      url = new URL(urlStr);
    }
    return (HttpURLConnection) url.openConnection();
  }

  /**
   * Only builds the URL and opens an unconnected connection; no request goes out until the caller
   * reads from it.
   */
  public static HttpURLConnection doGet(String urlStr, Map keyValuePairs) throws IOException {

    String fullUrl = makeQueryString(urlStr, keyValuePairs);
    return createHttpConnection(fullUrl);
  }

  public static HttpURLConnection doGet(String urlStr, String cookie) throws IOException {

    HttpURLConnection conn = createHttpConnection(urlStr);
    conn.setRequestProperty(COOKIE_FIELD, cookie);
    return conn;
  }

  public static HttpURLConnection doGet(String url, String cookie, Map keyValuePairs) throws IOException {

    String fullUrl = makeQueryString(url, keyValuePairs);
    return doGet(fullUrl, cookie);
  }

  public static HttpURLConnection doPost(String url, Map params) throws IOException {

    HttpURLConnection conn = createHttpConnection(url);
    return doPost(conn, params);
  }

  public static HttpURLConnection doPost(HttpURLConnection conn, Map params) throws IOException {

    makeConnectionIntoPost(conn);
    writeToConnection(conn, params);
    return conn;
  }

  public static HttpURLConnection doPost(String url, Map params, String cookie) throws IOException {

    HttpURLConnection conn = createHttpConnection(url);
    return doPost(conn, params, cookie);
  }

  public static HttpURLConnection doPost(HttpURLConnection conn, Map params, String cookie) throws IOException {

    // The cookie is set before the body is written, because request headers cannot be changed once
    // writing output has opened the connection.
    conn.setRequestProperty(COOKIE_FIELD, cookie);
    return doPost(conn, params);
  }

  public static String getCookie(HttpURLConnection connection) {

    // Returns a single value even when the response carries several Set-Cookie headers.
    return connection.getHeaderField(SET_COOKIE_FIELD);
  }

  public static void writeToConnection(URLConnection conn, Map nvPairs) throws IOException {

    // setDoOutput must come before getOutputStream; the stream is closed in finally even when
    // writing fails.
    conn.setDoOutput(true);

    OutputStream out = conn.getOutputStream();
    try {
      StreamUtils.writeToStream(encodeForm(nvPairs), out);
    } finally {
      out.close();
    }
  }

  public static String readFromConnection(URLConnection conn) throws IOException {

    return StreamUtils.readFromStream(conn.getInputStream());
  }

  public static Map getHeaders(URLConnection conn) {

    Map<String, String> map = new Hashtable<String, String>();
    String key;
    // Counting starts at 1 because index 0 of an HTTP connection holds the status line, which has
    // no key; the loop stops at the first index without a key. A header name that repeats keeps
    // one entry in the map.
    int ctr = 1;
    do {
      key = conn.getHeaderFieldKey(ctr++);
      if (key != null)
        map.put(key, conn.getHeaderField(key));
    } while (key != null);

    return map;
  }

  public static String readFromURL(String s) throws IOException {

    URL url = new URL(s);
    return readFromConnection(url.openConnection());
  }

  public static StringBuilder encodeKeyValuePair(String key, String value) {

    return encodeKeyValuePair(key, value, false);
  }

  public static StringBuilder encodeKeyValuePair(String key, String value, boolean ampersandBefore) {

    if (key == null || value == null)
      return new StringBuilder();

    // Every piece, including '&' and '=', is percent-encoded, so the result is one opaque token.
    // Key "a" and value "b c" give a%3Db+c%26, or %26a%3Db+c with ampersandBefore. A null key or
    // value gives an empty builder.
    StringBuilder newQueryString = new StringBuilder(4 + key.length() + value.length());

    if (ampersandBefore) {
      newQueryString.append(encode("&")).append(encode(key)).append(encode("=")).append(encode(value));
    } else {
      newQueryString.append(encode(key)).append(encode("=")).append(encode(value)).append(encode("&"));
    }

    return newQueryString;
  }

  public static String encode(String toBeEncoded) {

    // empty string is encoded as itself
    if (StringUtils.isBlank(toBeEncoded))
      return "";

    String encodedString;
    try {
      // Spaces become '+'. The platform default encoding is used only if ISO-8859-1 is reported
      // unsupported.
      encodedString = URLEncoder.encode(toBeEncoded, ANGEL_ENCODING_STRING);
    } catch (UnsupportedEncodingException e) {
      System.err.println(
          "JavaNetUtils.encode(String) : could not use " + ANGEL_ENCODING_STRING + ", using URLEncoder.encode(String)");
      encodedString = URLEncoder.encode(toBeEncoded);
    }
    return encodedString;
  }

  public static String decode(String toBeDecoded) {

    String decodedString;
    try {
      decodedString = URLDecoder.decode(toBeDecoded, ANGEL_ENCODING_STRING);
    } catch (UnsupportedEncodingException e) {
      System.err.println("JavaNetUtils.decode(String) : could not use " + ANGEL_ENCODING_STRING
          + ", using URLDecoder.decode(String, String)");
      decodedString = URLDecoder.decode(toBeDecoded);
    }
    return decodedString;
  }

  public static String encodeForm(Map keyValuePairs) {

    StringBuilder output = new StringBuilder();
    Set keySet = keyValuePairs.keySet();
    // Keys must be Strings, and values either String or String[]. An array value repeats its key,
    // so {a="1", b=["x","y"]} gives a=1&b=x&b=y, in the map's iteration order.
    for (Object keyObj : keySet) {
      String key = (String) keyObj;
      Object valueObject = keyValuePairs.get(key);

      // sometimes one name is used for many values
      // in these cases, we have
      // key=value1&key=value2&key=...
      if (valueObject instanceof String[]) {
        String[] value = (String[]) valueObject;
        for (String aValue : value) {
          output.append(encode(key)).append('=').append(encode(aValue)).append('&');
        }
      } else {
        String value = (String) valueObject;
        output.append(encode(key)).append('=').append(encode(value)).append('&');
      }
    }

    // Drops the '&' left after the last pair.
    if (!keyValuePairs.isEmpty())
      output.deleteCharAt(output.length() - 1);

    return output.toString();
  }

  public static HttpURLConnection postObjectToURL(String url, Object obj) throws IOException {

    HttpURLConnection conn = createHttpConnection(url);
    makeConnectionIntoPost(conn);
    writeObjectToConnection(conn, obj);
    return conn;
  }

  public static HttpURLConnection postObjectToURL(String url, Map query, Object obj) throws IOException {

    String qs = encodeForm(query);
    // The query is appended after '?' even when it is empty, which leaves a trailing '?'.
    return postObjectToURL(url + '?' + qs, obj);
  }

  public static void makeConnectionIntoPost(HttpURLConnection connection) throws IOException {

    // Must run before the connection opens, because setRequestMethod is refused on a connected
    // connection.
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
  }

  public static void writeObjectToConnection(HttpURLConnection connection, Object obj) throws IOException {

    // The body is Java serialization, so obj must be Serializable and the receiver must read it
    // with an ObjectInputStream.
    ObjectOutputStream out = new ObjectOutputStream(connection.getOutputStream());
    out.writeObject(obj);
    out.flush();
    out.close();
  }


  public static String makeQueryString(String urlStr, Map keyValuePairs) {

    StringBuilder url = new StringBuilder(urlStr);
    // '?' is added every time, so urlStr should carry no query of its own, and an empty map yields
    // a URL ending in '?'.
    url.append("?").append(encodeForm(keyValuePairs));
    return url.toString();
  }

  public static String getLocalIPAddress() {

    String IPAddress = "";
    try {
      InetAddress address = InetAddress.getLocalHost();
      // Returns "" when the local host name cannot be resolved.
      IPAddress = address.getHostAddress();
    } catch (UnknownHostException e) {
    }

    return IPAddress;
  }
}
