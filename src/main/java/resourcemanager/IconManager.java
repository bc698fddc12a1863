package resourcemanager;

import java.awt.Image;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconManager extends ResourceManager {

	protected static String DIRECTORY = "/resource/Icon/";

	protected static IconManager MANAGER = new IconManager();

	protected IconManager() {}

	public Icon getIcon(String FILE_NAME) {
		URL url = getURL(FILE_NAME);
		// A missing resource gives null rather than an ImageIcon with no image.
		if (url == null) return null;
		return new ImageIcon(url);
	}

	/**
	 * Static helpers take names relative to DIRECTORY; the instance methods take full paths.
	 */
	public static Icon get(String FILE_NAME) { return MANAGER.getIcon(DIRECTORY + FILE_NAME); }

	public Image getIconImage(String FILE_NAME) {
		URL url = getURL(FILE_NAME);
		if (url == null) return null;
		return new ImageIcon(url).getImage();
	}

	public static Image getImage(String FILE_NAME) { return MANAGER.getIconImage(DIRECTORY + FILE_NAME); }

}
