/*
 * Exposes the drawing settings as static calls over one shared DrawParameterMap and pushes them
 * into Swing. Setters first store a value in the map, then setDecorated, setMetalTheme and
 * setLookAndFeel apply what is stored, and set() applies all three in that order. Font, colors and
 * language are only stored here and read back by callers. The Metal theme is installed before the
 * look and feel is loaded, which is when Metal reads its current theme.
 */
package laf;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * DrawParameter is the parameter of the drawing.<br>
 */
public class DrawParameter{
	public static final String ON="ON";
	public static final String OFF="OFF";
	public static final String METAL_CLASS="javax.swing.plaf.metal.MetalLookAndFeel";
	public static final String JAPANESE="Japanese";
	public static final String ENGLISH="English";
	/**
	 * Built when this class loads, and its constructor also fills DrawParameterKey.THEME_COLORS,
	 * so those keys exist once any method here has run.
	 */
	private static DrawParameterMap map=new DrawParameterMap();
	
	public static DrawParameterKey[] getSupportedKeys(){
		return map.getSupportedKeys();
	}

	public static void putString(DrawParameterKey key,String value){map.put(key,value);}
	public static String getString(DrawParameterKey key){return map.getString(key);}
	public static void setDecorated(boolean flag){
		// Stored as the strings ON and OFF because this key's slot holds a String, and put ignores
		// values of other types for it.
		if(flag) map.put(DrawParameterKey.DECORATED,ON);
		else map.put(DrawParameterKey.DECORATED,OFF);
		setDecorated();
	}
	public static void setDecorated(){
		boolean flag=getDecorated();
		// Only frames and dialogs created after this call take the new decoration setting.
		JDialog.setDefaultLookAndFeelDecorated(flag);
		JFrame.setDefaultLookAndFeelDecorated(flag);
	}
	public static boolean getDecorated(){
		String s=map.getString(DrawParameterKey.DECORATED);
		// A missing value counts as undecorated, and only exactly "ON" gives true.
		if(s==null) return false;
		else return s.equals(ON);
	}

	public static void setMetalTheme(VariableMetalTheme t){
		map.put(DrawParameterKey.THEME_NAME,t.getName());
		// Each color goes under the key at the same index, so THEME_COLORS[i] pairs with
		// getColor(i).
		for(int i=0;i<VariableMetalTheme.COLORS;i++) map.put(DrawParameterKey.THEME_COLORS[i],t.getColor(i));
		setMetalTheme();
	}

	public static void setMetalTheme(){
		MetalLookAndFeel.setCurrentTheme(getMetalTheme());
	}

	public static VariableMetalTheme getMetalTheme(){
		// A default theme supplies the fallback name and the color for any slot whose stored value
		// is not a Color.
		VariableMetalTheme t=new VariableMetalTheme();
		String s=map.getString(DrawParameterKey.THEME_NAME);
		if(s==null) s=t.getName();
		Color[] c=new Color[VariableMetalTheme.COLORS];
		for(int i=0;i<VariableMetalTheme.COLORS;i++){
			c[i]=map.getColor(DrawParameterKey.THEME_COLORS[i]);
			if(c[i]==null) c[i]=t.getColor(i);
		}
		return new VariableMetalTheme(s,c);
	}

	public static void setLookAndFeel(String name){
		map.put(DrawParameterKey.LAF_CLASS,name);
		setLookAndFeel();
	}

	public static void setLookAndFeel(){
		try{
			String lookAndFeel=getLookAndFeel();
			// A null class name leaves the current look and feel in place. A class that cannot be
			// loaded or used is ignored silently, keeping the previous look and feel.
			if(lookAndFeel!=null) UIManager.setLookAndFeel(lookAndFeel);
		}catch(ClassNotFoundException|InstantiationException|IllegalAccessException|UnsupportedLookAndFeelException exception){}
	}

	public static String getLookAndFeel(){
		return map.getString(DrawParameterKey.LAF_CLASS);
	}

	public static void set(){
		setDecorated();
		setMetalTheme();
		setLookAndFeel();
	}

	public static void setFont(Font font){
		map.put(DrawParameterKey.FONT_NAME,font.getName());
		// Style and size go through the int overload, so they are stored as Integers and match the
		// Number slots that getFont casts.
		map.put(DrawParameterKey.FONT_STYLE,font.getStyle());
		map.put(DrawParameterKey.FONT_SIZE,font.getSize());
	}
	public static Font getFont(){return map.getFont();}
	public static void setBackgroundColor(Color c){map.put(DrawParameterKey.BG_COLOR,c);}
	public static Color getBackgroundColor(){return map.getColor(DrawParameterKey.BG_COLOR);}
	public static void setForegroundColor(Color c){map.put(DrawParameterKey.FG_COLOR,c);}
	public static Color getForegroundColor(){return map.getColor(DrawParameterKey.FG_COLOR);}
	public static void setSubColor(Color c){map.put(DrawParameterKey.SUB_COLOR,c);}
	public static Color getSubColor(){return map.getColor(DrawParameterKey.SUB_COLOR);}
	public static void setLanguage(String s){map.put(DrawParameterKey.LANGUAGE,s);}
	public static String getLanguage(){return map.getString(DrawParameterKey.LANGUAGE);}
}//class DrawParameter
