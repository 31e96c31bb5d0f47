/*
 * Block tables for Computer.blockOrder, built once from the rules of the game. Every block that
 * Computer.split finds on any of the 65536 boards, other than the five small shapes numbered 1 to
 * 5, is keyed by apr_tal and kod_tal of its canonical form, as blockOrder computes them. The keys
 * are numbered from 6 in ascending order of apr_tal, then kod_tal: M_kod holds each number's
 * kod_tal, and start_b and slut_b the first and last number of each apr_tal.
 */
import java.util.TreeSet;

class Data {
	static short[] start_b = new short[625];
	static short[] slut_b = new short[625];
	static int[] M_kod = new int[1171];
	/** rows of DataConfig.configuration per largest block number, counted as DataConfig builds them*/
	static int[] mkb = new int[1171];

	static {
		final TreeSet<Integer> keys = new TreeSet<Integer>();
		// Records each key where blockOrder would look it up.
		Computer blocks = new Computer() {
			short blockNo(int apr_tal, int kod_tal) {
				keys.add(apr_tal * 65536 + kod_tal);
				return 0;
			}
		};
		for (int p = 0; p < 65536; p++)
			blocks.split(board(p), new Int(), new short[11]);
		short b = 5;
		for (int key : keys) {
			b++;
			M_kod[b] = key % 65536;
			if (start_b[key / 65536] == 0) start_b[key / 65536] = b;
			slut_b[key / 65536] = b;
		}
	}

	/** the board whose filled squares are the set bits of p, square (i,j) at bit 4*(i-1)+j-1*/
	static int[][] board(int p) {
		int[][] pat = new int[5][5];
		for (int i = 1; i <= 4; i++)
			for (int j = 1; j <= 4; j++)
				pat[i][j] = (p >> (4 * (i - 1) + j - 1)) & 1;
		return pat;
	}
}
