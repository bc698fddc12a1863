/*
 * Builds the viewer's menu bar with file, set and help menus. Each item is an action bound to the
 * given frame, and the second argument to add is its keyboard shortcut string.
 */
package iso.component;

import gui.AcceleratorMenu;
import gui.ExitAction;
import gui.HelpAction;
import gui.VersionInfoAction;

import iso.io.ChannelFlowLoadAction;
import iso.io.ChannelFlowSaveAction;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import laf.CommandMap;
import laf.WordMap;

import resourcemanager.IconManager;


public class ChannelFlowMenuBar extends JMenuBar {
	public ChannelFlowMenuBar(ChannelFlowViewFrame frame) {
		add(fileMenu(frame));
		add(setMenu(frame));
		
		add(helpMenu(frame));
	}

	private JMenu fileMenu(ChannelFlowViewFrame frame) {
		AcceleratorMenu file = new AcceleratorMenu(CommandMap.get("file"));
		
		// Order here is the order shown: new, load and save with shortcuts, then a sequence
		// action, then exit.
		file.add(new NewDataAction(frame), "ctrl N");
		file.add(new ChannelFlowLoadAction(frame), "ctrl O");
		file.add(new ChannelFlowSaveAction(frame), "ctrl S");
		file.addSeparator();
		file.add(new SequenceAction(frame));
		file.addSeparator();
		file.add(new ExitAction(frame), "ctrl X");
		return file;
	}

	private JMenu setMenu(ChannelFlowViewFrame frame) {
		AcceleratorMenu set = new AcceleratorMenu(CommandMap.get("set"));

		set.add(new EditIsoSurfaceAction(frame));
		set.addSeparator();
		set.add(new SetTransformAction(frame));
		return set;
	}
	
	/**
	 * The help page "index.html" and the version dialog are both bound to the frame.
	 */
	private JMenu helpMenu(ChannelFlowViewFrame frame) {
		AcceleratorMenu help = new AcceleratorMenu(CommandMap.get("help"));       
        HelpAction helpAction = new HelpAction(frame, "index.html");
        // Shows four version lines and the frame's icon.
        VersionInfoAction infoAction = new VersionInfoAction(frame,
    		new String[]{
    			WordMap.get("version1"),
    			WordMap.get("version2"),
    			WordMap.get("version3"),
    			WordMap.get("version4"),
			},
        	IconManager.get(ChannelFlowViewFrame.ICON_NAME));
        help.add(helpAction, "ctrl H");
        help.add(infoAction, "ctrl V");
        return help;
	}
}
