/*
 * Asks for confirmation before creating new data; only a YES answer reaches the subclass's
 * newData, while NO or closing the dialog does nothing. The dialog title and the action's label
 * come from the same CommandMap key.
 */
package gui;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

import laf.CommandMap;

/**
 * 新規にデータを設定する処理を行うActionクラス実現のための抽象クラス.<br>
 * このActionクラスをそのまま使用することはできない. サブクラスを作成すべし.<br>
 */
abstract public class AbstractNewDataAction extends AbstractAction {

	protected AbstractNewDataAction(){
		super();
		putValue(NAME, actionName());
	}

	protected AbstractNewDataAction(Icon icon){
		super();
		putValue(SMALL_ICON, icon);					// アイコンで呼び出し
		putValue(SHORT_DESCRIPTION, actionName()); 
	}
	
	/** 新規にデータをつくる. */
	abstract protected void newData();
	
	/** ダイアログに使用する親のComponent. */
	abstract protected Component getDialogOwner();
	
	/** Action時に新規なのかを確認するJDialogを表示し, 新規の場合にはnewData()によって設定する. */
	public void actionPerformed(ActionEvent event) {
		if(confirmDialog() == JOptionPane.YES_OPTION) newData();
	}
	
	/**
	 * Protected so a subclass can change or skip the question; actionPerformed compares the result
	 * to YES_OPTION.
	 */
	protected int confirmDialog(){
		return JOptionPane.showConfirmDialog(getDialogOwner(),
				CommandMap.get("newconfirm"),
				actionName(),
				JOptionPane.YES_NO_OPTION);
	}
	
	public static String actionName(){
		return CommandMap.get("new");
	}
}
