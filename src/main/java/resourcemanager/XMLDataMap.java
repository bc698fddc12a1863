/*
 * Parses an XML document with SAX into a map from keys to text, which is read back with getName.
 * An element's key is the value of its attribute called "name", matched case-insensitively. Its
 * trimmed text content is stored under that key. Each read adds to the same map, so a key seen
 * again, in the same or a later document, overwrites the earlier value. The handler is an inner
 * class, so it writes straight into the enclosing map.
 */
package resourcemanager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLDataMap {

	private Map<String, String> map;

	public XMLDataMap() {
		map = new HashMap<String, String>();
	}

	public void readFromURL(URL url) throws ParserConfigurationException, SAXException, IOException {
		// try-with-resources closes the stream even when parsing throws.
		try (InputStream is = url.openStream()) {
			readFromStream(is);
		}
	}

	public void readFromStream(InputStream is) throws ParserConfigurationException, SAXException, IOException {
		// A new factory and parser are built on every call, so reads share no parser state.
		SAXParserFactory spf = SAXParserFactory.newInstance();
		//外部エンティティを読み込まない
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();
		sp.parse(is, new DataReadHandler());
	}

	/**
	 * Returns null for a key that no parsed element supplied.
	 */
	public String getName(String key) { return map.get(key); }

	protected class DataReadHandler extends DefaultHandler {
		protected String key;
		protected StringBuilder text = new StringBuilder();
		public DataReadHandler() {
			super();
			key = null;
		}

		/**
		 * Clearing the buffer here keeps text from an earlier element out of this one. If several
		 * attributes are called "name", the last one wins. An element without such an attribute
		 * leaves the key unchanged.
		 */
		public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
			text.setLength(0);
			if (atts == null) {
				key = qName;
				return;
			}
			for (int i=0; i<atts.getLength(); i++) {
				if (atts.getQName(i).toLowerCase().equals("name")) key = atts.getValue(i);
			}
		}

		public void characters(char[] ch, int start, int length) throws SAXException {
			if (key == null) return;
			// The parser may split the text into chunks, e.g. at a character reference, so the
			// chunks are joined and the whole text so far is stored.
			text.append(ch, start, length);
			String value = text.toString().trim();
			// Whitespace-only text stores nothing, so a blank element never replaces an earlier
			// value.
			if (!value.equals("")) map.put(key, value);
		}

		public void endElement(String uri, String localName, String qName) throws SAXException {
			// Clearing the key means text after a closing tag, such as whitespace between
			// elements, is not stored.
			key = null;
			text.setLength(0);
		}
	}

}
