package fileio;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * データのIOの抽象クラス.<br>
 */
abstract public class DataIO {
	
	/** コンストラクタ. */
	protected DataIO(){}
	
	/**
	 * データの読み込み処理.<br>
	 * streamからの入力ストリームからデータを読み込む.<br>
	 * @param name 入力の名前 ファイル名またはURLファイル名
	 * @param stream 読み込み元のストリーム
	 * @exception Exception 読み込みエラー全般
	 */
	abstract public void read(String name, InputStream stream)  throws Exception;
	
	/**
	 * データの書き込み処理.<br>
	 * streamへの出力ストリームへデータを書き込む.<br>
	 * @param stream 書き込み先のストリーム
	 * @exception Exception 書き込みエラー全般
	 */
	abstract public void write(OutputStream stream)  throws Exception;
	
	/**
	 * ファイルからデータを読み込む.<br>
	 * @param file 読み込み元のファイル
	 * @exception Exception 読み込みエラー全般
	 */
	abstract public void read(File file)  throws Exception;
	
	/**
	 * ファイルへデータを書き込む.<br>
	 * @param file 書き込み先のファイル
	 * @exception Exception 書き込みエラー全般
	 */
	abstract public void write(File file)  throws Exception;
	
	/**
	 * ファイルからデータを読み込む.<br>
	 * 相対パスはSystem.getPropertyの"user.dir"を基準とする.<br>
	 * read(File)を呼び出す.<br>
	 * @param path 入力ファイルのパス
	 * @exception Exception 読み込みエラー全般
	 */
	public void read(String path) throws Exception {
		read(new File(path));
	}
	
	/**
	 * URLからデータを読み込む.<br>
	 * read(String, InputStream)を呼び出す.<br>
	 * @param url 読み込み元のURL
	 * @exception Exception 読み込みエラー全般
	 */
	public void read(URL url) throws Exception {
		// url.getFile() gives the path plus any query part, and that becomes the name. The opened
		// stream is closed here once read(String, InputStream) returns or throws.
		try (InputStream stream = url.openStream()) {
			read(url.getFile(), stream);
		}
	}
	
	/**
	 * ファイルへデータを書き込む.<br>
	 * 相対パスはSystem.getPropertyの"user.dir"を基準とする.<br>
	 * write(File)を呼び出す.<br>
	 * @param path 出力ファイルのパス
	 * @exception Exception 書き込みエラー全般
	 */
	public void write(String path) throws Exception {
		write(new File(path));
	}
	
	/**
	 * URLへデータを書き込む.<br>
	 * write(URL.openConnection().getOutputStream())を呼び出す.<br>
	 * @param url 書き込み先のURL
	 * @exception Exception 書き込みエラー全般
	 */
	public void write(URL url) throws Exception {
		// This only works for URL schemes whose connection accepts output; otherwise
		// getOutputStream throws.
		write(url.openConnection().getOutputStream());
	}

}
