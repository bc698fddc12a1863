/*
 * Returns the classpath URLs of the look-and-feel text and XML files through one shared instance,
 * or null when a file is missing.
 */
package resourcemanager;

import java.net.URL;

public class LAFManager extends ResourceManager {

	protected static String FILE_NAME = "/resource/laf/laf.txt";
	protected static String XML_FILE_NAME = "/resource/laf/laf.xml";

	protected static LAFManager MANAGER = new LAFManager();

	protected LAFManager() {}

	public static URL get() { return MANAGER.getURL(FILE_NAME); }
	public static URL getXML() { return MANAGER.getURL(XML_FILE_NAME); }

}
