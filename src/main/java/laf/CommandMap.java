/*
 * Holds one shared table of command labels, filled from an XML resource chosen by language, and
 * answers lookups by the string keys declared as constants here. Each read overload ends in the
 * same static instance, so every read fills the table that get later queries.
 */
package laf;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import resourcemanager.CommandManager;
import resourcemanager.XMLDataMap;

public class CommandMap extends XMLDataMap{
	public static final String FILE="file";
	public static final String NEW_CONFIRM="newconfirm";
	public static final String NEW="new";
	public static final String CAUTION="caution";
	public static final String LOAD="load";
	
	public static final String SAVE="save";
	
	public static final String DOWNLOAD="download";
	public static final String CONNECT="connect";
	public static final String PRINT="print";
	public static final String CLOSE="close";
	public static final String HIDE="hide";
	public static final String EXIT_CONFIRM="exitconfirm";
	public static final String EXIT="exit";
	
	public static final String EDIT="edit";
	public static final String COPY="copy";
	
	public static final String HELP="help";
	public static final String VERSION="version";
	
	public static final String ROW_SELECT="rowselect";
	public static final String COLUMN_SELECT="columnselect";
	public static final String FONT_SIZE="fontsize";
	
	public static final String SET="set";
	public static final String CANCEL="cancel";
	public static final String FINISH="finish";
	public static final String DELETE="delete";
	
	/**
	 * Created when the class loads and shared by all static methods, so every read and get works
	 * on this one object.
	 */
	private static CommandMap current=new CommandMap();

	public static void read() throws ParserConfigurationException,SAXException,IOException{
		read(CommandManager.get());
	}
	public static void read(String language) throws ParserConfigurationException,SAXException,IOException{
		// Only the exact, case-sensitive string "Japanese" selects the Japanese resource.
		// "English" and any other value read the default one, and a null language throws
		// NullPointerException on equals.
		if(language.equals(DrawParameter.JAPANESE)) read(CommandManager.get(CommandManager.J_FILE_NAME));
		else read(CommandManager.get());
	}
	public static void read(URL url) throws ParserConfigurationException,SAXException,IOException{
		current.readFromURL(url);
	}
	public static void read(InputStream is) throws ParserConfigurationException,SAXException,IOException{
		current.readFromStream(is);
	}
	public static String get(String s){
		return current.getName(s);
	}
}//class CommandMap
