package fileio;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Text counterpart of BinaryDataIO: subclasses implement readData and writeData, and these methods
 * supply the readers and writers around them.
 */
abstract public class TextDataIO extends DataIO {
	/** コンストラクタ. */
	protected TextDataIO(){}
	
	/**
	 * テキストデータの読み込み処理を記述する抽象メソッド.<br>
	 * BufferedReaderのデータを読み込む.<br>
	 * @param name 入力データの名前 ファイル名, URLから取得された名前など
	 * @param bufferedReader 入力ストリーム
	 * @exception Exception 入力エラー
	 */
	abstract public void readData(String name, BufferedReader bufferedReader) throws Exception;
	
	/**
	 * テキストデータの書き込み処理を記述する抽象メソッド.<br>
	 * writerへデータを書き込む.<br>
	 * @param writer 出力ストリーム
	 * @exception Exception 出力エラー
	 */
	abstract public void writeData(PrintWriter writer) throws Exception;
	
	/**
	 * データ読み込み処理.<br>
	 * 与えられるreaderをBufferedReaderとする.<br>
	 * readDataをオーバーライドすること.
	 * @param name 入力データの名前 ファイル名, URLから取得された名前など
	 * @param reader 入力ストリーム
	 * @exception Exception 入力エラー
	 */
	public void read(String name, Reader reader) throws Exception {
		BufferedReader bufferedReader = new BufferedReader(reader);
		readData(name, bufferedReader);
		// Closing the BufferedReader also closes the Reader it wraps, and with it the caller's
		// stream.
		bufferedReader.close();
	}

	/**
	 * テキストデータ書き込み処理.<br>
	 * 与えられるwriterをBufferedWriterとしてさらにPrintWriterで包む.<br>
	 * writeDataをオーバーライドすること.
	 * @param writer 出力ストリーム
	 * @exception Exception 出力エラー
	 */
	public void write(Writer writer) throws Exception {
		// PrintWriter does not throw on write errors; they only show through checkError.
		PrintWriter printWriter = new PrintWriter(new BufferedWriter(writer));
		writeData(printWriter);
		// Closing flushes the buffer and closes the given writer as well.
		printWriter.close();
		if (printWriter.checkError()) throw new IOException("write error");
	}
	
	/**
	 * テキストデータ読み込み処理.<br>
	 * 与えられるstreamをInputStreamReaderとする.<br>
	 * 別のメソッドに実装されるので, 変更の必要なし.
	 * @param name 入力データの名前 ファイル名, URLから取得された名前など
	 * @param stream 入力ストリーム
	 * @exception Exception 入力エラー
	 */
	public void read(String name, InputStream stream) throws Exception {
		// InputStreamReader without a charset decodes with the platform default charset.
		read(name, new InputStreamReader(stream));		// Readerを取るreadを呼び出す
	}
	
	/**
	 * テキストファイル読み込み処理.<br>
	 * 与えられるFileをFileReaderとし, read(String, Reader)を呼び出す.<br>
	 * readDataをオーバーライドすること.
	 * @param file 入力file
	 * @exception Exception 入力エラー
	 */
	public void read(File file) throws Exception {
		// FileReader and FileWriter also use the platform default charset. The reader is already
		// closed by read(String, Reader), so closing it again has no effect.
		FileReader fileReader = new FileReader(file);
		try {
			read(file.getName(), fileReader);		// ファイル名を名前としてreadを呼び出す
		} finally {
			if (fileReader != null) fileReader.close();
		}
	}
	
	/**
	 * テキストデータ書き込み処理.<br>
	 * 与えられるstreamをOutputStreamWriterとする.<br>
	 * 別のメソッドに実装されるので, 変更の必要なし.
	 * @param stream 出力ストリーム
	 * @exception Exception 出力エラー
	 */
	public void write(OutputStream stream) throws Exception {
		write(new OutputStreamWriter(stream));
	}
	
	/**
	 * テキストファイル書き込み処理.<br>
	 * 与えられるFileをFileWriterとし, write(Writer)を呼び出す.<br>
	 * writeDataをオーバーライドすること.
	 * @param file 出力file
	 * @exception Exception 出力エラー
	 */
	public void write(File file) throws Exception {
		FileWriter fileWriter = new FileWriter(file);
		try {
			write(fileWriter);
		} finally {
			fileWriter.close();
		}
	}
	
	/** 指定された文字列を空白文字で分割する. 先頭の空要素は除く. */
	public static String[] split(String line){
		// split keeps a leading empty token but drops trailing ones: " a b" gives ["", "a", "b"],
		// returned as ["a", "b"].
		String[] tokens = line.split("\\s+");
		// An empty line splits to [""] and comes back as an empty array; a whitespace-only line
		// already splits to an empty array.
		if (tokens.length != 0 && tokens[0].equals("")){
			String[] tmp = new String[tokens.length - 1];
			System.arraycopy(tokens, 1, tmp, 0, tokens.length - 1);
			return tmp;
		}
		
		return tokens;
	}
	
}
