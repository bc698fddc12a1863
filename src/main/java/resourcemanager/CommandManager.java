/*
 * Locates the command word XML files on the classpath through one shared instance; get() with no
 * argument returns the default file's URL, or null when absent.
 */
package resourcemanager;

import java.net.URL;

public class CommandManager extends ResourceManager {

	public static String FILE_NAME = "/resource/word/command.xml";
	public static String J_FILE_NAME = "/resource/word/commandJ.xml";

	protected static CommandManager MANAGER = new CommandManager();

	protected CommandManager() {}

	public static URL get() { return get(FILE_NAME); }
	/**
	 * Takes a full classpath path such as J_FILE_NAME, unlike the help and icon managers, which
	 * prepend a directory.
	 */
	public static URL get(String fileName) { return MANAGER.getURL(fileName); }

}
