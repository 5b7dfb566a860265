package com.dorvatec.util;

import com.dorvatec.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GrammarFileUtils {
	private static String ANGEL_GRAMMAR_ROOT = Config.getProperty("grammar.dir");
	/**
	 * Ensures a trailing separator so the subscriber ID is joined as a child directory.
	 */
	private static String angelGrammarRoot = 
		ANGEL_GRAMMAR_ROOT.endsWith(File.separator) ? ANGEL_GRAMMAR_ROOT : ANGEL_GRAMMAR_ROOT+File.separator;
	private static String DELIMETER = ",";
	/**
	 * Returns an array of Strings that represent filenames in the grammar directory
	 * for the given subscriber ID.
	 * @param subscriberID
	 * @return String[]
	 */
	public static String[] listGrammarFiles(String subscriberID) {
		String customGrammarPath = angelGrammarRoot + subscriberID + File.separator + Config.getProperty( "custom.grammar.dir", "customized_grammars");
		
		File grammarDir = new File(customGrammarPath);
		// A subscriberID that resolves outside the grammar root gives null, as a missing directory
		// does. A directory with no matching files gives an empty array.
		if (!isInsideDirectory(new File(angelGrammarRoot), grammarDir)) {
			return null;
		}
		String[] grammarFileNames = null;
		List<String> tmpGrammarFileNames = new ArrayList<String>(0); 
		if (grammarDir.isDirectory()) {
			grammarFileNames = grammarDir.list();
			String[] allowedGrammarFileTypes = getAllowedGrammarFileTypes();
			for (String fileName: grammarFileNames) {
				if ((new File(customGrammarPath,fileName)).isFile()  && !StringUtils.isBlank(fileName) && isGrammarFileTypeValid(fileName,allowedGrammarFileTypes)) {
				    tmpGrammarFileNames.add(fileName);
				    
				}
			}
			grammarFileNames = tmpGrammarFileNames.toArray(new String[tmpGrammarFileNames.size()]);
			return grammarFileNames;
		} else {
			return null;
			
		}
	}
	
	
	/**
	 * Delete all the passed in grammar filenames
	 * @param subscriberID
	 * @param fileNames
	 */
	public static void deleteGrammarFiles(String subscriberID, String[] fileNames) {
		String customGrammarPath = angelGrammarRoot + subscriberID + File.separator + Config.getProperty( "custom.grammar.dir", "customized_grammars");
		File grammarDir = new File(customGrammarPath);
		if (!isInsideDirectory(new File(angelGrammarRoot), grammarDir)) {
			return;
		}
		if ((fileNames != null) && (fileNames.length > 0)) { 
			for (String fileName : fileNames) {
				File file = new File(customGrammarPath,fileName);
				// Each name is checked on its own, so names that climb out of the directory are
				// skipped.
				if (isInsideDirectory(grammarDir, file)) {
					file.delete();
				}
			}
			
		}
		
	}
	
	/**
	 * Checks whether the given file lies below the given base directory.
	 */
	private static boolean isInsideDirectory(File baseDir, File file) {
		try {
			String basePath = baseDir.getCanonicalPath();
			// The trailing separator stops a sibling such as "grammarX" from matching base
			// "grammar". Canonical paths resolve ".." and links.
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			// An unresolvable path counts as outside, so the caller returns or skips.
			return false;
		}
	}
	
	/**
	 * Returns the allowed customGrammar types available in config.
	 * @return
	 */
	 public static String[] getAllowedGrammarFileTypes() {
		 String allowedGrammarFileTypeStr = Config.getProperty("customGrammar.type", "grxml"); 
		 // Entries are trimmed at compare time, so "grxml, gram" allows both.
		 return allowedGrammarFileTypeStr.trim().split(DELIMETER);
	 }
	
	 /**
	  * Checks whether the passed in file name has a valid extension. 
	  *  
	  * @param fileName
	  * @param allowedGrammarFileTypes
	  * @return
	  */
	 public static boolean isGrammarFileTypeValid(String fileName, String[] allowedGrammarFileTypes) {
		 int pos = fileName.lastIndexOf(".");
		 if ( pos != -1 ) {
			 // Uses the text after the last dot, case-insensitive. "a.b.GRXML" matches "grxml",
			 // while a name with no dot never matches.
			 String fileType = fileName.substring(pos+1);
			 for (int i=0 ; i<allowedGrammarFileTypes.length;i++) {
				 if (fileType.equalsIgnoreCase(allowedGrammarFileTypes[i].trim()))
					 return true;
			 }
			 return false;
		 } else 
			 return false;
	 }


}
