/*
 * A JMenu whose add overloads attach a shortcut, parsed by KeyStroke.getKeyStroke from a string
 * such as "control S", before adding the item.
 */
package gui;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class AcceleratorMenu extends JMenu{
	public AcceleratorMenu(String title){
		super(title);
	}
	
	public void add(Action action, String accelerator){
		add(new JMenuItem(action), accelerator);
	}
	
	public void add(JMenuItem menuItem, String accelerator){
		menuItem.setAccelerator(KeyStroke.getKeyStroke(accelerator));
		add(menuItem);
	}

	/**
	 * The selected flag matters for check box and radio button items.
	 */
	public void add(JMenuItem menuItem, boolean selected, String accelerator){
		menuItem.setSelected(selected);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(accelerator));
		add(menuItem);
	}

}
