package figure;

/**
 * 3次元のアフィン変換.<br>
 * trans は 3 行 4 列で, 点 p を R p + t に移す (R は左の 3x3, t は 4 列目).<br>
 * translate, rotate, zoom は現在の変換の後に, 画面の座標軸で適用する.
 */
public class Transform {
	public double[][] trans = new double[3][4];

	public Transform() {
		init();
	}

	/** 恒等変換にする. */
	public void init() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 4; j++) {
				trans[i][j] = (i == j) ? 1.0 : 0.0;
			}
		}
	}

	public void translate(double dx, double dy, double dz) {
		trans[0][3] += dx;
		trans[1][3] += dy;
		trans[2][3] += dz;
	}

	/** x 軸, y 軸, z 軸の順にそれぞれの角度だけ回転する. */
	public void rotate(double ax, double ay, double az) {
		rotate(1.0, 0.0, 0.0, ax);
		rotate(0.0, 1.0, 0.0, ay);
		rotate(0.0, 0.0, 1.0, az);
	}

	/** 軸 (x, y, z) のまわりに angle だけ回転する (右手系). */
	public void rotate(double x, double y, double z, double angle) {
		double l = Math.sqrt(x * x + y * y + z * z);
		x /= l;
		y /= l;
		z /= l;
		double c = Math.cos(angle);
		double s = Math.sin(angle);
		double d = 1.0 - c;
		multiply(new double[][] {
			{c + x * x * d, x * y * d - z * s, x * z * d + y * s},
			{y * x * d + z * s, c + y * y * d, y * z * d - x * s},
			{z * x * d - y * s, z * y * d + x * s, c + z * z * d}});
	}

	/** factor 倍に拡大する. */
	public void zoom(double factor) {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 4; j++) {
				trans[i][j] *= factor;
			}
		}
	}

	/** 点を変換する (R と t). */
	public void trans(Point3D p) {
		double x = p.x, y = p.y, z = p.z;
		p.setLocation(
			trans[0][0] * x + trans[0][1] * y + trans[0][2] * z + trans[0][3],
			trans[1][0] * x + trans[1][1] * y + trans[1][2] * z + trans[1][3],
			trans[2][0] * x + trans[2][1] * y + trans[2][2] * z + trans[2][3]);
	}

	/** ベクトルを変換する (R のみ). */
	public void trans(Vector3D v) {
		double x = v.x, y = v.y, z = v.z;
		v.x = trans[0][0] * x + trans[0][1] * y + trans[0][2] * z;
		v.y = trans[1][0] * x + trans[1][1] * y + trans[1][2] * z;
		v.z = trans[2][0] * x + trans[2][1] * y + trans[2][2] * z;
	}

	/** m (3x3) を現在の変換の後に掛ける. */
	protected void multiply(double[][] m) {
		double[][] t = new double[3][4];
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 4; j++) {
				t[i][j] = m[i][0] * trans[0][j] + m[i][1] * trans[1][j] + m[i][2] * trans[2][j];
			}
		}
		for (int i = 0; i < 3; i++) trans[i] = t[i];
	}
}
