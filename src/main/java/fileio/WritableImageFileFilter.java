/*
 * A chooser filter for .png files in any letter case, keeping directories so the user can still
 * browse.
 */
package fileio;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * PNGファイル用のファイルフィルタ.<br>
 * ディレクトリと拡張子 .png (大文字小文字を問わない) のファイルを受け付ける.
 */
public class WritableImageFileFilter extends FileFilter {
	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith(".png");
	}

	public String getDescription() {
		return "PNG file";
	}
}
