/*
 * Shows an open dialog and, on approval, passes the selected file through the modifiedFile hook to
 * the subclass's open; cancelling returns at once, and any exception from open is shown in an
 * error dialog instead of propagating.
 */
package fileio;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import laf.CommandMap;

/**
 * ファイルオープンActionクラス実現のための抽象クラス.<br>
 * ファイルオープンActionクラス作成のためのテンプレート.<br>
 * このActionクラスをそのまま使用することはできない. サブクラスを作成すべし.<br>
 */
abstract public class FileOpenAction extends FileAccessAction {
	protected FileOpenAction(){
		super();
		putValue(NAME, actionName()); 
	}
	
	/**
	 * With an icon the label goes to SHORT_DESCRIPTION, the tooltip, rather than NAME, so an icon
	 * button shows no text.
	 */
	protected FileOpenAction(Icon icon){
		super(icon);
		putValue(SHORT_DESCRIPTION, actionName());
	}

	/** ファイルオープン処理を記述する抽象メソッド. */
	abstract protected void open(File file) throws Exception;
	
	/** ファイルオープンAction. */
	public void actionPerformed(ActionEvent event) {
		JFileChooser fileChooser = getFileChooser();
		if (fileChooser.showOpenDialog(getDialogOwner()) != JFileChooser.APPROVE_OPTION)
			return;
		
		currentDirectory = fileChooser.getCurrentDirectory();
		FileFilter filter = fileChooser.getFileFilter();
		File file = modifiedFile(fileChooser.getSelectedFile(), filter);
		
		try {
			open(file);
		} catch (Exception e) {
			showErrorMessage("file open error.", e);
		}
	}
	
	public static String actionName(){
		return CommandMap.get("load");
	}
}
