import static org.junit.Assert.*;

import org.junit.Test;

/** The computer's end game, against the rules worked out here by plain search.*/
public class ComputerTest {
	Computer computer = new Computer();

	int after(int filled, Int L, Int R, Int C) {
		int dr = R.value == 0 ? 1 : R.value == 5 ? -1 : 0, dc = C.value == 0 ? 1 : C.value == 5 ? -1 : 0;
		int r = dr == 1 ? 1 : dr == -1 ? 4 : R.value, c = dc == 1 ? 1 : dc == -1 ? 4 : C.value;
		for (int k = 0; k < L.value; k++, r += dr, c += dc) {
			assertEquals(0, (filled >> (4 * (r - 1) + c - 1)) & 1);
			filled |= 1 << (4 * (r - 1) + c - 1);
		}
		return filled;
	}

	@Test
	public void theOnlyWinningMoveIsTaken() {
		for (int n = 0; n < 20; n++) {
			Int L = new Int(), R = new Int(), C = new Int();
			computer.makeMove(Data.board(0xFFFF & ~0b111), 16, L, R, C);
			assertEquals(2, L.value);
			assertEquals(1, R.value);
			assertEquals(0, C.value);
		}
	}

	@Test
	public void atLevel16TheComputerNeverLosesAGameItCanWin() {
		// Every move: one square, or two or three pushed in from an edge.
		int[] moves = new int[48];
		int m = 0;
		for (int s = 0; s < 16; s++) moves[m++] = 1 << s;
		for (int k = 0; k < 4; k++)
			for (int len = 2; len <= 3; len++) {
				int left = 0, right = 0, top = 0, bottom = 0;
				for (int x = 0; x < len; x++) {
					left |= 1 << (4 * k + x);
					right |= 1 << (4 * k + 3 - x);
					top |= 1 << (4 * x + k);
					bottom |= 1 << (4 * (3 - x) + k);
				}
				moves[m++] = left; moves[m++] = right; moves[m++] = top; moves[m++] = bottom;
			}
		// The player to move loses where every move leaves the other a board to win; on a full
		// board whoever filled the last square has lost.
		boolean[] loses = new boolean[65536];
		for (int p = 65534; p >= 0; p--) {
			loses[p] = true;
			for (int move : moves) if ((p & move) == 0 && loses[p | move]) loses[p] = false;
		}
		for (int p = 0; p < 65535; p += 3) {
			Int L = new Int(), R = new Int(), C = new Int();
			computer.makeMove(Data.board(p), 16, L, R, C);
			int q = after(p, L, R, C);
			if (!loses[p]) assertTrue("board " + p, loses[q]);
		}
	}
}
