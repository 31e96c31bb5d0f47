/*
 * Picks the computer's move on a 4x4 board where 0 marks a free square. A move fills either one
 * free square, or two or three squares in a line pushed in from an edge. When few enough squares
 * are free, makeMove tries every move on the board itself. For each move it splits the remaining
 * free squares into blocks and numbers each block by its canonical shape over the eight rotations
 * and mirrorings. It then looks the sorted block list up in DataConfig.configuration to find moves
 * marked -1. Otherwise, or when no move is marked, a move is drawn at random; rows and columns are
 * indexed 1 to 4 throughout.
 */
import java.util.Date;
import java.util.Random;

public class Computer {
  final int MaxBlock = 10; 
  final int right = 1; // Move axis
  final int down = 2; // Move axis
  final int left = 3; // Move axis
  final int komb = 1;
  final int senare = 1; // Bidrag till drag
  final int lika = 2; // Bidrag till drag
  final int MaxBlockNo = 1170; // Number of different 1..4-blocks in a height or width
  final int MaxConfigNo = 2700; // Number of different configurations
  final int max_b = 1170;
  final int max_k = 2604;
  final int max_Dk_b = 42; // Maximum number of different blocks for a given Configuration

  int bildbredd, bildheight;
  final int up = 0; // Move axis
  int rad;
  Int k_nr;
  int tidigare;
  Bool sym;
  Bool nesta_raduppd_exist;
  int antal_rutor;
  int block_nr;

  int apr_tal;

  int max(int a, int b) {
    if (a > b)
      return a;
    else
      return b;
  }

  int min(int a, int b) {
    if (a < b)
      return a;
    else
      return b;
  }

  /**
   * Multiplies n times, so n of 0 or less gives 1; potens(5,3) gives 125.
   */
  int potens(int a, int n) {
    int p;
    p = 1;
    for (int ii = 1; ii <= n; ii++)
      p = p * a;
    return p;
  }

  /**
   * Returns the move through L (squares filled), R and C. For edge pushes, R is 0 or 5 for top or
   * bottom with C the column, or C is 0 or 5 for left or right with R the row.
   */
  public void makeMove(int[][] pattern, int level, Int L, Int R, Int C) {
    int nFreePos;
    int i, j, nr, nrWin, nrMove;
    Int nConfigs = new Int();
    // Slot 0 of each row holds the DataConfig mark and slots 1..5 hold block numbers. At most 48
    // moves exist: 16 single squares plus 4 lines times 4 edges times 2 lengths.
    short[/*1:50*/][/*0:5*/] configL = new short[51][6];
    CMove[/*0:50*/] moveL = new CMove[51];
    CMove move = new CMove();

    // Reseeded from the clock on every call, so two calls in the same millisecond draw the same
    // numbers.
    Random random = new Random(new Date().getTime());

    // Every element must exist before makeConfigMoveList writes into its fields.
    for (i = 0; i <= 50; i++) moveL[i] = new CMove();

    // Antal fria rutor
    nFreePos = 0;
    // Only cells 1..4 are counted; index 0 of pattern is never read.
    for (i = 1; i <= 4; i++) {
      for (j = 1; j <= 4; j++) {
        if (pattern[i][j] == 0) nFreePos++;
      }
    }
    // Gora drag
    if (nFreePos <= level) {
      // Absolut sluttspel - Forskjutningsschema direkt
      // Skapa alla mojliga konfigurationer och deras motsvarande moves
      makeConfigMoveList(pattern, nConfigs, configL, moveL);

      // Hitta alla forskjutningar till elementet 1
      nrWin = 0;
      // Moves whose configuration has -1 in slot 0 are packed to the front of moveL. Writing at
      // nrWin never passes nr, so no unread entry is overwritten.
      for (nr = 1; nr <= nConfigs.value; nr++) {
        if (configL[nr][0] == -1) {
          nrWin++;
          moveL[nrWin].length = moveL[nr].length;
          moveL[nrWin].row = moveL[nr].row;
          moveL[nrWin].column = moveL[nr].column;
        }
      } //for
      if (nrWin > 0) {
        // Gives an index from 1 to nrWin; for example, nrWin 3 and a draw of 7 give 7 % 3 + 1 = 2.
        nrMove = Math.abs(random.nextInt()) % nrWin + 1;
        move.length = moveL[nrMove].length;
        move.row = moveL[nrMove].row;
        move.column = moveL[nrMove].column;
      }
      // Alla forskjutningar medfor forlust: slumpa fram
      else {
        // No move carries the mark, so any legal move is as good as another.
        randomMove(pattern, move);
      }
    }// if
    // Slumpa fram. Ej optimalt spel
    else {
      randomMove(pattern, move);
    }
    // Fields are copied into the caller's holders because the local CMove is not returned.
    L.value = move.length;
    R.value = move.row;
    C.value = move.column;
  }

