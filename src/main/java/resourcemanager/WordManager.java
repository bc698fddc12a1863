/*
 * Returns the classpath URLs of the word XML files through one shared instance; get() returns the
 * default file's URL, or null if it is absent.
 */
package resourcemanager;

import java.net.URL;

public class WordManager extends ResourceManager {

	public static String FILE_NAME = "/resource/word/word.xml";
	public static String J_FILE_NAME = "/resource/word/wordJ.xml";

	protected static WordManager MANAGER = new WordManager();

	protected WordManager() {}

	public static URL get() { return get(FILE_NAME); }
	public static URL get(String fileName) { return MANAGER.getURL(fileName); }

}
