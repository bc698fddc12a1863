/*
 * Ends the JVM with System.exit(0) after a YES/NO confirmation, both from a menu or button and,
 * through WinExitEventHandler, from a window's close request; both paths share confirmDialog and
 * so show the same prompt.
 */
package gui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

import laf.CommandMap;

/**
 * 終了処理時のActionクラス.<br>
 *
 */
public class ExitAction extends AbstractAction {
	
	private Component base;
	
	public ExitAction(Component comp){
		super();
		putValue(NAME, actionName());
		this.base = comp;
	}
	
	/**
	 * The icon variant puts the label in SHORT_DESCRIPTION, the tooltip, instead of NAME.
	 */
	public ExitAction(Component comp, Icon icon){
		super();
		putValue(SMALL_ICON, icon);					// アイコンで呼び出し
		putValue(SHORT_DESCRIPTION, actionName()); 
		this.base = comp;
	}
	
	public void actionPerformed(ActionEvent event) {
		if (confirmDialog(base) == JOptionPane.YES_OPTION) System.exit(0);
	}
	
	/**
	 * Static so the nested handler can call it without an ExitAction instance; comp is the
	 * dialog's parent.
	 */
	private static int confirmDialog(Component comp){
		return JOptionPane.showConfirmDialog(comp,
				CommandMap.get("exitconfirm"),
				actionName(),
				JOptionPane.YES_NO_OPTION);
	}
	
	public static String actionName(){
		return CommandMap.get("exit");
	}
	
	/** ウィンドウを閉じる際の処理をつかさどるイベントハンドラ. */
	public static class WinExitEventHandler extends WindowAdapter{
		private Component base;
		
		/** コンストラクタ. */
		public WinExitEventHandler(Component comp){
			base = comp;
		}
		
		public void windowClosing(WindowEvent event) {
			if (ExitAction.confirmDialog(base) == JOptionPane.YES_OPTION) System.exit(0);
		}
	}
}
