/*
 * Loads the look-and-feel settings from an XML resource into DrawParameter, then loads the command
 * and word tables. Each element's tag name and its "parameter" attribute form a DrawParameterKey,
 * and the element's text becomes the value. DrawParameterMap.put converts that text to the slot's
 * type. When the document ends, the stored settings are applied to Swing.
 */
package laf;

import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import resourcemanager.LAFManager;

//--------------------------------------------------------------------
// XMLLookAndFeelReader
//--------------------------------------------------------------------
/**
 * XMLLookAndFeelReader
 */
public class XMLLookAndFeelReader{
	//--------------------------------------------------------------------
	// The Constructor of XMLLookAndFeelReader
	//--------------------------------------------------------------------
	public XMLLookAndFeelReader(){
		super();
	}
	//--------------------------------------------------------------------
	// read
	//--------------------------------------------------------------------
	public static void read(){
		try{
			XMLLookAndFeelReader reader=new XMLLookAndFeelReader();
			// Parsed before the maps are read, so the language setting from the file decides which
			// command and word resources load.
			reader.read(LAFManager.getXML());

			// Any failure below is printed and swallowed, skipping the remaining steps. A parse
			// error therefore also leaves the command and word maps unread.
			CommandMap.read(DrawParameter.getLanguage());
			WordMap.read(DrawParameter.getLanguage());
		}catch(Exception exception){
			System.out.println(exception);
		}
	}
	//--------------------------------------------------------------------
	// read
	//--------------------------------------------------------------------
	public void read(URL url) throws ParserConfigurationException,SAXException,IOException{
		// A null resource URL reads nothing and is not treated as an error.
		if(url==null) return;
		SAXParserFactory factory=SAXParserFactory.newInstance();
		// external entities are not resolved
		factory.setFeature("http://xml.org/sax/features/external-general-entities",false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities",false);
		SAXParser parser=factory.newSAXParser();
		parser.parse(url.openStream(),new DataReadHandler());
	}
	//--------------------------------------------------------------------
	// DataReadHandler
	//--------------------------------------------------------------------
	protected class DataReadHandler extends DefaultHandler{
		protected String tag=null;
		protected String attribute=null;
		public DataReadHandler(){super();}
		public void startElement(String uri,String localName,String qName,Attributes atts)throws SAXException{
			this.tag=qName;
			this.attribute=null;
			if(atts!=null){
				for(int i=0;i<atts.getLength();i++){
					// Attribute names match regardless of case. An element without one keeps a
					// null attribute, which the key turns into an empty string.
					if(atts.getQName(i).toLowerCase().equals("parameter")) this.attribute=atts.getValue(i);
				}
			}
		}
		public void characters(char[] ch,int start,int len) throws SAXException{
			if(this.tag==null) return;
			String string=new String(ch,start,len).trim();
			if(string.equals("")) return;
			// For example, a font element with parameter "size" and text 14 stores "14" under key
			// font-size, which becomes the Integer 14. Unknown tags are dropped by put.
			DrawParameter.putString(new DrawParameterKey(this.tag,this.attribute),string);
		}
		public void endDocument() throws SAXException{
			// Runs only after a complete parse, so the decorated flag, the Metal theme and the
			// look and feel are applied once, with all values in place.
			DrawParameter.set();
		}
	}//class DataReadHandler
}//class XMLLookAndFeelReader