  /**
   * Lists every legal move in the same order and encoding as makeConfigMoveList, without scoring
   * them, and copies one chosen at random into move.
   */
  void randomMove(int[][] pattern, CMove move) {
    CMove[] moveL = new CMove[51];
    for (int i = 0; i <= 50; i++) moveL[i] = new CMove();
    Random random = new Random(new Date().getTime());
    int rk, nr, nrMove;
    nr = 0;
    for (int i = 1; i <= 4; i++) {
      for (int j = 1; j <= 4; j++) {
        if (pattern[i][j] == 0) {
          nr++;
          moveL[nr].length = 1;
          moveL[nr].row = i;
          moveL[nr].column = j;
        }
      }
    }
    // For index rk it tries four pushes: along row rk from the left and from the right, and down
    // column rk from the top and from the bottom. A length-3 push is listed only when the length-2
    // push from that edge is also possible.
    for (rk = 1; rk <= 4; rk++) {
      if (pattern[rk][1] == 0 && pattern[rk][2] == 0) {
        // flytt to
        nr++;
        moveL[nr].length = 2;
        moveL[nr].row = rk;
        moveL[nr].column = 0;
        // flytt tre
        if (pattern[rk][3] == 0) {
          nr++;
          moveL[nr].length = 3;
          moveL[nr].row = rk;
          moveL[nr].column = 0;
        }
      }
      if (pattern[rk][4] == 0 && pattern[rk][3] == 0) {
        // flytt to
        nr++;
        moveL[nr].length = 2;
        moveL[nr].row = rk;
        moveL[nr].column = 5;
        // flytt tre
        if (pattern[rk][2] == 0) {
          nr++;
          moveL[nr].length = 3;
          moveL[nr].row = rk;
          moveL[nr].column = 5;
        }
      }
      if (pattern[1][rk] == 0 && pattern[2][rk] == 0) {
        // flytt to
        nr++;
        moveL[nr].length = 2;
        moveL[nr].row = 0;
        moveL[nr].column = rk;
        // flytt tre
        if (pattern[3][rk] == 0) {
          nr++;
          moveL[nr].length = 3;
          moveL[nr].row = 0;
          moveL[nr].column = rk;
        }
      }
      if (pattern[4][rk] == 0 && pattern[3][rk] == 0) {
        // flytt to
        nr++;
        moveL[nr].length = 2;
        moveL[nr].row = 5;
        moveL[nr].column = rk;
        // flytt tre
        if (pattern[2][rk] == 0) {
          nr++;
          moveL[nr].length = 3;
          moveL[nr].row = 5;
          moveL[nr].column = rk;
        }
      }
    }//for
    // Draws an index from 1 to nr, the number of moves just listed.
    nrMove = Math.abs(random.nextInt()) % nr + 1;
    move.length = moveL[nrMove].length;
    move.row = moveL[nrMove].row;
    move.column = moveL[nrMove].column;
  } // randommove

