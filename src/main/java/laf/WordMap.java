/*
 * Holds one shared table of interface words, loaded from an XML resource chosen by language, and
 * returns entries by the string keys declared as constants. It follows the same pattern as
 * CommandMap but reads WordManager's resources, so the two tables load separately.
 * XMLLookAndFeelReader loads both with the same language.
 */
package laf;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import resourcemanager.WordManager;
import resourcemanager.XMLDataMap;

public class WordMap extends XMLDataMap{
	public static final String TITLE="title";
	public static final String ISOSURFACE="isosurface";

	public static final String EDIT="edit";
	public static final String ADD="add";
	public static final String REPLACE="replace";
	public static final String REMOVE="remove";
	public static final String TYPE="type";
	public static final String U="u";
	public static final String V="v";
	public static final String W="w";
	public static final String P="p";
	public static final String UV1="uv1";
	public static final String UV2="uv2";
	public static final String THRESHOLD="threshold";
	public static final String COLOR="color";
	public static final String TRANSFORM="transform";

	public static final String SEQUENCE="sequence";
	public static final String FILE_LIST="filelist";
	public static final String REG_EX="regex";
	public static final String MIN_STEP="minstep";
	public static final String MAX_STEP="maxstep";
	public static final String PICK_DIRECTORY="pickdirectory";
	public static final String IMAGE_FORMAT="imageformat";
	public static final String DO_SEQUENCE="dosequence";
	public static final String FINISH_SEQUENCE="finishsequence";

	public static final String VERSION1="version1";
	public static final String VERSION2="version2";
	public static final String VERSION3="version3";
	public static final String VERSION4="version4";

	/**
	 * The one instance that every static method reads into and looks up from; repeated reads go
	 * into this same object.
	 */
	private static WordMap current=new WordMap();

	public static void read() throws ParserConfigurationException,SAXException,IOException{
		read(WordManager.get());
	}
	public static void read(String language) throws ParserConfigurationException,SAXException,IOException{
		// Only "Japanese" picks WordManager's Japanese resource. Any other value, "English"
		// included, reads the default resource, and a null language throws NullPointerException.
		if(language.equals(DrawParameter.JAPANESE)) read(WordManager.get(WordManager.J_FILE_NAME));
		else read(WordManager.get());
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
}//class WordMap
