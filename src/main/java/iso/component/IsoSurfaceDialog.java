/*
 * Modal editor for one iso-surface attribute: type, threshold and color. showDialog repeats the
 * option dialog until Set yields a parseable threshold or the user cancels. ColorSetAction opens a
 * color chooser and writes the choice back into the dialog and its button icon.
 */
package iso.component;

import gui.ColorIcon;

import iso.Attribute;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import laf.CommandMap;
import laf.WordMap;

public class IsoSurfaceDialog {
	/**
	 * Index 0 is "set", the only button that makes showDialog read the fields.
	 */
	protected static final String[] BUTTONS = {
		CommandMap.get("set"), CommandMap.get("cancel")
	};
	
	protected JComboBox typeBox;
	protected JTextField thresField;
	protected JButton colorButton;
	protected Component base;
	protected Color color;

	/**
	 * A null attr gives the defaults: type p, threshold -2.5, cyan. Otherwise attr.type must
	 * be a valid index into Attribute.TYPE.
	 */
	public IsoSurfaceDialog(Component frame, Attribute attr){
		base = frame;
		typeBox = new JComboBox(Attribute.TYPE);
		if(attr == null){
			typeBox.setSelectedIndex(Attribute.P);
			thresField = new JTextField("-2.5", 20);
			color = Color.CYAN;
		}else{
			typeBox.setSelectedIndex(attr.type);
			thresField = new JTextField(String.valueOf(attr.thres), 20);
			color = attr.color;
		}

		// The button's icon starts with the color chosen above, so color must be set before this
		// line.
		colorButton = new JButton(new ColorSetAction(frame, this));
		
		typeBox.setBorder(new TitledBorder(WordMap.get("type")));
		thresField.setBorder(new TitledBorder(WordMap.get("threshold")));
	}
	
	/**
	 * Returns null on Cancel or when the dialog is closed. Only the first button, "set", returns
	 * 0. A threshold that is not a number shows the dialog again with the entered values.
	 */
	public static Attribute showDialog(Component frame, Attribute attr){
		IsoSurfaceDialog dialog = new IsoSurfaceDialog(frame, attr);
		
		while(dialog.showInputDialog() == 0){
			try{
				return dialog.getAttribute();
			}catch(NumberFormatException e){}
		}
		return null;
	}
	
	public void setColor(Color c){
		color = c;
	}
	
	public Color getColor(){
		return color;
	}

	/**
	 * Returns the index of the pressed button in BUTTONS, or JOptionPane.CLOSED_OPTION (-1) when
	 * the dialog is closed.
	 */
	public int showInputDialog(){
		return JOptionPane.showOptionDialog(base,
			new Object[]{typeBox, thresField, colorButton},
			WordMap.get("isosurface"),
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.PLAIN_MESSAGE,
			null,
			BUTTONS,
			BUTTONS[0]
		);
	}
	
	public Attribute getAttribute(){
		int t = typeBox.getSelectedIndex();
		// Throws NumberFormatException for text that is not a number; showDialog catches it and
		// shows the dialog again.
		double thres = Double.parseDouble(thresField.getText());
		
		return new Attribute(t, thres, color);
	}

	/**
	 * Keeps the icon in step with the dialog's color, so the button shows the current choice.
	 */
	public static class ColorSetAction extends AbstractAction {
		private Component base;
		private IsoSurfaceDialog dialog;
		private ColorIcon icon;
		
		
		public ColorSetAction(Component c, IsoSurfaceDialog d){
			putValue(NAME, actionName());
			icon = new ColorIcon(d.getColor(), c);
			putValue(SMALL_ICON, icon);
			base = c;
			dialog = d;
		}
	
		public ColorSetAction(Component c, IsoSurfaceDialog d, Icon icon){
			putValue(SMALL_ICON, icon);
			putValue(SHORT_DESCRIPTION, actionName());
			this.icon = new ColorIcon(d.getColor(), c);
			base = c;
			dialog = d;
		}

		public void actionPerformed(ActionEvent e){
			Color c = JColorChooser.showDialog(base, WordMap.get("color"), dialog.getColor());
			
			// The chooser returns null on cancel, which leaves both the color and the icon
			// unchanged.
			if(c != null){
				dialog.setColor(c);
				icon.setColor(c);
			}
		}
	
		public static String actionName(){
			return WordMap.get("color");
		}
	}


}
