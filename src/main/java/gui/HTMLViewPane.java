/*
 * A read-only JEditorPane that follows activated hyperlinks itself: frame-targeted links go to the
 * HTMLDocument, and any other link replaces the page through setPage.
 */
package gui;

import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

/**
 * HTML表示クラス.<br>
 *
 */
public class HTMLViewPane extends JEditorPane {
	
	public HTMLViewPane(){
		super();
		
		init();
	}
	
	public HTMLViewPane(String path) throws IOException {
		super(path);
		
		init();
	}
	
	public HTMLViewPane(URL url) throws IOException {
		super(url);
		
		init();
	}
	
	private void init() {
		// JEditorPane fires hyperlink events only while not editable, so this is what lets
		// HyperlinkAction receive clicks.
		setEditable(false);
		addHyperlinkListener(new HyperlinkAction());
	}
	
	protected class HyperlinkAction implements HyperlinkListener {
		public void hyperlinkUpdate(HyperlinkEvent e) {
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
				if (e instanceof HTMLFrameHyperlinkEvent)
					((HTMLDocument)getDocument()).
						processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent)e);
				else {
					try {
						setPage(e.getURL());
					} catch (IOException ex) {
						// A failed load is only printed to standard error.
						ex.printStackTrace();
					}
				}
			}
		}
	}
}