  /**
   * Gives each legal move one entry, numbered from 1. For each, it fills its squares in pat,
   * scores the board with calculateConfig, then clears them again. nConfigs receives the count.
   */
  void makeConfigMoveList(int[][] pat, Int nConfigs, short[][] configL, CMove[/*0:50*/] moveL) {
    short rk, nr, i, j;
    short configNo;

    // lagg till start
    for (nr = 1; nr <= 50; nr++) {
      for (i = 0; i <= 5; i++)
        configL[nr][i] = 0;
    }
    configNo = 1;

    // Alla flytt med elementet 1
    for (i = 1; i <= 4; i++) {
      for (j = 1; j <= 4; j++) {
        if (pat[i][j] == 0) {
          // Each trial fill is undone right after scoring, so later moves see the original board
          // and the caller gets pat back unchanged.
          pat[i][j] = 1;
          calculateConfig(pat, configNo, configL);
          moveL[configNo].length = 1;
          moveL[configNo].row = i;
          moveL[configNo].column = j;
          configNo++;
          pat[i][j] = 0;
        }
      }
    }

    // Alla flytt med elementet 2 och 3
    for (rk = 1; rk <= 4; rk++) {
      // Forskjutning mot vanster
      // Forsta element = 2. Adra element = 3
      if (pat[rk][1] == 0 && pat[rk][2] == 0) {
        // flytt forsta elementet till 2
        pat[rk][1] = 1;
        pat[rk][2] = 1;
        calculateConfig(pat, configNo, configL);
        moveL[configNo].length = 2;
        moveL[configNo].row = rk;
        moveL[configNo].column = 0;
        configNo++;
        // flytt adra elementet till 3
        if (pat[rk][3] == 0) {
          // Cells 1 and 2 are still set from the length-2 trial, so only cell 3 is added to score
          // the length-3 push.
          pat[rk][3] = 1;
          calculateConfig(pat, configNo, configL);
          moveL[configNo].length = 3;
          moveL[configNo].row = rk;
          moveL[configNo].column = 0;
          configNo++;
          pat[rk][3] = 0;
        }
        // Both cells set for the length-2 push are cleared only after the length-3 trial is done.
        pat[rk][2] = 0;
        pat[rk][1] = 0;
      }
      ;
      // Forskjutning mot hoger
      //   Forsta element = 2. Adra element = 3
      if (pat[rk][4] == 0 && pat[rk][3] == 0) {
        // flytt forsta elementet till 2
        pat[rk][4] = 1;
        pat[rk][3] = 1;
        calculateConfig(pat, configNo, configL);
        moveL[configNo].length = 2;
        moveL[configNo].row = rk;
        moveL[configNo].column = 5;
        configNo++;
        // flytt adra elementet till 3 (keep it from (possible)moving to 2)
        if (pat[rk][2] == 0) {
          pat[rk][2] = 1;
          calculateConfig(pat, configNo, configL);
          moveL[configNo].length = 3;
          moveL[configNo].row = rk;
          moveL[configNo].column = 5;
          configNo++;
          pat[rk][2] = 0;
        }
        pat[rk][3] = 0;
        pat[rk][4] = 0;
      }
      ;
      // Forskjutning mot topp
      //   rad = 0, fornsta element = 2, adra element = 3
      if (pat[1][rk] == 0 && pat[2][rk] == 0) {
        // flytt forsta elementet to 2
        pat[1][rk] = 1;
        pat[2][rk] = 1;
        calculateConfig(pat, configNo, configL);
        moveL[configNo].length = 2;
        moveL[configNo].row = 0;
        moveL[configNo].column = rk;
        configNo++;
        // flytt adra elementet till 3
        if (pat[3][rk] == 0) {
          pat[3][rk] = 1;
          calculateConfig(pat, configNo, configL);
          moveL[configNo].length = 3;
          moveL[configNo].row = 0;
          moveL[configNo].column = rk;
          configNo++;
          pat[3][rk] = 0;
        }
        pat[2][rk] = 0;
        pat[1][rk] = 0;
      }
      ;
      // Forskjutning mot botten
      //   rad = 5, fornsta element = 2, adra element = 3
      if (pat[4][rk] == 0 && pat[3][rk] == 0) {
        // flytt forsta elementet till 2
        pat[4][rk] = 1;
        pat[3][rk] = 1;
        calculateConfig(pat, configNo, configL);
        moveL[configNo].length = 2;
        moveL[configNo].row = 5;
        moveL[configNo].column = rk;
        configNo++;
        // flytt adra elementet till 3
        if (pat[2][rk] == 0) {
          pat[2][rk] = 1;
          calculateConfig(pat, configNo, configL);
          moveL[configNo].length = 3;
          moveL[configNo].row = 5;
          moveL[configNo].column = rk;
          configNo++;
          pat[2][rk] = 0;
        }
        pat[3][rk] = 0;
        pat[4][rk] = 0;
      }
      ;
    } //for rad
    // configNo already points past the last entry; for example, 5 moves leave it at 6 and nConfigs
    // at 5.
    nConfigs.value = configNo - 1;
  }

  /**
   * Turns the board into a configuration row: the block numbers of its free regions in ascending
   * order, with pairs of single-square blocks dropped. It then copies DataConfig's slot 0 for that
   * configuration into slot 0.
   */
  void calculateConfig(int[][] pat, int configNo, short[][] configL) {
    blockRow(pat, configL[configNo]);
    // The whole configuration is looked up only to copy its slot 0 mark.
    configL[configNo][0] = DataConfig.configuration[calcConfigNo(configL[configNo])][0];
  }

