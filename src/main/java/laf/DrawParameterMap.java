/*
 * Stores each drawing parameter under its DrawParameterKey with a typed default, and keeps the
 * order in which the defaults were added. init registers every supported key with a String, Number
 * or Color value. Later puts may only replace values and must keep that type, converting text from
 * XML where they can. getSupportedKeys returns the keys in registration order, and getString turns
 * numbers and colors back into text.
 */
package laf;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

//--------------------------------------------------------------------
// DrawParameterMap
//--------------------------------------------------------------------
/**
 * DrawParameterMap<br>
 * Parameter map of drawing.
 */
public class DrawParameterMap{
	public static final String METAL_THEME="metaltheme";
	private Map<DrawParameterKey,Object> map;

	/**
	 * Holds the position of each key at registration and is used only to sort getSupportedKeys;
	 * order is the next position to give out.
	 */
	private Map<DrawParameterKey,Integer> orderMap;
	private int order;

	//--------------------------------------------------------------------
	// The Constructor of DrawParameterMap
	//--------------------------------------------------------------------
	public DrawParameterMap(){
		init();
	}
	//--------------------------------------------------------------------
	// init
	//--------------------------------------------------------------------
	private void init(){
		this.map=new HashMap<>();

		this.orderMap=new HashMap<>();
		this.order=0;
		this.add(DrawParameterKey.DECORATED,DrawParameter.OFF);//default.
		this.add(DrawParameterKey.LAF_CLASS,DrawParameter.METAL_CLASS);//default.

		VariableMetalTheme theme=new VariableMetalTheme();
		this.add(DrawParameterKey.THEME_NAME,theme.getName());
		for(int i=0;i<VariableMetalTheme.COLORS;i++){
			// Fills the shared key array as a side effect, so every map that is built rewrites
			// DrawParameterKey.THEME_COLORS with equal keys.
			DrawParameterKey.THEME_COLORS[i]=new DrawParameterKey(METAL_THEME,VariableMetalTheme.NAME[i]);
			this.add(DrawParameterKey.THEME_COLORS[i],theme.getColor(i));
		}

		this.add(DrawParameterKey.FONT_NAME,"Monospaced");
		this.add(DrawParameterKey.FONT_STYLE,Integer.valueOf(Font.PLAIN));
		this.add(DrawParameterKey.FONT_SIZE,Integer.valueOf(12));

		this.add(DrawParameterKey.BG_COLOR,Color.WHITE);
		this.add(DrawParameterKey.FG_COLOR,Color.BLACK);
		this.add(DrawParameterKey.SUB_COLOR,Color.PINK);
		this.add(DrawParameterKey.LANGUAGE,DrawParameter.ENGLISH);
	}
	//--------------------------------------------------------------------
	// add
	//--------------------------------------------------------------------
	protected void add(DrawParameterKey key,Object object){
		// Adding a key again keeps one map entry but gives it a new, later position.
		this.map.put(key,object);
		this.orderMap.put(key,Integer.valueOf(this.order));
		this.order++;
	}
	//--------------------------------------------------------------------
	// getSupportedKeys
	//--------------------------------------------------------------------
	public DrawParameterKey[] getSupportedKeys(){
		Iterator<DrawParameterKey> iterator=this.map.keySet().iterator();
		ArrayList<DrawParameterKey> list=new ArrayList<>();
		while(iterator.hasNext()) list.add(iterator.next());
		list.trimToSize();
		// Sorting by registration position gives a fixed order, which HashMap iteration does not.
		// Every key has a position because only add creates entries.
		Collections.sort(list,new KeyComparator());
		int size=list.size();
		DrawParameterKey[] keys=new DrawParameterKey[size];
		for(int i=0;i<size;i++) keys[i]=list.get(i);
		return keys;
	}
	//--------------------------------------------------------------------
	// KeyComparator
	//--------------------------------------------------------------------
	private class KeyComparator implements Comparator<DrawParameterKey>{
		protected KeyComparator(){super();}
		public int compare(DrawParameterKey key1,DrawParameterKey key2){
			int order1=DrawParameterMap.this.orderMap.get(key1).intValue();
			int order2=DrawParameterMap.this.orderMap.get(key2).intValue();
			if(order1<order2) return -1;
			else if(order1>order2) return 1;
			else return 0;
		}
	}
		//--------------------------------------------------------------------
	// put
	//--------------------------------------------------------------------
	public void put(DrawParameterKey key,Object value){
		// The type of the current value decides what is accepted. A key with no entry is ignored,
		// so put never adds keys.
		Object current=this.map.get(key);
		if(current instanceof String){
			if(value instanceof String) this.map.put(key,value);
		}else if(current instanceof Number){
			if(value instanceof String){
				try{
					// Text for a number slot must be a decimal integer, e.g. "14" becomes 14. Text
					// such as "14.5" or "" throws, the exception is dropped, and the old value
					// stays.
					this.map.put(key,Integer.valueOf((String)value));
				}catch(NumberFormatException exception){}
			}else if(value instanceof Number) this.map.put(key,value);
		}else if(current instanceof Color){
			if(value instanceof String){
				try{
					// Text for a color slot is read as hex RGB, e.g. "FF0000" gives red and "FF"
					// gives pure blue. Invalid text leaves the old color.
					this.map.put(key,new Color(Integer.parseInt((String)value,16)));
				}catch(NumberFormatException exception){};
			}else if(value instanceof Color) this.map.put(key,value);
		}
	}

	public void put(DrawParameterKey key,int value){this.put(key,Integer.valueOf(value));}

	//--------------------------------------------------------------------
	// getString
	//--------------------------------------------------------------------
	public String getString(DrawParameterKey key){
		Object value=this.map.get(key);
		if(value instanceof String) return(String)value;
		else if(value instanceof Number) return String.valueOf(value);
		else if(value instanceof Color) return Integer.toString(0xFFFFFF&((Color)value).getRGB(),16).toUpperCase();
		else return null;
	}
	//--------------------------------------------------------------------
	// getFont
	//--------------------------------------------------------------------
	public Font getFont(){
		// These casts hold because put only ever replaces these init defaults with another String
		// or Number.
		String name=(String)this.map.get(DrawParameterKey.FONT_NAME);
		Number style=(Number)this.map.get(DrawParameterKey.FONT_STYLE);
		Number size=(Number)this.map.get(DrawParameterKey.FONT_SIZE);
		return new Font(name,style.intValue(),size.intValue());
	}
	//--------------------------------------------------------------------
	// getColor
	//--------------------------------------------------------------------
	public Color getColor(DrawParameterKey key){
		Object value=this.map.get(key);
		if(value instanceof Color) return (Color)value;
		else return null;
	}
	//--------------------------------------------------------------------
	// split
	//--------------------------------------------------------------------
	public static String[] split(String string){
		// Leading whitespace makes split return an empty first element, which is then removed: "
		// a b" gives ["", "a", "b"] and then ["a", "b"]. An empty string gives an empty array.
		String[] split=string.split("\\s+");
		if(split.length!=0&&split[0].equals("")){
			String[] substring=new String[split.length-1];
			System.arraycopy(split,1,substring,0,split.length-1);
			return substring;
		}else return split;
	}
}//class DrawParameterMap
