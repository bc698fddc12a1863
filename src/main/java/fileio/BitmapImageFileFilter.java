/*
 * A Swing chooser filter that shows directories, so browsing still works, and files ending in .bmp
 * in any letter case.
 */
package fileio;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Windowsビットマップファイル用のファイルフィルタ.<br>
 * ディレクトリと拡張子 .bmp (大文字小文字を問わない) のファイルを受け付ける.
 */
public class BitmapImageFileFilter extends FileFilter {
	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith(".bmp");
	}

	public String getDescription() {
		return "Windows bitmap";
	}
}
