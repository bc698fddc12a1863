/*
 * An Icon drawing a filled swatch with a foreground-colored outline, sized from a component's font
 * so it scales with nearby text.
 */
package gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;

public class ColorIcon implements Icon {
	
	public static final Dimension DEFAULT_SIZE = new Dimension(15, 10);
	
	protected Color color;
	protected int width;
	protected int height;
	
	public ColorIcon(Color color) {
		this(color, null);
	}
	
	public ColorIcon(Color color, Component c) {
		this.color = color;
		setSize(c);
	}
	
	/** 指定色で塗りつぶした矩形を前景色の枠付きで描画する. 大きさはcのフォントの高さに合わせる. */
	public void paintIcon(Component c, Graphics g, int x, int y) {
		setSize(c);
		
		g.setColor(color);
		g.fillRect(x, y, width, height);
		
		g.setColor(c.getForeground());
		// drawRect covers one pixel more than fillRect to the right and below.
		g.drawRect(x, y, width, height);
	}
	
	public int getIconWidth(){
		return width;
	}
	
	public int getIconHeight(){
		return height;
	}
	
	public void setColor(Color c){
		color = c;
	}
	
	/**
	 * Size follows font height: a 15-pixel font gives width (int)18.0 = 18 and height 12; with no
	 * component the 15 by 10 default is used.
	 */
	protected void setSize(Component c){
		if (c == null) {
			width = DEFAULT_SIZE.width;
			height = DEFAULT_SIZE.height;
		}
		else {
			FontMetrics fontMetrics = c.getFontMetrics(c.getFont());
			width = (int)(1.2 * fontMetrics.getHeight());
			height = (int)(0.8 * fontMetrics.getHeight());
		}
	}

}
