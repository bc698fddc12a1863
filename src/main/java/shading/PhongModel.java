/*
 * Computes a color from ambient, diffuse and specular terms. Ambient ke is always added. Diffuse
 * adds luminance*kd*max(-lv·nv,0), and specular adds a white highlight from the reflected light
 * vector. Both of these are skipped when shade is true.
 */
package shading;

import figure.Vector3D;

import java.awt.Color;

public class PhongModel implements LightModel {

	protected double kd;			//拡散反射率
	protected double ks;			//鏡面反射率
	protected int ns;			//スペキュラーの鋭さ
	protected double ke;			//アンビエント

	public PhongModel(double kd, double ks, int ns, double ke) {
		this.kd = kd;
		this.ks = ks;
		this.ns = ns;
		this.ke = ke;
	}

	public Color getColor(Vector3D vv, Vector3D lv, Vector3D nv, Color color, double luminance, boolean shade) {
		double lightI;
		double specular;

		//アンビエントライト
		lightI = ke;
		specular = 0;

		//平行光
		if (!shade) {
			// The sign is flipped so that light pointing against the normal counts as a positive
			// intensity.
			double inter = -Vector3D.innerProduct(lv, nv);
			lightI += luminance * kd * Math.max(inter, 0);

			//スペキュラーハイライト
			Vector3D re = new Vector3D(lv.x + 2*inter*nv.x, lv.y + 2*inter*nv.y, lv.z + 2*inter*nv.z);
			// Example: reflection exactly opposite vv gives luminance*ks; higher ns narrows the
			// highlight.
			specular = luminance * ks * Math.pow(Math.max(-Vector3D.innerProduct(re, vv), 0), ns);
		}

		//輝度を与えて詰められない色は255にする
		int r = Math.min((int)(lightI * color.getRed() + specular * 255), 255);
		int g = Math.min((int)(lightI * color.getGreen() + specular * 255), 255);
		int b = Math.min((int)(lightI * color.getBlue() + specular * 255), 255);

		return new Color(r,g,b);
	}

}