  /**
   * Fills slots 1..5 of row with the configuration of the board, without the DataConfig mark.
   */
  void blockRow(int[][] pat, short[] row) {
    Int nBlock = new Int();
    short[/*1:10*/] blockL = new short[11];
    // Eight single squares give start 9, and five slots are copied from there.
    short[/*1:13*/] tempL = new short[14];
    short i;

    // diverse blockordningar.
    short minI;
    short blockI;
    int antal_ettor, start;
    boolean nomore;

    // Zeroing makes slots past the last block read as 0, which calcConfigNo and equal treat as
    // empty.
    for (i = 1; i <= MaxBlock; i++)
      tempL[i] = 0;

    // dela upp matrisen
    split(pat, nBlock, blockL);

    // Blockordning
    for (blockI = 1; blockI <= nBlock.value; blockI++) {
      minI = (short) miniIndex(blockL);
      tempL[blockI] = blockL[minI];
      blockL[minI] = 0;
    }

    // Placering av ettor forst
    antal_ettor = 0;
    i = 1;
    nomore = false;
    do {
      if (tempL[i] == 1) {
        antal_ettor++;
        i++;
      }
      else {nomore = true;}
    } while (!nomore);
    // Skips an even number of ones. Three ones give start 3, keeping one; four ones give start 5,
    // keeping none. Five slots are then copied from start.
    start = 1 + 2 * (antal_ettor / 2);
    for (blockI = 1; blockI <= 5; blockI++) {
      i = (short) (start + blockI - 1);
      row[blockI] = tempL[i];
    }
  }

  /**
   * Finds blocks one at a time. Each found block is marked filled in the private copy patIn, so
   * the next nextBlock search starts at the next free square. blockL gets each block's number and
   * nBlock the count.
   */
  void split(int[][] pat, Int nBlock, short[/*1:10*/] blockL) {
    short blockNo, i;
    int j;
    int[][] patBlockOut = new int[5][5];
    int[][] patIn = new int[5][5];
    Bool noMoreBlocks = new Bool();

    // skriv om
    for (i = 1; i <= 4; i++) {
      for (j = 1; j <= 4; j++) {
        patIn[i][j] = pat[i][j];
      }
    }
    for (i = 1; i <= MaxBlock; i++) blockL[i] = 0;
    blockNo = 1;
    do {
      nextBlock(patIn, noMoreBlocks, patBlockOut);
      if (!noMoreBlocks.value) {
        blockL[blockNo] = blockOrder(patBlockOut);
        for (i = 1; i <= 4; i++) {
          for (j = 1; j <= 4; j++) {
            // Block cells are the 0 entries of patBlockOut.
            if (patBlockOut[i][j] == 0) {
              patIn[i][j] = 1;
            } // if
          } //for
        } //for
        blockNo++;
      } // if
      else {
        nBlock.value = blockNo - 1;
      }
    } while (!noMoreBlocks.value);
  }

