/*
 * Base class that resolves classpath paths to URLs for the manager subclasses.
 */
package resourcemanager;

import java.net.URL;

public class ResourceManager {

	protected Class cls;

	/**
	 * getClass() gives the runtime subclass, so lookups go through that class.
	 */
	protected ResourceManager() { this.cls = getClass(); }

	/**
	 * A leading "/" makes the path absolute from the classpath root; a missing resource yields
	 * null.
	 */
	public URL getURL(String fileName) { return cls.getResource(fileName); }

}
