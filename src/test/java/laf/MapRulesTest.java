/*
 * Checks two string maps: DrawParameterMap converts text to each key's type and ignores unparsable
 * text, and XMLDataMap reads entries keyed by a name attribute from XML.
 */
package laf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import resourcemanager.XMLDataMap;

class MapRulesTest {
	@Test
	void putConvertsStringsToTheStoredTypeAndKeepsTheOldValueOnABadOne() {
		DrawParameterMap map = new DrawParameterMap();
		map.put(DrawParameterKey.FONT_SIZE, "14");
		map.put(DrawParameterKey.FONT_SIZE, "big");
		assertEquals(14, map.getFont().getSize());
		map.put(DrawParameterKey.BG_COLOR, "FF8000");
		// "FF8000" reads as hex RGB (255, 128, 0); the color name is rejected and the old value
		// stays.
		map.put(DrawParameterKey.BG_COLOR, "orange");
		assertEquals(new Color(255, 128, 0), map.getColor(DrawParameterKey.BG_COLOR));
		map.put(DrawParameterKey.LANGUAGE, "Japanese");
		assertEquals("Japanese", map.getString(DrawParameterKey.LANGUAGE));
		// A newly made key named unknown reads back null after the put.
		map.put(new DrawParameterKey("unknown"), "x");
		assertNull(map.getString(new DrawParameterKey("unknown")));
	}

	@Test
	void xmlDataMapKeysByNameAndKeepsTheLastValue() throws Exception {
		XMLDataMap map = new XMLDataMap();
		String xml = "<word><word name=\"a\">one</word><word NAME=\"b\"> two </word>"
			+ "<word name=\"a\">three</word><other>four</other><word name=\"c\">u &gt; 0</word></word>";
		map.readFromStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		// Of two entries named a the later wins; NAME in capitals also counts, text is trimmed,
		// and entities are decoded.
		assertEquals("three", map.getName("a"));
		assertEquals("two", map.getName("b"));
		assertNull(map.getName("other"));
		assertEquals("u > 0", map.getName("c"));
	}
}
