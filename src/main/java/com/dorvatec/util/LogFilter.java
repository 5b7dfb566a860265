package com.dorvatec.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import org.w3c.dom.Document;

public class LogFilter {

   public static String createOptionMenuXML(String[] values, String tagName, String selectedValue)
    {
        StringBuffer optionBuffer = new StringBuffer();
        optionBuffer.append("<select> <name>" + tagName + "</name>\n");
        for (int i = 0; i < values.length; i++)
        {
            if (values[i].equals(selectedValue))
            {
                optionBuffer.append("<option selected=\"true\"><value>" + HtmlUtils.encode(values[i]) + "</value></option>\n");
            }
            else
            {
                optionBuffer.append("<option><value>" + HtmlUtils.encode(values[i]) + "</value></option>\n");
            }
        }
        optionBuffer.append("</select>\n");
        return optionBuffer.toString();
    }
    
    //This method will write the XML format of the option menu to an XML file
    public static void writeOptionMenuXML(String[] values, String tagName, String selectedValue)
    {
        String output = createOptionMenuXML(values, tagName, selectedValue);
        try
        {
        	// Create XML to display option menu
            FileWriter fWriter = new FileWriter ("c:/temp/logs/option.xml");
            fWriter.write(output);
            fWriter.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * This Methods parses the file and log priority to format log information into XML using the following
     * XML format.
     * 
     *      <LOG filename="log file name">
     *          <ENTRY>log line
     *              <STACKTRACE>following lines</STACKTRACE>
     *          </ENTRY>
     *          <ENTRY>
     *          ...
     *          </ENTRY>
     *      </LOG>
     * @param fileName          logfile name
     * @param priorities        priority levels of log messages to include
     * @param maxLogDisplay     max number of entries to display in XML
     * @return the formatted XML
     */
    public String formatXML(String fileName, Vector priorities, int maxLogDisplay)
    {
        String xmlOutput = "<LOG filename=\""+fileName+"\">\n";
        
        if (priorities.isEmpty()) return "<LOG noProperties=\"true\"/>";
        
        BufferedReader bReader = null;
        try
        {
        	int lineCount = 0;
	        String currentLine;
	        String linePriority = "";
	        boolean isFirstLine = true;
	        bReader = new BufferedReader(new FileReader(fileName));
	        //Log format handler
	        while(lineCount <= maxLogDisplay)
			{
	        	currentLine = bReader.readLine();
	        	if (currentLine == null) break;
	        	if (isXML(currentLine))
	        	{
	        		linePriority = getLinePriority(currentLine);
	        		currentLine = tagCurrentLine(currentLine, isFirstLine );
	        	}
	        	if (priorities.contains(linePriority)==true)
	        	{
	        		if (isXML(currentLine)) lineCount++;
	        		// Lines that are not XML, such as stack trace lines, are escaped.
	        		if (lineCount<=maxLogDisplay) xmlOutput += isXML(currentLine) ? currentLine : HtmlUtils.encode(currentLine);
	        		isFirstLine = false;
	        	}
	        }
	        if (lineCount>0) xmlOutput += "\n</STACKTRACE>\n</ENTRY>";
        }
        catch (Exception e)
        {
        	xmlOutput += "<ERROR>"+e.getMessage()+"</ERROR>";
        }
        finally
        {
        	try
        	{
        		if (bReader != null) bReader.close();
        	}
        	catch (IOException e)
        	{
        		e.printStackTrace();
        	}
        }
        xmlOutput += "</LOG>";
        return xmlOutput;
    }
    
    /**
     * This method writes the log information to an XML file
     * @param fileName
     * @param priorities
     * @param maxLogDisplay
     * @return the written XML
     */
    public String writeXML(String fileName, Vector priorities, int maxLogDisplay)
    {
    	String xmlStr = "";
        try
        {
        	// Create name for xml log file
            FileWriter fWriter = new FileWriter (fileName+".xml");
            xmlStr = formatXML(fileName, priorities, maxLogDisplay);
            fWriter.write(xmlStr);
            fWriter.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return xmlStr;
    }
    
    private boolean isXML(String line)
    {
    	return (line.startsWith("<")? true:false);
    }
    
    //This method assumes incoming String is XML formatted String
    //returns the value of PRIORITY tag
    private String getLinePriority(String line)
    {
    	String priority = "";
    	try
    	{
    		Document doc = DOMUtils.getDOM("<DOC>"+line+"</DOC>");
    		priority = DOMUtils.getElementValue(doc, "PRIORITY");
    	}
    	catch(IOException e)
    	{
    		e.printStackTrace();
    	}
    	return priority;
    }
    
    private String tagCurrentLine(String line, boolean isFirstLine)
    {
    	if (isFirstLine)
    		line = "<ENTRY>"+line+"\n<STACKTRACE>";
    	else 
    		line = "</STACKTRACE>\n</ENTRY>\n<ENTRY>"+line+"\n<STACKTRACE>";
    	return line;
    }
}