  /**
   * Flood fill in rounds from the first free square. endSquareL holds the current frontier and
   * nextEndSquareL the squares added this round; it stops when a round adds none. With no free
   * square left, patBlockOut stays all 1 and noMoreBlocks is set.
   */
  void nextBlock(int[][] patIn, Bool noMoreBlocks, int[][] patBlockOut) {
    // Fyller nasta block fran forsta fria ruta i patIn genom
    // att soka grannrutor som ar kopplade till blocket
    Int startI = new Int(), startJ = new Int();
    int nEndSquares;
    Int nextNoEndSquares = new Int();
    Int n = new Int();
    Bool startExist = new Bool();
    int i, j;
    Square grannruta = new Square();
    Square[/*0:10*/] endSquareL = new Square[11];
    Square[/*0:10*/] nextEndSquareL = new Square[11];
    for (i = 0; i <= 10; i++) {
      endSquareL[i] = new Square();
      nextEndSquareL[i] = new Square();
    }

    //  Sets all squares of patBlockOut to 1
    for (i = 1; i <= 4; i++) {
      for (j = 1; j <= 4; j++) {
        patBlockOut[i][j] = 1;
      }
    }

    startSquare(patIn, startI, startJ, startExist);
    if (startExist.value) {
      nEndSquares = 1;
      endSquareL[nEndSquares].i = startI.value;
      endSquareL[nEndSquares].j = startJ.value;
      // Fyll block
      patBlockOut[startI.value][startJ.value] = 0;

      noMoreBlocks.value = false;
      do {
        nextNoEndSquares.value = 0;
        // Neighbours are tried up (0), right (1), down (2) and left (3), each only when it lies
        // inside 1..4.
        for (n.value = 1; n.value <= nEndSquares; n.value++) {
          if (endSquareL[n.value].i > 1) {
            grannruta.i = endSquareL[n.value].i - 1;
            grannruta.j = endSquareL[n.value].j;
            behandla_granne(patIn, endSquareL[n.value], grannruta, up, patBlockOut, nextNoEndSquares, nextEndSquareL);
          }
          ;
          if (endSquareL[n.value].j < 4) {
            grannruta.i = endSquareL[n.value].i;
            grannruta.j = endSquareL[n.value].j + 1;
            behandla_granne(patIn, endSquareL[n.value], grannruta, right, patBlockOut, nextNoEndSquares, nextEndSquareL);
          }
          ;
          if (endSquareL[n.value].i < 4) {
            grannruta.i = endSquareL[n.value].i + 1;
            grannruta.j = endSquareL[n.value].j;
            behandla_granne(patIn, endSquareL[n.value], grannruta, down, patBlockOut, nextNoEndSquares,
                    nextEndSquareL);
          }
          ;
          if (endSquareL[n.value].j > 1) {
            grannruta.i = endSquareL[n.value].i;
            grannruta.j = endSquareL[n.value].j - 1;
            behandla_granne(patIn, endSquareL[n.value], grannruta, left, patBlockOut, nextNoEndSquares,
                    nextEndSquareL);
          }
        } // n -loopen
        // The new frontier is copied over the old one, field by field.
        nEndSquares = nextNoEndSquares.value;
        for (n.value = 1; n.value <= nEndSquares; n.value++) {
          endSquareL[n.value].i = nextEndSquareL[n.value].i;
          endSquareL[n.value].j = nextEndSquareL[n.value].j;
        } //for
      } while (nEndSquares != 0);
    } // if
    else {
      noMoreBlocks.value = true;
    }
  }

  /**
   * Scans row by row, left to right, and stops at the first 0. If none is found, the flag is false
   * and startR and startC are left as they were.
   */
  void startSquare(int[][] pat, Int startR, Int startC, Bool startExist) {
    int r, c;
    startExist.value = false;
    for (r = 1; r <= 4; r++) {
      for (c = 1; c <= 4; c++) {
        if (pat[r][c] == 0) {
          startR.value = r;
          startC.value = c;
          startExist.value = true;
          return;
        }
      } // for kolum
    } // for rad
  } //start_square

  /**
   * A square joins at most once, because it is accepted only while its patBlockOut entry is still
   * 1.
   */
  void behandla_granne(int[][] pat, Square ruta, Square grannruta, int riktning,
                       int[][] patBlockOut, Int nextNoEndSquares, Square[] nextEndSquareL)

    // Ortogonal nabo till ruta behandlas.
    // Avdelare i riktning riktning.
    // Den ev. integreras i blocket.

  {
    if (pat[grannruta.i][grannruta.j] == 0 && patBlockOut[grannruta.i][grannruta.j] == 1
            && koppling(pat, ruta, grannruta, riktning)) {
      // Foreliggande ruta integreras i blocket
      patBlockOut[grannruta.i][grannruta.j] = 0;
      // Stallning forandras till foreliggande valj.stallning
      nextNoEndSquares.value++;
      nextEndSquareL[nextNoEndSquares.value].i = grannruta.i;
      nextEndSquareL[nextNoEndSquares.value].j = grannruta.j;
    } // if
  }

  /**
   * For example, ruta (2,3), grannruta (3,3), riktning 2, with pat[1][3] and pat[4][3] both 1,
   * gives false. pat here is patIn, where earlier blocks already count as filled.
   */
  boolean koppling(int[][] pat, Square ruta, Square grannruta, int riktning)
    // Avgor om det finns koppling mellan grannrutan och ruta.
    // Ingen koppling mellan de mittersta raderna (kolumnerna) om
    // bada randrutorna i samma kolumn (rad) ar fyllda.

  {
    if ((riktning == up || riktning == down) &&
            (ruta.i == 2 || ruta.i == 3) &&
            (grannruta.i == 2 || grannruta.i == 3) &&
            pat[1][ruta.j] == 1 &&
            pat[4][ruta.j] == 1) {
      return false;
    } else if ((riktning == left || riktning == right) &&
            (ruta.j == 2 || ruta.j == 3) &&
            (grannruta.j == 2 || grannruta.j == 3) &&
            pat[ruta.i][1] == 1 &&
            pat[ruta.i][4] == 1) {
      return false;
    } else {
      return true;
    }
  } // koppling


