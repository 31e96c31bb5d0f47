/*
 * The configuration table for Computer.calcConfigNo, built once from the rules of the game. Each
 * of the 65536 boards gives a row through Computer.blockRow, the block numbers of its free regions;
 * the different rows are ordered by their largest block number, then by their slots, and counted
 * per largest block in Data.mkb. Slot 0 is -1 where the player to move from that board loses:
 * every move, as Computer.makeConfigMoveList lists them, leads to a board the opponent wins, and
 * on a full board the player to move has won, as whoever filled the last square lost.
 */
import java.util.TreeMap;

class DataConfig {
	static short[][] configuration;

	static {
		final int[] next = new int[51];
		// Records the board each move leads to in place of scoring it.
		Computer moves = new Computer() {
			void calculateConfig(int[][] pat, int configNo, short[][] configL) {
				next[configNo] = code(pat);
			}
		};
		short[][] configL = new short[51][6];
		CMove[] moveL = new CMove[51];
		for (int i = 0; i <= 50; i++) moveL[i] = new CMove();
		Int nMoves = new Int();
		// A move only fills squares, so every board it leads to has a larger code.
		boolean[] loses = new boolean[65536];
		for (int p = 65534; p >= 0; p--) {
			moves.makeConfigMoveList(Data.board(p), nMoves, configL, moveL);
			loses[p] = true;
			for (int k = 1; k <= nMoves.value; k++)
				if (loses[next[k]]) loses[p] = false;
		}
		TreeMap<String, short[]> rows = new TreeMap<String, short[]>();
		for (int p = 0; p < 65536; p++) {
			short[] row = new short[6];
			moves.blockRow(Data.board(p), row);
			if (loses[p]) row[0] = -1;
			int max = Math.max(Math.max(row[1], row[2]), Math.max(Math.max(row[3], row[4]), row[5]));
			String key = String.format("%04d %04d %04d %04d %04d %04d", max, row[1], row[2], row[3], row[4], row[5]);
			if (rows.put(key, row) == null) Data.mkb[max]++;
		}
		configuration = rows.values().toArray(new short[0][]);
	}

	/** the number of a board as Data.board reads it*/
	static int code(int[][] pat) {
		int p = 0;
		for (int i = 1; i <= 4; i++)
			for (int j = 1; j <= 4; j++)
				p |= pat[i][j] << (4 * (i - 1) + j - 1);
		return p;
	}
}
