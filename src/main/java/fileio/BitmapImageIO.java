package fileio;

import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * BitmapImageWrapperクラス<br>
 *
 */
public class BitmapImageIO extends BinaryDataIO {
	/** 内部データイメージ */
	public BufferedImage image;
	
	/**
	 * 1mあたりのピクセル.<br>
	 * 120dpi (1m = 39.370114インチ).
	 */
	public static final int PIX_PER_METER = (int)(120 * 39.370114);
	
	/** コンストラクタ */
	public BitmapImageIO() {
		this(null);
	}
	
	/** コンストラクタ */
	public BitmapImageIO(BufferedImage image) {
		super();
		this.image = image;
	}
	
	/**
	 * Bitmapデータの読み込み処理.<br>
	 * 画像データ(ビットマップロスレスデータ)は, 原点が左下にあり, 行が下から順に並ぶ.<br>
	 * 1, 4, 8, 16ビットのテーブルエントリカラーはサポートしていない.<br>
	 * 単色フォーマットは, 各ピクセルが１つの成分から構成されるのでサポートしていない.<br>
	 * 圧縮方式が取られたものはサポートしていない.<br>
	 * @param name 不使用
	 * @param stream ビットマップデータ入力ストリーム
	 */
	public void readData(String name, DataInputStream stream) throws Exception {	// データ読み込み
		// The 14-byte file header is read and discarded; pixels are read right after the 40-byte
		// info header, so the offset field is not used.
		stream.readUnsignedShort();				// magic (BM)
		readInt(stream);						// fileLength
		stream.readUnsignedShort();				// reserved1
		stream.readUnsignedShort();				// reserved2
		
		readInt(stream);						// offset
		
		readInt(stream);						// bitmapHeaderLength
		int width   = readInt(stream);			// width
		int height  = readInt(stream);			// height
		readShort(stream);						// planes
		// Two little-endian bytes, e.g. 18 00 gives 24.
		int bitPixel= readShort(stream);		// bitPix
		
		readInt(stream);						// compression
		
		readInt(stream);						// byteSize
		readInt(stream);						// hResolution
		readInt(stream);						// vResolution
		readInt(stream);						// colorUsed
		readInt(stream);						// colorImportant
		
		// Rows are stored bottom-up, so row y is placed at height - y - 1. Any depth other than 24
		// or 32 leaves every pixel at its initial zero, with no error.
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		if (bitPixel == 24) {
			int stuffing = width % 4;			// データの埋め草 0-3バイト
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					int blue  = stream.readUnsignedByte();
					int green = stream.readUnsignedByte();
					int red   = stream.readUnsignedByte();
					int c = (red << 16) | (green << 8) | blue;
					image.setRGB(x, height - y -1, c);
				}
				stream.skipBytes(stuffing);	// データの埋め草を読み込んで捨てる
			}
		} else if (bitPixel == 32) {
			for (int y = 0; y < height; y++)
				for (int x = 0; x < width; x++) {
					// Bytes B G R A read little-endian give 0xAARRGGBB; TYPE_INT_RGB drops the
					// alpha byte.
					int c = readInt(stream);
					image.setRGB(x, height - y -1, c);
				}
		}
	}
	
	/** Bitmapデータ書き込み処理 */
	public void writeData(DataOutputStream stream) throws Exception {				// データ書き込み
		int width  = image.getWidth();
		int height = image.getHeight();

		int stuffing     = width % 4;	// データの埋め草 0-3バイト
		int dataByteSize = (3 * width + stuffing) * height;	// 埋め草を含む

		stream.writeShort(('B' << 8) | 'M');		// magic (BM)
		// 54 is the 14-byte file header plus the 40-byte info header.
		writeInt(stream, dataByteSize + 54);		// fileLen: データ部+ファイルビットマップヘッダ
		writeShort(stream, 0);						// reserved1
		writeShort(stream, 0);						// reserved2
		
		writeInt(stream, 54);						// offset: 常に54
		writeInt(stream, 40);						// ビットマップヘッダのサイズ
		writeInt(stream, width);					// width
		writeInt(stream, height);					// height
		writeShort(stream, 1);						// planes
		writeShort(stream, 24);						// bitPix: 24
		writeInt(stream, 0);						// compression: 非圧縮
		writeInt(stream, dataByteSize);				// byteSize: データ部
		// 120 dpi times 39.370114 inches per metre gives 4724.41, truncated to 4724.
		writeInt(stream, PIX_PER_METER);			// hResolution
		writeInt(stream, PIX_PER_METER);			// vResolution
		writeInt(stream, 0);						// colorUsed
		writeInt(stream, 0);						// colorImportant
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// The bottom row is written first, the same order readData expects.
				int c = image.getRGB(x, height - y -1);
				/* little endian 24bit version */
				stream.writeByte(c & 0xff);			// blue
				stream.writeByte((c >> 8) & 0xff);	// green
				stream.writeByte((c >> 16) & 0xff);	// red
			}
			for (int i = 0; i < stuffing; i++)		// データの埋め草を書き込む
				stream.writeByte(0);
		}
		
		// Closing flushes the buffered wrapper, without which the tail of the data stays in the
		// buffer; it also closes the caller's stream.
		stream.close();
	}
	
	/** 4byteのunsignedをlittle endianで読み込む */
	static protected int readInt(DataInputStream stream) throws Exception {
		// DataInputStream reads big-endian, so the bytes are swapped: 36 00 00 00 gives 54.
		return Integer.reverseBytes(stream.readInt());
	}
	
	/** 2byteのunsignedをlittle endianで読み込む */
	static protected int readShort(DataInputStream stream) throws Exception {
		// The two bytes land in the high half after reversal and are shifted down: 0x1800 becomes
		// 0x00180000, then 24.
		return Integer.reverseBytes(stream.readUnsignedShort()) >> 16;
	}
	
	/** little endianで4byteのunsignedを書き込む */
	static protected void writeInt(DataOutputStream stream, int val) throws Exception {
		// For example 54 is written as 36 00 00 00.
		stream.writeInt(Integer.reverseBytes(val));
	}
	
	/** little endianで2byteのunsignedを書き込む */
	static protected void writeShort(DataOutputStream stream, int val) throws Exception {
		// Reversal moves the low two bytes to the high half; shifting down by 16 and casting keeps
		// them, so 24 is written as 18 00.
		stream.writeShort((short)(Integer.reverseBytes(val) >> 16));
	}
}