  /**
   * pat is a block mask with 0 on block cells. Height counts rows touched and Bredd columns
   * touched, so a 1x3 line differs and gives 3, while a corner is 2x2 and gives 4. Larger shapes
   * go through the canonical form and table search.
   */
  short blockOrder(int[][] pat) {
    short resultat;
    int i, j, antal, apr_tal, kod_tal;
    int[][] patFirstUL = new int[2][5];
    int[][] patFirst = new int[2][5];
    resultat = 0;
    antal = 0;
    for (i = 1; i <= 4; i++) {
      for (j = 1;  j <= 4; j++) {
        if (pat[i][j] == 0) antal = antal + 1;
      }
    }
    
    if (antal == 1) {
      resultat = 1;
    } 
    else if (antal == 2) {
      resultat = 2;
    } 
    else if (antal == 3 && Height(pat) != Bredd(pat)) {
      resultat = 3;
    } 
    else if (antal == 3 && Height(pat) == Bredd(pat)) {
      resultat =  4;
    } 
    else if (antal == 4 && (Height(pat) == 4 || Bredd(pat) == 4)) {
      resultat =  5;
    } 
    else {
      tidigast(pat, patFirstUL, patFirst);
      // apr_tal reads the justified row counts, each 0..4, in base 5; counts 2,2,0,0 give 2 + 2*5
      // = 12. kod_tal reads the unjustified row codes, each 0..15, in base 16.
      apr_tal = patFirstUL[0][1] + (patFirstUL[0][2])*5 + (patFirstUL[0][3])*5*5 + (patFirstUL[0][4])*5*5*5;
      kod_tal = patFirst[1][1] + (patFirst[1][2])*16 + (patFirst[1][3])*16*16 + (patFirst[1][4])*16*16*16;
      resultat = blockNo(apr_tal, kod_tal);
    }
    return resultat;
  }

  /**
   * Scans numbers start_b to slut_b for this count pattern; if none has a matching code, resultat
   * stays 0.
   */
  short blockNo(int apr_tal, int kod_tal) {
    short resultat = 0;
    short b_nr;
    boolean found = false;
      b_nr = Data.start_b[apr_tal];
      do {
        if (Data.M_kod[b_nr] == kod_tal) {
          found = true;
          resultat = b_nr;
        }
        b_nr = (short)(b_nr + 1);
      } while (! (b_nr == Data.slut_b[apr_tal] + 1 || found));
    return resultat;
  }

  /**
   * With entries 0 or 1, a row's product is 0 only if it holds a block cell; a block spanning rows
   * 2 and 3 gives 2.
   */
  int Height(int[][] M) {
    int hi;
    hi = 0;
    for (int i = 1; i <= 4; i++) {
      if ((M[i][1])*(M[i][2])*(M[i][3])*(M[i][4]) == 0) hi++;
    }
    return hi;
  } //function Height

  int Bredd(int[][] M) {
    int bi;
    bi = 0;
    for (int j = 1; j <= 4; j++) {
      if ((M[1][j])*(M[2][j])*(M[3][j])*(M[4][j]) == 0) bi++;
    }
    return bi;
  }

  /**
   * Copies rows 0 and 1 of B, columns 1..4, into A; column 0 is not touched.
   */
  void tilldela(int[][] A, int[][] B) {
    for (int r = 1; r <= 4; r++) {
      A[0][r] = B[0][r];
      A[1][r] = B[1][r];
    }
  } //tilldela

  /**
   * The eight symmetric forms meet in a knockout of tidigast_ol: first each form against its
   * mirror, then the winners. The same shape in any orientation therefore ends with the same
   * winner. res gets it as is, and res_ul its justified form.
   */
  void tidigast(int[][] M, int[][] res_ul, int[][] res) {
    int[][] I1 = new int[2][5], SI = new int[2][5], I90 = new int[2][5], S90 = new int[2][5];
    int[][] I180 = new int[2][5], S180 = new int[2][5], I270 = new int[2][5], S270 = new int[2][5];
    int[][] res1 = new int[2][5], res2 = new int[2][5], res3 = new int[2][5], res4 = new int[2][5];
    int[][] res5 = new int[2][5], res6 = new int[2][5], res7 = new int[2][5];

    ordningslistor(M, I1, SI, I90, S90, I180, S180, I270, S270);
    tidigast_ol(I1, SI, res1);
    tidigast_ol(I90, S90, res2);
    tidigast_ol(I180, S180, res3);
    tidigast_ol(I270, S270, res4);
    tidigast_ol(res1, res2, res5);
    tidigast_ol(res3, res4, res6);
    tidigast_ol(res5, res6, res7);
    tilldela(res, res7);
    upperleft(res7, res_ul);
  } //tidigast


