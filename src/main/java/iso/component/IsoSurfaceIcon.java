/*
 * Color swatch icon that shows an attribute's color.
 */
package iso.component;

import gui.ColorIcon;

import iso.Attribute;

import java.awt.Component;

public class IsoSurfaceIcon extends ColorIcon {
	public IsoSurfaceIcon(Attribute a){
		this(a, null);
	}

	public IsoSurfaceIcon(Attribute a, Component c){
		super(a.color, c);
	}
}
