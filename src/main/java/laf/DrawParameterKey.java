/*
 * Names one drawing parameter by a name and an optional attribute, and serves as the key of
 * DrawParameterMap. The constants are the predefined keys. Equality and hashing use both strings,
 * so a key built anew from parsed XML finds the same entry as a constant with equal strings.
 */
package laf;

//--------------------------------------------------------------------
// DrawParameterKey
//--------------------------------------------------------------------
/**
 * DrawParameterKey<br>
 * Key for DrawParameterMap.
 */
public class DrawParameterKey implements Cloneable{
	public static final DrawParameterKey DECORATED=new DrawParameterKey("decorated");
	public static final DrawParameterKey LAF_CLASS=new DrawParameterKey("class");
	public static final DrawParameterKey THEME_NAME=new DrawParameterKey(DrawParameterMap.METAL_THEME,"name");
	/**
	 * This array is not final and starts with eight null entries. DrawParameterMap's constructor
	 * fills each slot with a metaltheme key named after VariableMetalTheme.NAME, so any use before
	 * that constructor runs sees nulls.
	 */
	public static DrawParameterKey[] THEME_COLORS=new DrawParameterKey[VariableMetalTheme.COLORS];
	public static final DrawParameterKey FONT_NAME=new DrawParameterKey("font","name");
	public static final DrawParameterKey FONT_STYLE=new DrawParameterKey("font","style");
	public static final DrawParameterKey FONT_SIZE=new DrawParameterKey("font","size");
	public static final DrawParameterKey BG_COLOR=new DrawParameterKey("color","bgcolor");
	public static final DrawParameterKey FG_COLOR=new DrawParameterKey("color","fgcolor");
	public static final DrawParameterKey SUB_COLOR=new DrawParameterKey("color","subcolor");
	public static final DrawParameterKey LANGUAGE=new DrawParameterKey("language");
	private String name;
	private String attribute;
	//--------------------------------------------------------------------
	// The Constructor of DrawParameterKey
	//--------------------------------------------------------------------
	/**
	 * @param name name of the key
	 */
	public DrawParameterKey(String name){
		this(name,null);
	}
	//--------------------------------------------------------------------
	// The Constructor of DrawParameterKey
	//--------------------------------------------------------------------
	public DrawParameterKey(String name, String attribute){
		this.name=name;
		// A null attribute is stored as an empty string. A one-argument key therefore equals a
		// two-argument key built with null, and hashCode and equals need no null check for the
		// attribute.
		if(attribute==null) this.attribute="";
		else this.attribute=attribute;
	}
	//--------------------------------------------------------------------
	// getName
	//--------------------------------------------------------------------
	public String getName(){return this.name;}
	//--------------------------------------------------------------------
	// getAttribute
	//--------------------------------------------------------------------
	public String getAttribute(){return this.attribute;}
	//--------------------------------------------------------------------
	// clone
	//--------------------------------------------------------------------
	public Object clone(){
		try{
			return super.clone();
		}catch(CloneNotSupportedException exception){
			throw new InternalError(); // can not happen
		}
	}
	//--------------------------------------------------------------------
	// hashCode
	//--------------------------------------------------------------------
	public int hashCode(){
		// Combines both parts like a two-field hash. The name must be non-null, or this throws
		// NullPointerException.
		return 31*this.name.hashCode()+this.attribute.hashCode();
	}
	//--------------------------------------------------------------------
	// equals
	//--------------------------------------------------------------------
	public boolean equals(Object object){
		if(object instanceof DrawParameterKey){
			DrawParameterKey key=(DrawParameterKey)object;
			return this.name.equals(key.getName())&&this.attribute.equals(key.getAttribute());
		}else return false;
	}
	//--------------------------------------------------------------------
	// toString
	//--------------------------------------------------------------------
	public String toString(){
		// With no attribute this gives just the name, e.g. "decorated"; otherwise both parts are
		// joined by a dash, e.g. FONT_SIZE gives "font-size".
		if(this.attribute.equals("")) return this.name;
		else return this.name+"-"+this.attribute;
	}
}//class DrawParameterKey
