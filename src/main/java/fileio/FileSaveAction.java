/*
 * Mirrors the open action with a save dialog: only an approved choice updates the static
 * currentDirectory, which open and save actions share, and the file from modifiedFile goes to the
 * subclass's save, whose exceptions end in an error dialog.
 */
package fileio;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import laf.CommandMap;

/**
 * ファイルセーブActionクラス実現のための抽象クラス.<br>
 * ファイルセーブActionクラス作成のためのテンプレート.<br>
 * このActionクラスをそのまま使用することはできない. サブクラスを作成すべし.<br>
 */
abstract public class FileSaveAction extends FileAccessAction {
	protected FileSaveAction(){
		super();
		putValue(NAME, actionName()); 
	}
	
	protected FileSaveAction(Icon icon){
		super(icon);
		putValue(SHORT_DESCRIPTION, actionName());
	}

	/** ファイルセーブ処理を記述する抽象メソッド. */
	abstract protected void save(File file) throws Exception;

	/** ファイルセーブAction. */
	public void actionPerformed(ActionEvent event) {
		JFileChooser fileChooser = getFileChooser();
		if (fileChooser.showSaveDialog(getDialogOwner()) != JFileChooser.APPROVE_OPTION)
			return;
		
		// Set only after approval, so a cancelled dialog leaves the next chooser in the previous
		// directory.
		currentDirectory = fileChooser.getCurrentDirectory();
		FileFilter filter = fileChooser.getFileFilter();
		File file = modifiedFile(fileChooser.getSelectedFile(), filter);
		
		try {
			save(file);
		} catch (Exception e) {
			showErrorMessage("file save error.", e);
		}
	}
	
	public static String actionName(){
		return CommandMap.get("save");
	}
}
