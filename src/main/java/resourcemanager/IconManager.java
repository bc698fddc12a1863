/*
 * Loads icons from the classpath icon directory, as an Icon or as an Image. The static methods
 * prepend DIRECTORY and delegate to the shared instance, whose methods take a full path. A missing
 * resource gives null, not an empty icon.
 */
package resourcemanager;

import java.awt.Image;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconManager extends ResourceManager {

	protected static String DIRECTORY = "/resource/Icon/";

	protected static IconManager MANAGER = new IconManager();

	protected IconManager() {}

	public Icon getIcon(String fileName) {
		URL url = getURL(fileName);
		// Stops before an ImageIcon is built from a null URL when the resource lookup fails.
		if (url == null) return null;
		return new ImageIcon(url);
	}

	public static Icon get(String fileName) { return MANAGER.getIcon(DIRECTORY + fileName); }

	public Image getIconImage(String fileName) {
		URL url = getURL(fileName);
		if (url == null) return null;
		// The Image comes from the ImageIcon, which loads it before getImage returns it.
		return new ImageIcon(url).getImage();
	}

	public static Image getImage(String fileName) { return MANAGER.getIconImage(DIRECTORY + fileName); }

}
