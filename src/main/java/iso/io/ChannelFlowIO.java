/*
 * Reads a text flow-field file into a ChannelFlowModel, and writing does nothing. readData takes
 * one header line with grid sizes and extents, then one line per grid point holding four values,
 * and passes the filled arrays to model.set. SequenceAction and ChannelFlowLoadAction call the
 * inherited read(file), and split also comes from TextDataIO.
 */
package iso.io;

import fileio.TextDataIO;

import iso.ChannelFlowModel;

import java.io.BufferedReader;
import java.io.PrintWriter;

public class ChannelFlowIO extends TextDataIO {
    protected ChannelFlowModel model;

    public ChannelFlowIO(ChannelFlowModel model) {
        super();
        this.model = model;
    }
    
    public void readData(String header, BufferedReader reader) throws Exception {
        String line;
        line = reader.readLine();
        String[] token = split(line);
        int h = 0;
        // 先頭の 2 項目は読み飛ばす (書式の検証のみ)
        Integer.parseInt(token[h++]);
        Double.parseDouble(token[h++]);
        // Header tokens three to seven are the counts n0, n1, n2, then the extents lx0 and lx2.
        int n0 = Integer.parseInt(token[h++]);
        int n1 = Integer.parseInt(token[h++]);
        int n2 = Integer.parseInt(token[h++]);
        double lx0 = Double.parseDouble(token[h++]);
        double lx2 = Double.parseDouble(token[h++]);

        // The middle dimension has n1+1 points, so n0=2, n1=3, n2=2 means 2*4*2 = 16 data lines
        // follow.
        double[][][] u = new double[n0][n1 + 1][n2];
        double[][][] v = new double[n0][n1 + 1][n2];
        double[][][] w = new double[n0][n1 + 1][n2];
        double[][][] s = new double[n0][n1 + 1][n2];

        for (int i = 0; i < n0; i++) {
            for (int j = 0; j <= n1; j++) {
                for (int k = 0; k < n2; k++) {
                    // Lines are read with k varying fastest, then j, then i, and each line must
                    // hold at least the four values u, v, w, s in that order.
                    line = reader.readLine();
                    token = split(line);
                    h = 0;
                    u[i][j][k] = Double.parseDouble(token[h++]);
                    v[i][j][k] = Double.parseDouble(token[h++]);
                    w[i][j][k] = Double.parseDouble(token[h++]);
                    s[i][j][k] = Double.parseDouble(token[h++]);
                }
            }
        }

        model.set(n0, n1, n2, lx0, lx2, u, v, w, s);
    }

    public void writeData(PrintWriter writer) throws Exception {}
}
