/*
 * Checks that the look-and-feel resources load: after reading the settings, each listed command
 * and word key has an English value, reading the Japanese files changes the maps' text, and the
 * help action fills its editor pane with a page.
 */
package laf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gui.HelpAction;

import iso.Attribute;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.Test;

class ResourceTest {
	static final String[] COMMANDS = {"file", "new", "newconfirm", "caution", "load", "save", "exit",
		"exitconfirm", "set", "help", "version", "cancel", "finish"};
	static final String[] WORDS = {"title", "isosurface", "edit", "add", "replace", "remove", "type",
		"threshold", "color", "transform", "sequence", "filelist", "regex", "minstep", "maxstep",
		"pickdirectory", "imageformat", "dosequence", "finishsequence", "version1", "version2",
		"version3", "version4"};
	/**
	 * Keys checked by assertTypesWhole; the last two are also the prefixes expected at
	 * Attribute.TYPE indexes UV1 and UV2.
	 */
	static final String[] TYPES = {"u", "v", "w", "p", "uv1", "uv2"};

	/** Each type word reads back whole, beginning with its own key. */
	static void assertTypesWhole() {
		for (String key : TYPES) assertTrue(WordMap.get(key).startsWith(key), WordMap.get(key));
		assertTrue(Attribute.TYPE[Attribute.UV1].startsWith("uv1"), Attribute.TYPE[Attribute.UV1]);
		assertTrue(Attribute.TYPE[Attribute.UV2].startsWith("uv2"), Attribute.TYPE[Attribute.UV2]);
	}

	@Test
	void everyKeyThatTheCodeLooksUpHasAValue() {
		XMLLookAndFeelReader.read();
		// Reading the settings must leave the language at English, which the literal "File" check
		// below relies on.
		assertEquals(DrawParameter.ENGLISH, DrawParameter.getLanguage());
		for (String key : COMMANDS) assertNotNull(CommandMap.get(key), key);
		for (String key : WORDS) assertNotNull(WordMap.get(key), key);
		for (String type : Attribute.TYPE) assertNotNull(type);
		assertEquals("File", CommandMap.get("file"));
		assertTypesWhole();
	}

	@Test
	void japaneseReadsTheJFiles() throws Exception {
		try {
			CommandMap.read(DrawParameter.JAPANESE);
			WordMap.read(DrawParameter.JAPANESE);
			assertEquals("ファイル", CommandMap.get("file"));
			assertEquals("等値面", WordMap.get("isosurface"));
			assertTypesWhole();
		} finally {
			// The command and word maps are static and shared, so English is reloaded here even
			// when an assertion above fails, keeping later tests in the default language.
			CommandMap.read(DrawParameter.ENGLISH);
			WordMap.read(DrawParameter.ENGLISH);
		}
		assertEquals("Isosurface", WordMap.get("isosurface"));
	}

	@Test
	void helpShowsAPage() throws Exception {
		JScrollPane scroll = (JScrollPane) new HelpAction(null, "index.html").getComponent();
		JEditorPane pane = (JEditorPane) scroll.getViewport().getView();
		// The page can load asynchronously, so this polls up to 100 times at 50 ms, about five
		// seconds, until the document holds at least 100 characters.
		for (int i = 0; i < 100 && pane.getDocument().getLength() < 100; i++) Thread.sleep(50);
		assertTrue(pane.getDocument().getLength() >= 100);
	}
}