  /**
   * After inversion, block cells are 1. Each form holds per row a count in row 0 and a 4-bit code
   * in row 1, with column 1 worth 8. A row 0,1,1,0 gives count 2 and code 6, and its mirror code
   * is also 6.
   */
  void ordningslistor(int[][] M_in, int[][] I1, int[][] SI, int[][] I90, int[][] S90,
                      int[][] I180, int[][] S180, int[][] I270, int[][] S270) {
    int[][] M = new int[5][5];
    int r;

    // Byt ut ettor med nollor och tvartom
    for (int ii = 1; ii <= 4; ii++) {
      for (int jj = 1; jj <= 4; jj++) {
        if (M_in[ii][jj] == 1)
          M[ii][jj] = 0;
        else
          M[ii][jj] = 1;
      }
    }
    for (r = 1; r <= 4; r++) {
      // /  Identitet    I
      I1[0][r] = M[r][1] + M[r][2] + M[r][3] + M[r][4];
      I1[1][r] = (8 * M[r][1]) + (4 * M[r][2]) + (2 * M[r][3]) + M[r][4];
      // /  Spegelvandning SI
      SI[1][r] = (8 * M[r][4]) + (4 * M[r][3]) + (2 * M[r][2]) + M[r][1];
      SI[0][r] = I1[0][r];
      // / /  Identitet after 90 degrees rotation   I90
      I90[1][r] = (8 * M[1][5 - r]) + (4 * M[2][5 - r]) + (2 * M[3][5 - r]) + M[4][5 - r];
      I90[0][r] = M[1][5 - r] + M[2][5 - r] + M[3][5 - r] + M[4][5 - r];
      // / /  Spegelvandning efter rotation S90
      S90[1][r] = (8 * M[4][5 - r]) + (4 * M[3][5 - r]) + (2 * M[2][5 - r]) + M[1][5 - r];
      S90[0][r] = I90[0][r];
    } //for
    for (r = 1; r <= 4; r++) {
      // /  Identitet after 180 degrees rotation    I180
      I180[0][r] = I1[0][5 - r];
      I180[1][r] = SI[1][5 - r];
      // /  Spegelvandning after rot S180
      S180[0][r] = I180[0][r];
      S180[1][r] = I1[1][5 - r];
      // / Identitet after rotation 270 degrees I270
      I270[0][r] = I90[0][5 - r];
      I270[1][r] = S90[1][5 - r];
      // / Spegelvandning S270 after rotation of 270 degrees
      S270[0][r] = I270[0][r];
      S270[1][r] = I90[1][5 - r];
    } //for
  } //ordningslistor

  /**
   * Moves the form up so the first row with a nonzero count becomes row 1, zero-filling below. It
   * then scales all codes by 1, 2, 4 or 8 so the leftmost used column sits on bit 8; codes 3 and 1
   * have maximum 3, giving mul 4 and codes 12 and 4.
   */
  void upperleft(int[][] L, int[][] L_ul) {
    int i, r, mul, maximum;
    //Kolla antal noll´kolumner (antal)
    boolean noll;
    noll = true;
    r = 0;
    do {
      r = r + 1;
      if (L[0][r] != 0) { 
    	  noll = false;
      }
    } while (noll && r != 4);
    //flytta over 4-r+1 ele L till L_ul
    for (i = 1; i <= 4 - r +1 ; i++) {
      L_ul[0][i] = L[0][r + i - 1];
      L_ul[1][i] = L[1][r + i - 1];
    }
    //Fyll vector rekt
    for (i = 4 - r + 2; i <= 4; i++) {
      L_ul[0][i] = 0;
      L_ul[1][i] = 0;
    }
    // Justera bitfolken efter lagsta cellen
    maximum = max(L[1][1], L[1][2]);
    maximum = max(maximum, L[1][3]);
    maximum = max(maximum, L[1][4]);
    if (maximum > 7) {
    	mul = 1;
    }
    else {
      if (maximum > 3) {
    	  mul = 2; 
      }
      else {
        if (maximum > 1) {
        	mul = 4;
        }
        else {
        	mul = 8;
        }
      }
    }
    
    for (i = 1; i <= 4; i++) {
      L_ul[1][i] = mul * L_ul[1][i];
    }
  } //upperleft

