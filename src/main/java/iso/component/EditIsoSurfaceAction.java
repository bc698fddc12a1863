/*
 * Opens a plain message dialog that holds the iso-surface list panel, then redraws the view once
 * it closes.
 */
package iso.component;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

import laf.WordMap;

public class EditIsoSurfaceAction extends AbstractAction {
	private ChannelFlowViewFrame frame;
	
	public EditIsoSurfaceAction(ChannelFlowViewFrame frame){
		// Menu form: the label is the name. The icon form below uses the label as the tooltip
		// instead.
		putValue(NAME, actionName());
		this.frame = frame;
	}

	public EditIsoSurfaceAction(ChannelFlowViewFrame frame, Icon icon){
		putValue(SMALL_ICON, icon);
		putValue(SHORT_DESCRIPTION, actionName());
		this.frame = frame;
	}

	/**
	 * Edits take effect through the panel's own buttons; the view is redrawn when the dialog
	 * closes.
	 */
	public void actionPerformed(ActionEvent e){
		JOptionPane.showMessageDialog(frame,
			new IsoSurfaceListPanel(frame),
			WordMap.get("isosurface"),
			JOptionPane.PLAIN_MESSAGE);
		frame.getPanel().update();
	}
	
	public static String actionName(){
		return WordMap.get("edit");
	}
}
