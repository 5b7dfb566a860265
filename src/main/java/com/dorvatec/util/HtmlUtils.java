/*
 * Produces HTML fragments and complete responses for servlets: whole-page and error responses,
 * select menus built from label and value arrays, escaping for HTML and JavaScript, and string
 * arrays of numbers, years and months that feed those menus. Every createOptionMenuHTML overload
 * ends in the seven-argument version, which escapes option values with encode and localizes labels
 * through MessageLocator. The printError overloads finish in sendError, while printHTMLResponse
 * writes the body itself and closes the stream. Month names and numbers come from MessageLocator
 * messages split on commas, and the states menu uses static arrays filled when the class loads.
 */
package com.dorvatec.util;

import com.dorvatec.MessageLocator;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public abstract class HtmlUtils {

  private static final int DEFAULT_ERROR_CODE = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;

  /**
   * Compared against the lower-cased first menu value, so "Select a state" and "SELECT..." both
   * count as a prompt entry.
   */
  private static final String SELECT = "select";

  public static String US = "United States";
  public static String CANADA = "Canada";
  /**
   * This order is the order of the countries menu; neither entry starts with "select", so its
   * labels and values stay identical.
   */
  public static String[] COUNTRIES = { US, CANADA };
  public static String OTHER_COUNTRIES = "Other Countries";

  public static void printHTMLResponse(HttpServletResponse res, String msg) throws IOException {

    // The content type is set before getOutputStream so that it is in place before any body bytes
    // go out.
    res.setContentType("text/html");
    ServletOutputStream out = res.getOutputStream();
    StringWriter sw = new StringWriter();
    sw.write("<HTML>\n");
    sw.write("<BODY BGCOLOR=\"white\">\n\n");
    sw.write(msg + "\n\n");
    sw.write("</BODY>\n");
    sw.write("</HTML>");

    out.println(sw.toString());
    out.flush();
    // Closing the stream ends the response, so the caller must write nothing more to res after
    // this call.
    out.close();
  }

  public static void printError(HttpServletResponse res, String msg, Throwable t) throws IOException {

    printError(res, DEFAULT_ERROR_CODE, msg, t);
  }

  /**
   * Builds an HTML block from the caller's message, the throwable's message and its full stack
   * trace, and passes it to the three-argument printError. The two throwable parts are escaped
   * with encode. t must not be null, and a null message appears as the text "null" through
   * String.valueOf.
   */
  public static void printError(HttpServletResponse res, int statusCode, String msg, Throwable t) throws IOException {

    res.setStatus(statusCode);

    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    // The stack trace is captured in memory so it can be escaped before it is placed inside the
    // pre block.
    t.printStackTrace(pw);

    printError(res, statusCode, "<p>\n" + msg + "\n" + "<p style=\"color:red\">\n" + "Message: "
        + encode(String.valueOf(t.getMessage())) + "\n" + "<p>\n" + "<pre>\n" + encode(sw.toString()) + "</pre>\n"
        + "\n" + "<p>\n");
  }

  public static void printError(HttpServletResponse res, String msg) throws IOException {

    printError(res, DEFAULT_ERROR_CODE, msg);
  }

  public static void printError(HttpServletResponse res, int statusCode, String msg) throws IOException {

    // The container produces the page body; msg, prefixed with an hr tag, is passed as the error
    // message and is not escaped here, so callers pass markup they built themselves.
    res.sendError(statusCode, "<hr/>" + msg);
  }

  /**
   * values must hold at least one entry because values[0] is read. When the first entry is a
   * prompt such as "Select one", it stays as the label but its submitted value becomes "", so
   * choosing the prompt submits an empty field; e.g. {"Select...","A"} gives value "" labeled
   * "Select..." and value "A" labeled "A".
   */
  public static String createOptionMenuHTML(String[] values, String tagName, String selectedValue) {

    String firstChoice = values[0];
    if (firstChoice.toLowerCase().startsWith(SELECT)) {
      String[] labelValues = new String[values.length];
      System.arraycopy(values, 0, labelValues, 0, values.length);
      labelValues[0] = "";

      // The original array is passed as the labels and the copy, with its first slot emptied, as
      // the values.
      return createOptionMenuHTML(values, labelValues, tagName, selectedValue);
    }

    return createOptionMenuHTML(values, values, tagName, selectedValue);
  }

  /**
   * Prepends a blank option: arrays of length n become arrays of length n+1 whose slot 0 is "", so
   * the menu starts with an empty choice.
   */
  public static String createOptionMenuHTMLWithEmptyStringOption(String[] labels, String[] values, String tagName,
      String selectedValue) {

    String[] labelNames = new String[labels.length + 1];
    String[] labelValues = new String[values.length + 1];

    labelNames[0] = "";
    labelValues[0] = "";

    System.arraycopy(labels, 0, labelNames, 1, labels.length);
    System.arraycopy(values, 0, labelValues, 1, values.length);

    return createOptionMenuHTML(labelNames, labelValues, tagName, selectedValue, null, null);
  }

  public static String createOptionMenuHTML(String[] labels, String[] values, String tagName, String selectedValue) {

    return createOptionMenuHTML(labels, values, tagName, selectedValue, null, null);
  }

  public static String createOptionMenuHTML(String[] labels, String[] values, String tagName, String selectedValue,
      String onChangeJavaScriptFunction) {

    return createOptionMenuHTML(labels, values, tagName, selectedValue, onChangeJavaScriptFunction, null);
  }

  public static String createOptionMenuHTML(String[] labels, String[] values, String tagName, String selectedValue,
      String onChangeJavaScriptFunction, String menuClass) {

    return createOptionMenuHTML(labels, values, tagName, selectedValue, onChangeJavaScriptFunction, menuClass, null);
  }

  /**
  * If preOptionCode is not null, we insert it before the <options>.
  */
  public static String createOptionMenuHTML(String[] labels, String[] values, String tagName, String selectedValue,
      String onChangeJavaScriptFunction, String menuClass, String preOptionCode) {

    boolean foundSelected = false;

    // A blank menuClass falls back to "selectbox"; the class is written without quotes, so callers
    // pass a single word.
    if (StringUtils.isBlank(menuClass)) {
      menuClass = "selectbox";
    }

    StringBuffer optionBuffer = new StringBuffer();

    // tagName supplies both the name and the id. The onChange text is inserted as-is inside the
    // select tag after the id, so callers pass a whole attribute such as onchange="f()", not just
    // a function name.
    if (StringUtils.isBlank(onChangeJavaScriptFunction)) {
      optionBuffer.append("<select class=").append(menuClass).append(" name=\"").append(tagName).append("\" id=\"")
          .append(tagName).append("\">\n");
    } else {
      optionBuffer.append("<select class=").append(menuClass).append(" name=\"").append(tagName).append("\" id=\"")
          .append(tagName).append("\" ").append(onChangeJavaScriptFunction).append(" >\n");
    }

    // preOptionCode is raw markup placed ahead of the generated options, such as an extra option
    // tag.
    if (preOptionCode != null) {
      optionBuffer.append(preOptionCode);
    }
    // Options are written only when StringUtils.isBlankAll is false for both arrays; otherwise an
    // empty select is returned. labels is read at the positions of values, so it needs at least
    // values.length entries.
    if (!StringUtils.isBlankAll(values) && !StringUtils.isBlankAll(labels)) {
      for (int i = 0; i < values.length; i++) {
        // foundSelected limits the selected attribute to the first match: with values
        // {"A","B","A"} and selectedValue "A", only option 0 is selected, and a null selectedValue
        // matches nothing. Values are escaped with encode, while each label is passed to
        // MessageLocator as both of its first two arguments and is not escaped here.
        if (values[i].equals(selectedValue) && !foundSelected) {
          optionBuffer.append("<option value=\"").append(encode(values[i])).append("\" selected>")
              .append(MessageLocator.getInternationalizedMessage(labels[i], labels[i], null)).append("</option>\n");
          foundSelected = true;
        } else {
          optionBuffer.append("<option value=\"").append(encode(values[i])).append("\">")
              .append(MessageLocator.getInternationalizedMessage(labels[i], labels[i], null)).append("</option>\n");
        }
      }
    }
    optionBuffer.append("</select>\n");

    return optionBuffer.toString();
  }

  /**
   * stateNames supplies the labels and stateValues the values, so the two arrays must line up
   * index by index.
   */
  public static String createStatesOptionMenuHTML(String tagName, String selectedValue) {

    return createOptionMenuHTML(stateNames, stateValues, tagName, selectedValue);
  }

  public static String createCountriesOptionMenuHTML(String tagName, String selectedValue) {

    return createOptionMenuHTML(COUNTRIES, tagName, selectedValue);
  }

  public static String createLoadmailCountriesOptionMenuHTML(String tagName, String selectedValue) {

    // The country list is read again on every call, and its first entry gets the same "select"
    // prompt check.
    String[] LOADMAIL_COUNTRIES = StringUtils.getCommaSeparatedValues("countries.names");
    return createOptionMenuHTML(LOADMAIL_COUNTRIES, tagName, selectedValue);
  }

  /**
   * Returns the attribute word for a checkbox or radio input. selectValue must not be null;
   * objectValue may be.
   */
  public static String getCheckedValue(String objectValue, String selectValue) {

    if (selectValue.equals(objectValue)) {
      return "checked";
    }
    return "";
  }

  /**
   * Escapes only apostrophes, for use inside single-quoted JavaScript strings: O'Neil becomes
   * O\'Neil. Null gives "", and a string with no apostrophe is returned unchanged.
   */
  public static String jsEncode(String s) {
    final String apostrophy = "'";
    final String jsApostrophy = "\\'";
    if (s == null)
      return "";

    if (s.indexOf(apostrophy) == -1)
      return s;

    return StringUtils.substitute(s, apostrophy, jsApostrophy);
  }

  /**
   * Turns double quote, apostrophe and backslash into entities and leaves angle brackets and
   * ampersands as they are; e.g. a"b becomes a&quot;b. Input that StringUtils.isBlank reports as
   * blank gives "".
   */
  public static String encodeSpecialCharactersForHtml(final String s) {
    if (StringUtils.isBlank(s))
      return "";

    final StringBuilder result = new StringBuilder();
    final StringCharacterIterator iterator = new StringCharacterIterator(s);
    for (char character = iterator.current(); character != CharacterIterator.DONE; character = iterator.next()) {
      if (character == '"') {
        result.append("&quot;");
      } else if (character == '\'') {
        result.append("&#039;");
      } else if (character == '\\') {
        result.append("&#092;");
      } else {
        result.append(character);
      }
    }
    return result.toString();
  }

  /**
   * Escapes backslash, apostrophe, ampersand, double quote and both angle brackets in place. Null
   * gives "".
   */
  public static String encode(String s) {
    if (s == null)
      return "";

    StringBuffer sb = new StringBuffer(s);

    // Each match overwrites the character with '&' and inserts the rest of the entity right after
    // it. The length is read again on each pass, so the loop reaches the shifted tail. The
    // inserted characters are not among the six cases, so nothing is escaped twice: a<b becomes
    // a&lt;b, and & becomes &amp; because its '&' is kept and only "amp;" is inserted.
    for (int i = 0; i < sb.length(); i++) {
      switch (sb.charAt(i)) {
      case '\\':
        sb.setCharAt(i, '&');
        sb.insert(i + 1, "#92;");
        break;

      case '\'':
        sb.setCharAt(i, '&');
        sb.insert(i + 1, "#39;");
        break;

      case '&':
        sb.insert(i + 1, "amp;");
        break;

      case '"':
        sb.setCharAt(i, '&');
        sb.insert(i + 1, "quot;");
        break;

      case '<':
        sb.setCharAt(i, '&');
        sb.insert(i + 1, "lt;");
        break;

      case '>':
        sb.setCharAt(i, '&');
        sb.insert(i + 1, "gt;");
        break;
      }
    }

    return sb.toString();
  }

  /**
   * Loaded once when the class is initialized; these values line up index by index with stateNames
   * for the states menu.
   */
  private static String[] stateNames = StringUtils.getCommaSeparatedValues("states.names");
  private static String[] stateValues = StringUtils.getCommaSeparatedValues("states.values");

  /**
   * Counts up from startNumbers to endNumbers inclusive, after a blank first entry; e.g. (1, 3)
   * gives "", "1", "2", "3".
   */
  public static String[] generateNumbers(int startNumbers, int endNumbers) {

    return generateNumbers(startNumbers, endNumbers, false, true);
  }

  /**
   * Covers the same range counting down from endNumbers to startNumbers, also after a blank first
   * entry.
   */
  public static String[] generateDecreaseNumbers(int startNumbers, int endNumbers) {

    return generateNumbers(startNumbers, endNumbers, true, true);
  }

  /**
   * Starts at the calendar's current year in the default time zone.
   */
  public static String[] generateYears(int numberOfYears, boolean reverse, boolean firstValueBlank) {

    // get today's month and year
    Calendar calendar = GregorianCalendar.getInstance();

    // start year is current year
    return generateYears(calendar.get(Calendar.YEAR), numberOfYears, reverse, firstValueBlank);
  }

  public static String[] generateYears(int startYear, int numberOfYears, boolean reverse, boolean firstValueBlank) {

    // end year is start year + numberOfYears
    int endYear = startYear + numberOfYears;
    // generateNumbers includes both ends, so numberOfYears 3 yields four years, e.g. 10 through 13
    // from startYear 10, plus a leading "" when firstValueBlank is set.
    return generateNumbers(startYear, endYear, reverse, firstValueBlank);
  }

  /*
    generate array of sequential/reverse sequential
    numbers from startingNumber to endingNumber
  */
  public static String[] generateNumbers(int startingNumber, int endingNumber, boolean reverse, boolean firstValueBlank) {

    // When startingNumber exceeds endingNumber neither loop runs, and the result holds only the
    // optional blank entry.
    List<String> numbers = new Vector<String>();

    // optionally add blank first value
    if (firstValueBlank) {
      numbers.add("");
    }

    // reverse or basic order
    if (reverse) {
      // start with endingNumber and decrease to startingNumber
      for (int i = endingNumber; i >= startingNumber; i--) {
        numbers.add(Integer.toString(i));
      }
    } else {
      // start with startingNumber and increase to endingNumber
      for (int i = startingNumber; i <= endingNumber; i++) {
        numbers.add(Integer.toString(i));
      }
    }

    return numbers.toArray(new String[numbers.size()]);
  }

  public static String[] generateMonthNames() {

    // The message is split on commas without trimming, so spaces around commas stay in the names;
    // getCurrentMonthName indexes this array by month, January first.
    return MessageLocator.getMessage("com.dorvatec.util.HtmlUtils.monthsname").split(",");
  }

  public static String[] generateMonthNumbers() {

    // Split the same way; these values come from the message text, not from Calendar.
    return MessageLocator.getMessage("com.dorvatec.util.HtmlUtils.monthsnum").split(",");
  }

  public static String[] generateDayOfTheMonthNumbers() {

    return generateNumbers(1, 31);
  }

  /**
   * Calendar month constants run from JANUARY = 0 to DECEMBER = 11, so this gives "0" to "11",
   * unlike the 1-based two-digit form of getCurrentMonthNumber.
   */
  public static String[] generateCalendarMonthNumbers() {

    return new String[] { String.valueOf(Calendar.JANUARY), String.valueOf(Calendar.FEBRUARY),
        String.valueOf(Calendar.MARCH), String.valueOf(Calendar.APRIL), String.valueOf(Calendar.MAY),
        String.valueOf(Calendar.JUNE), String.valueOf(Calendar.JULY), String.valueOf(Calendar.AUGUST),
        String.valueOf(Calendar.SEPTEMBER), String.valueOf(Calendar.OCTOBER), String.valueOf(Calendar.NOVEMBER),
        String.valueOf(Calendar.DECEMBER) };
  }

  public static String getCurrentMonthNumber() {

    // get current month number
    Calendar calendar = GregorianCalendar.getInstance();
    calendar.setTime(new Date(System.currentTimeMillis()));
    // Example: in March get(MONTH) is 2, so currentMonth is 3 and the result is "03".
    int currentMonth = calendar.get(Calendar.MONTH) + 1; // 0-based
    // pad single digit numbers
    return (currentMonth < 10 ? ("0" + currentMonth) : ("" + currentMonth));
  }

  public static String getCurrentMonthName() {

    // get current month number
    String currentMonth = getCurrentMonthNumber();
    // get current month name (from month number)
    int currentMonthNumber = Integer.parseInt(currentMonth) - 1;

    // "03" parses to 3, and subtracting 1 gives index 2, the third entry of the month-name list.
    return generateMonthNames()[currentMonthNumber];
  }

}