  /**
   * The first difference decides, checked in this order: justified counts, justified codes, raw
   * counts, raw codes. The larger value wins and a full tie gives A. res always receives the
   * unjustified form.
   */
  void tidigast_ol(int[][] A, int[][] B, int[][] res) {
    int rsvar, ksvar;
    int[][] A_ul = new int[2][5];
    int[][] B_ul = new int[2][5];

    upperleft(A, A_ul);
    upperleft(B, B_ul);
    rsvar = delordning(A_ul[0], B_ul[0]);
    if (rsvar == 0) {
    	tilldela(res, A);
    }
    if (rsvar == 1) {
    	tilldela(res, B);
    }
    if (rsvar != 2) return;
    ksvar = delordning(A_ul[1], B_ul[1]);
    if (ksvar == 0) {
    	tilldela(res, A);
    }
    if (ksvar == 1) {
    	tilldela(res, B);
    }
    if (ksvar != 2) return;
    rsvar = delordning(A[0], B[0]);
    if (rsvar == 0) {
    	tilldela(res, A);
    }
    if (rsvar == 1) {
    	tilldela(res, B);
    }
    if (rsvar != 2) {
      return;
    }
    ksvar = delordning(A[1], B[1]);
    if (ksvar == 0) {
    	tilldela(res, A);
    }
    if (ksvar == 1) {
    	tilldela(res, B);
    }
    if (ksvar != 2) return;
    tilldela(res, A);
  } //tidigast_ol

  /**
   * Compares entries 1..4 in order and ignores index 0. It returns 0 if a is larger at the first
   * difference, 1 if b is, and 2 if all are equal; a = (2,1,..) against b = (2,3,..) gives 1.
   */
  int delordning(int[] a, int[] b)
  {
    if (a[1] > b[1]) return 0; else {
      if (a[1] < b[1]) return 1; else {
        if (a[1] == b[1]) {
          if (a[2] > b[2]) return 0; else {
            if (a[2] < b[2]) return 1; else {
              if (a[2] == b[2]) {
                if (a[3] > b[3]) return 0; else {
                  if (a[3] < b[3]) return 1; else {
                    if (a[3] == b[3]) {
                      if (a[4] > b[4]) return 0; else {
                        if (a[4] < b[4]) return 1; else {
                          if (a[4] == b[4]) return 2;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return 2;
  }


  /**
   * Returns 0 when every entry is 0; on equal values the strict < keeps the first index.
   */
  int miniIndex(short[/*1:10*/] blockL) {
    int miniI;
    short blockI;
    short mini;
    miniI = 0;
    // Starts above 1170, the value of MaxBlockNo, so any positive block number up to that replaces
    // it.
    mini = 1171;
    for (blockI = 1; blockI <= MaxBlock; blockI++) {
      if (blockL[blockI] < mini && blockL[blockI] > 0) {
        miniI = blockI;
        mini = blockL[blockI];
      }
    }
    return miniI;
  } //miniIndex

  /**
   * Finds the DataConfig row whose slots 1..5 equal config. The sum of Data.mkb[0..maxblock-1]
   * gives the starting row for configurations whose largest block is maxblock, and the scan goes
   * forward from there. An all-zero config gives 0.
   */
  int calcConfigNo(short[] config) {
    int i, resultat, maxblock;
    int k_nr_start;
    int b_i;
    int jfr_k;
    boolean found;

    resultat = 0;
    maxblock = 0;
    for (i = 1; i <= 5; i++) {
      if (config[i] > maxblock) {
        maxblock = config[i];
      } //if
    }
    // maxblock <> 0 ...
    if (maxblock != 0) {
      // let k_nr_start = fore forsta konfiguration med max-blocket maxblock
      k_nr_start = 0;
      for (b_i = 0; b_i <= maxblock - 1; b_i++) {
        k_nr_start += Data.mkb[b_i];
      } //for b_i
      // k_nr = sokt konfiguration
      found = false;
      jfr_k = k_nr_start;
      do {
        if (equal(DataConfig.configuration[jfr_k], config)) {
          resultat = jfr_k;
          found = true;
        } else {
          jfr_k++;
        }
      } while (!(found));
    } // if
    else {
      resultat = 0;
    }
    return resultat;
  }

  /**
   * Only slots 1..5 are compared; slot 0 holds the mark in DataConfig rows.
   */
  boolean equal(short[] a, short[] b) {
    boolean eq;
    int i;
    eq = true;
    i = 0;
    while ((eq && i != 5)) {
      i = i + 1;
      if (a[i] != b[i]) {
        eq = false;
      }
    }
    return eq;
  }


}
