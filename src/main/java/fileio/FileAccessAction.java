/*
 * Supplies what the open and save actions share: the filters are fetched once when the action is
 * built, each getFileChooser call makes a fresh chooser starting in currentDirectory, and
 * showErrorMessage reports a failure in a dialog owned by getDialogOwner.
 */
package fileio;

import java.awt.Component;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import laf.CommandMap;

/**
 * ファイルアクセスActionクラス実現のための抽象クラス.<br>
 * ファイルアクセスActionクラス作成のためのテンプレート.<br>
 * このActionクラスをそのまま使用することはできない. サブクラスを作成すべし.<br>
 */
abstract public class FileAccessAction extends AbstractAction {
	/** エラー時の表示行数 */
	public static final int ERROR_ROWS = 20;

	/** カレントディレクトリ保持データ */
	protected static File currentDirectory = new File(".");
	
	/**
	 * Filled from getFileFilters in each constructor and read by getFileChooser, which takes its
	 * length, so the array must not be null.
	 */
	protected FileFilter[] filters;
	
	/**
	 * getFileFilters runs here, before the subclass's field initialisers, so an override must not
	 * depend on the subclass's own instance fields.
	 */
	protected FileAccessAction(){
		filters = getFileFilters();
	}
	
	protected FileAccessAction(Icon icon){
		putValue(SMALL_ICON, icon);
		filters = getFileFilters();
	}
	
	/** ファイルチューザに表示させるフィルタ */
	abstract protected FileFilter[] getFileFilters();

	/**
	 * ダイアログに使用する親コンポーネント.<br>
	 * @return ダイアログに使用する親コンポーネントのリファレンス
	 */
	abstract protected Component getDialogOwner();
	
	/** ファイルチューザオブジェクトを取得する. */
	protected JFileChooser getFileChooser(){
		JFileChooser chooser = new JFileChooser(currentDirectory);
		chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		
		for (int i = 0; i < filters.length; i++)
			chooser.addChoosableFileFilter(filters[i]);
		
		return chooser;
	}
	
	/**
	 * ファイルチューザで選択されたファイルを必要に応じて変更する.<br>
	 * 標準では選択されたファイルをそのまま返す.<br>
	 * @param selected　ファイルチューザで選択されたファイル
	 * @param filter 選択されているファイルフィルタ
	 */
	protected File modifiedFile(File selected, FileFilter filter){
		return selected;
	}
	
	/** 例外に対するエラーメッセージを表示する. */
	protected void showErrorMessage(String msg, Exception e) {
		StackTraceElement[] traces = e.getStackTrace();
		int traceNum = Math.min(traces.length, ERROR_ROWS);
		// The lines are the caller's text, the exception's string form, then at most ERROR_ROWS
		// frames; a 35-frame trace gives 2 + 20 = 22 lines, each on its own row in the dialog.
		String[] message = new String[traceNum + 2];
		
		message[0] = msg;
		message[1] = String.valueOf(e);
		for (int i = 0; i < traceNum; i++)
			message[i + 2] = "\tat " + traces[i];
		
		JOptionPane.showMessageDialog(getDialogOwner(), message,
									  CommandMap.get("caution"), JOptionPane.ERROR_MESSAGE);
	}
	
}
