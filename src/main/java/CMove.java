/**
 * One move: how many squares it fills, plus its row and column, all starting at zero.
 */
class CMove {
  public int length;
  public int row;
  public int column;
  CMove() {
    length = 0;
    row = 0;
    column = 0;
  }
}
