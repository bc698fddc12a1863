package fileio;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * バイナリIOクラス<br>
 * データのIOはDataIOクラスに準ずる実装がなされている.<br>
 * IOの方法の記述に特化した抽象クラス.<br>
 */
abstract public class BinaryDataIO extends DataIO {
	/** コンストラクタ. */
	protected BinaryDataIO(){}
	
	/**
	 * バイナリーデータの読み込み処理を記述する抽象メソッド.<br>
	 * streamのデータを読み込む.<br>
	 * @param name 入力データの名前 ファイル名, URLから取得された名前など
	 * @param stream 入力ストリーム
	 * @exception Exception 入力エラー
	 */
	abstract public void readData(String name, DataInputStream stream) throws Exception;
	
	/**
	 * バイナリーデータの書き込み処理を記述する抽象メソッド.<br>
	 * streamへデータを書き込む.<br>
	 * @param stream 出力ストリーム
	 * @exception Exception 出力エラー
	 */
	abstract public void writeData(DataOutputStream stream) throws Exception;
	
	/**
	 * バイナリーデータ読み込み処理.<br>
	 * 与えられるstreamをBufferedInputStreamとし, さらにDataInputStreamで包む.<br>
	 * readDataをオーバーライドすること.
	 * @param name 入力データの名前 ファイル名, URLから取得された名前など
	 * @param stream 入力ストリーム
	 * @exception Exception 入力エラー
	 */
	public void read(String name, InputStream stream) throws Exception {
		// The wrappers are not closed here, so the caller's stream stays open and closing it is
		// left to the caller.
		readData(name, new DataInputStream(new BufferedInputStream(stream)));
	}
	
	/**
	 * バイナリーファイル読み込み処理.<br>
	 * 与えられるFileをFileInputStreamとし, read(String, InputStream)を呼び出す.<br>
	 * readDataをオーバーライドすること.
	 * @param file 入力file
	 * @exception Exception 入力エラー
	 */
	public void read(File file) throws Exception {
		FileInputStream fis = new FileInputStream(file);
		try {
			read(file.getName(), fis);				// ファイル名を名前としてreadを呼び出す
		} finally {
			if (fis != null) fis.close();
		}
	}
	
	/**
	 * バイナリーデータ書き込み処理.<br>
	 * 与えられるstreamをBufferedOutputStreamとし, さらにDataOutputStreamで包む.<br>
	 * writeDataをオーバーライドすること.
	 * @param stream 出力ストリーム
	 * @exception Exception 出力エラー
	 */
	public void write(OutputStream stream) throws Exception {
		// Nothing here flushes the buffered wrapper, so writeData must flush or close the stream,
		// or the last buffered bytes never reach it.
		writeData(new DataOutputStream(new BufferedOutputStream(stream)));
	}
	
	/**
	 * バイナリーファイル書き込み処理.<br>
	 * 与えられるFileをFileOutputStreamとし, write(OutputStream)を呼び出す.<br>
	 * writeDataをオーバーライドすること.
	 * @param file 出力file
	 * @exception Exception 出力エラー
	 */
	public void write(File file) throws Exception {
		// An existing file is truncated as soon as it is opened, before writeData runs.
		FileOutputStream fos = new FileOutputStream(file);
		try {
			write(fos);
		} finally {
			fos.close();
		}
	}
}
