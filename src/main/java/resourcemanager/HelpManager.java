/*
 * Locates help pages on the classpath; names passed to get are relative to the help directory, and
 * get() returns the index page.
 */
package resourcemanager;

import java.net.URL;

public class HelpManager extends ResourceManager {

	protected static String DIRECTORY = "/resource/help/";
	protected static String FILE_NAME = "/resource/help/index.html";

	protected static HelpManager MANAGER = new HelpManager();

	protected HelpManager() {}

	/**
	 * For example get("a.html") resolves "/resource/help/a.html"; a missing page yields null.
	 */
	public static URL get(String fileName) { return MANAGER.getURL(DIRECTORY + fileName); }
	public static URL get() { return MANAGER.getURL(FILE_NAME); }
}
