/*
 * Defines a Metal theme whose name and eight colors are held in fields and can be changed. The
 * constructors start either from the parent DefaultMetalTheme's values through init or from
 * explicit colors. The protected getters override the parent's, so Metal reads its colors from
 * this array. Index i always matches NAME[i] and THEME_COLORS[i], which is how DrawParameter moves
 * colors between a theme and its map.
 */
package laf;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

//--------------------------------------------------------------------
// VariableMetalTheme
//--------------------------------------------------------------------
/**
 * VariableMetalTheme
 */
public class VariableMetalTheme extends DefaultMetalTheme{
	/**
	 * Must equal NAME's length and cover the fixed indexes 0 to 7 that the getters use.
	 */
	public static final int COLORS=8;
	public static final String[] NAME={"primary1","primary2","primary3","secondary1","secondary2","secondary3","black","white"};
	private String name;
	private ColorUIResource[] color=new ColorUIResource[COLORS];
	//--------------------------------------------------------------------
	// The Constructor of VariableMetalTheme
	//--------------------------------------------------------------------
	public VariableMetalTheme(){
		super();
		this.init();
	}
	//--------------------------------------------------------------------
	// The Constructor of VariableMetalTheme
	//--------------------------------------------------------------------
	public VariableMetalTheme(String name,Color primary1,Color primary2,Color primary3,Color secondary1,Color secondary2,Color secondary3,Color black,Color white){
		// This constructor does not call init; the name and every slot come from the arguments,
		// each color wrapped as a ColorUIResource.
		super();
		this.name=name;
		this.color[0]=new ColorUIResource(primary1);
		this.color[1]=new ColorUIResource(primary2);
		this.color[2]=new ColorUIResource(primary3);
		this.color[3]=new ColorUIResource(secondary1);
		this.color[4]=new ColorUIResource(secondary2);
		this.color[5]=new ColorUIResource(secondary3);
		this.color[6]=new ColorUIResource(black);
		this.color[7]=new ColorUIResource(white);
	}
	//--------------------------------------------------------------------
	// The Constructor of VariableMetalTheme
	//--------------------------------------------------------------------
	public VariableMetalTheme(String name,Color[] color){
		super();
		// Defaults are loaded first, so a short array replaces only its leading slots. With three
		// colors, slots 0 to 2 change and slots 3 to 7 keep the parent's values; colors beyond
		// eight are ignored.
		this.init();
		this.name=name;
		int min=Math.min(COLORS,color.length);
		for(int i=0;i<min;i++) this.color[i]=new ColorUIResource(color[i]);
	}
	//--------------------------------------------------------------------
	// init
	//--------------------------------------------------------------------
	public final void init(){
		// Final because the constructors call it, so a subclass cannot change what runs during
		// construction. It reads the parent's colors through super, because the getters in this
		// class are overridden to return this array.
		this.name=super.getName();
		this.color[0]=super.getPrimary1();
		this.color[1]=super.getPrimary2();
		this.color[2]=super.getPrimary3();
		this.color[3]=super.getSecondary1();
		this.color[4]=super.getSecondary2();
		this.color[5]=super.getSecondary3();
		this.color[6]=super.getBlack();
		this.color[7]=super.getWhite();
	}
	//--------------------------------------------------------------------
	// setTheme
	//--------------------------------------------------------------------
	public void setTheme(VariableMetalTheme theme){
		// Copies into new ColorUIResource objects rather than sharing the other theme's array, so
		// later setColor calls on either theme stay separate.
		this.name=theme.getName();
		for(int i=0;i<COLORS;i++){
			this.color[i]=new ColorUIResource(theme.getColor(i));
		}
	}
	//--------------------------------------------------------------------
	// getName
	//--------------------------------------------------------------------
	public String getName(){return this.name;}
	//--------------------------------------------------------------------
	// setName
	//--------------------------------------------------------------------
	public void setName(String name){this.name=name;}
	//--------------------------------------------------------------------
	// setColor
	//--------------------------------------------------------------------
	public void setColor(int i,Color c){
		// Wraps c so the stored value is a UI resource. An index outside 0 to 7 throws
		// ArrayIndexOutOfBoundsException.
		this.color[i]=new ColorUIResource(c);
	}
	//--------------------------------------------------------------------
	// getColor
	//--------------------------------------------------------------------
	public Color getColor(int i){
		return this.color[i];
	}
	//--------------------------------------------------------------------
	// getPrimary1
	//--------------------------------------------------------------------
	protected ColorUIResource getPrimary1(){return this.color[0];}
	//--------------------------------------------------------------------
	// getPrimary2
	//--------------------------------------------------------------------
	protected ColorUIResource getPrimary2(){return this.color[1];}
	//--------------------------------------------------------------------
	// getPrimary3
	//--------------------------------------------------------------------
	protected ColorUIResource getPrimary3(){return this.color[2];}
	//--------------------------------------------------------------------
	// getSecondary1
	//--------------------------------------------------------------------
	protected ColorUIResource getSecondary1(){return this.color[3];}
	//--------------------------------------------------------------------
	// getSecondary2
	//--------------------------------------------------------------------
	protected ColorUIResource getSecondary2(){return this.color[4];}
	//--------------------------------------------------------------------
	// getSecondary3
	//--------------------------------------------------------------------
	protected ColorUIResource getSecondary3(){return this.color[5];}
	//--------------------------------------------------------------------
	// getBlack
	//--------------------------------------------------------------------
	protected ColorUIResource getBlack(){return this.color[6];}
	//--------------------------------------------------------------------
	// getWhite
	//--------------------------------------------------------------------
	protected ColorUIResource getWhite(){return this.color[7];}
	//--------------------------------------------------------------------
	// toString
	//--------------------------------------------------------------------
	public String toString(){
		// Writes one line per color: its NAME, a tab, then up to six uppercase hex digits with
		// alpha masked off.
		StringBuffer buffer=new StringBuffer();
		for(int i=0;i<COLORS;i++){
			buffer.append(NAME[i]);
			buffer.append('\t');
			buffer.append(Integer.toString(0xFFFFFF&this.color[i].getRGB(),16).toUpperCase());
			buffer.append('\n');
		}
		return buffer.toString();
	}
}//class VariableMetalTheme
