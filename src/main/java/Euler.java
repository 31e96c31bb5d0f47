/*
 * Runs a board game on a 4 by 4 grid, either against a computer opponent or between a red and a
 * blue player, as an applet or in its own window. A player picks a bar one, two or three cells
 * long with keys 1 to 3 or by clicking it on the right, then picks an edge slot or an inner cell
 * with the arrow keys or the mouse. makeMove checks the choice with testMove, records it through
 * update and hands over to computerMove when the computer plays. pattern, moves, remaining, moveNo
 * and curColor are shared state that every path reads and reset restores. Whoever fills the last
 * free cell loses.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Random;

public class Euler extends Applet implements Runnable
{
Thread background;
Dimension size;
Computer compute;

/**
 * Grid geometry in pixels: the grid's top-left corner is at OriginX,OriginY and each cell is Delta
 * wide; Quart is a quarter cell, so 2*Quart is both the bar thickness and the half-cell offset.
 */
final int OriginX=50;
final int OriginY=80;
final int Delta=40;
final int Quart=10;
/**
 * Bar i of the three selectable bars is centred at y = BultOrgY+(i-1)*BultStep and ends at x =
 * BultOrgX; for example, bar 3 is centred at y 220.
 */
final int BultOrgX=410;
final int BultOrgY=100;
final int Radius=5;
final int BultStep=60;


Font font;
Color buttonColor;

Button bnSet=new UnderlinedButton("Settings");
Button bnReset=new UnderlinedButton("Reset");
Button bnHistory=new UnderlinedButton("History");
Button bnInfo=new UnderlinedButton("Instructions");
Button bnExit=new UnderlinedButton("Exit");

Panel panelButtons;

SetFrame settings;
InfoFrame instructions;
Display display;

Color yourColor;
Color curColor;
Color startColor;
boolean computer;
boolean start;

/**
 * mouseChosen hides the keyboard cursor once the mouse has been used, until reset; bultChosen
 * means a bar was clicked and the next grid click places it.
 */
boolean posChosen=false;
boolean bultChosen=false;
boolean mouseChosen=false;

/**
 * While this is true, action and keyDown return false at once and ignore all input.
 */
boolean dlgActive=false;

int status;

/**
 * curR and curC run from 0 to 5: 0 and 5 are the slots outside the grid edges and 1 to 4 are
 * cells. The four corners, where both are 0 or 5, are never reached. curL is the selected bar size
 * from 1 to 3, and frameBult is -1 when no bar is framed.
 */
int curR;
int curC;
int curL;
int frameBult;

/**
 * moveNo is the next free slot in moves, starting at 1; remaining counts the free cells out of 16,
 * and the game ends when it reaches 0.
 */
int moveNo;
int remaining;
int level;

/**
 * Time in milliseconds at which the last computer turn ended; input events stamped earlier than
 * this are ignored.
 */
long lastWakeUp;

/**
 * moves holds one record per move from index 1. With 18 slots, index 17 keeps L at 0 even after 16
 * one-cell moves, and that 0 is what stops the loop in paintBults. pattern marks occupied cells
 * with 1 at indices 1 to 4.
 */
Move[] moves;
int[][] pattern;
int[][] WaitLevel;

public Euler()
{ 

  // Rows are indexed by level and columns by remaining, each from 0 to 16; each entry from 0 to 3
  // selects a mean and a sigma in wait.
  WaitLevel=new int[][]{
  {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
  {0,3,2,1,1,1,1,1,1,1,1,1,1,1,1,1,1},
  {0,1,2,2,1,1,1,1,1,1,1,1,1,1,1,1,1},
  {0,1,2,2,2,1,1,1,1,1,1,1,1,1,1,1,1},
  {0,1,1,2,3,2,1,1,1,1,1,1,1,1,1,1,1},
  {0,1,1,2,2,3,1,1,1,1,1,1,1,1,1,1,1},
  {0,1,1,1,2,2,2,1,1,1,1,1,1,1,1,1,1},
  {0,1,1,1,1,2,2,2,1,1,1,1,1,1,1,1,1},
  {0,1,1,1,1,1,2,2,3,2,1,1,1,1,1,1,1},
  {0,1,1,1,1,1,2,2,3,2,1,1,1,1,1,1,1},
  {0,1,1,1,1,1,1,2,2,3,2,1,1,1,1,1,1},
  {0,1,1,1,1,1,1,1,2,3,3,2,1,1,1,1,1},
  {0,1,1,1,1,1,1,1,2,2,2,3,3,1,1,1,1},
  {0,1,1,1,1,1,1,1,1,1,1,2,2,3,1,1,1},
  {0,1,1,1,1,1,1,1,1,1,1,1,1,2,3,1,1},
  {0,1,1,1,1,1,1,1,1,1,1,1,1,1,1,3,3},
  {0,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1}};

setLayout(new BorderLayout());

display=new Display();
add("North",display);

font=new Font("Times", Font.BOLD, 12);
buttonColor=new Color(0,255,255);
setFont(font);

panelButtons=new Panel();
panelButtons.setBackground(new Color(192,192,192));
panelButtons.add(bnInfo);
panelButtons.add(bnSet);
panelButtons.add(bnReset);
panelButtons.add(bnHistory);
panelButtons.add(bnExit);
add("South",panelButtons);

bnInfo.setForeground(Color.black);
bnSet.setForeground(Color.black);
bnReset.setForeground(Color.black);
bnHistory.setForeground(Color.black);
bnExit.setForeground(Color.black);

bnInfo.setBackground(buttonColor);
bnSet.setBackground(buttonColor);
bnReset.setBackground(buttonColor);
bnHistory.setBackground(buttonColor);
bnExit.setBackground(buttonColor);


// Initial state: the cursor sits on the top slot above column 1, and the human plays red and moves
// first against the computer at level 8.
curR=0;
curC=1;
moveNo=1;
remaining=16;
frameBult=-1;
computer=true;
start=true;
yourColor=Color.red;
startColor=Color.red;
curColor=Color.red;
level=8;

moves=new Move[18];
int i;
for(i=0;i<=17;i++) moves[i]=new Move(0,0,0);
pattern=new int[5][5];
for(i=0;i<=4;i++){
  for(int j=0;j<=4;j++){
    pattern[i][j]=0;
  }
}
compute=new Computer();
display.write("Your move");
repaint();
bnSet.requestFocus();
lastWakeUp=0L;
} 
double max(double a,double b){if(a>b) return(a); else return(b);}
double min(double a,double b){if(a<b) return(a); else return(b);}
public void init()
{
requestFocus();
repaint();
}
/**
 * Restores the board and turn state but keeps computer, start, startColor and level. The status
 * line is written only when the human moves first or in two-player mode; otherwise the caller
 * starts a computer move.
 */
public void reset()
{
curR=0;
curC=1;
mouseChosen=false;
moveNo=1;
remaining=16;
curColor=startColor;
int i;
for(i=0;i<=17;i++) moves[i]=new Move(0,0,0);
for(i=0;i<=4;i++){
  for(int j=0;j<=4;j++){
    pattern[i][j]=0;
  }
}
if(computer==true && start==true) display.write("Your move");
if(computer==false && startColor==Color.red) display.write("Red your move");
if(computer==false && startColor==Color.blue) display.write("Blue your move");
repaint();
}
public void run(){}
  /**
   * Paints the background, the grid lines and the three bars in the colour of the player to move;
   * when frameBult is not -1, a black frame surrounds bar curL.
   */
  private void paintGame(Color curColor,Graphics g)
{
g.setColor(new Color(192,192,192));
g.fillRect(0,0,450,310);
//Kvadrat
g.setColor(new Color(0,0,0));
int x0=OriginX;
int y0=OriginY;
for(int i=0;i<=4;i++){
  // Five horizontal and five vertical lines, each 160 pixels long, form the grid.
  g.drawLine(x0,y0+i*Delta,x0+160,y0+i*Delta);
  g.drawLine(x0+i*Delta,y0,x0+i*Delta,y0+160);
}
//Buli
//1st
x0=BultOrgX;
y0=BultOrgY;
g.setColor(curColor);
g.fillRect(x0-Delta,y0-Quart,Delta,2*Quart);
g.fillArc(x0-Quart*2,y0-Quart*2,Quart*4,Quart*4,-90,180);
//2nd
y0=y0+BultStep;
g.fillRect(x0-2*Delta,y0-Quart,2*Delta,2*Quart);
g.fillArc(x0-Quart*2,y0-Quart*2,Quart*4,Quart*4,-90,180);
//3rd
y0=y0+BultStep;
g.fillRect(x0-3*Delta,y0-Quart,3*Delta,2*Quart); 
g.fillArc(x0-Quart*2,y0-Quart*2,Quart*4,Quart*4,-90,180);
y0=BultOrgY;
g.setColor(Color.black);
// The frame runs from the bar's left end minus Radius to its cap plus Radius; for curL 2 its
// top-left corner is (325,135).
if(frameBult!=-1) g.drawRect(x0-curL*Delta-Radius,y0+(curL-1)*BultStep-2*Quart-Radius,Radius+curL*Delta+2*Quart+Radius,4*Quart+2*Radius); 
}
/**
 * Draws the cursor dot at the centre of position (curR,curC); for the start position (0,1) that is
 * (70,60), above column 1.
 */
private void paintCircle(int curR,int curC,Graphics g)
{
g.setColor(new Color(0,0,0));
int x0=OriginX+curC*Delta-2*Quart;
int y0=OriginY+curR*Delta-2*Quart;
g.fillOval(x0-Radius,y0-Radius,2*Radius,2*Radius);
}
/**
 * Draws every recorded move in its player's colour until the first record whose L is 0. An edge
 * move draws a bar L cells into the grid with a half disc in the outer slot; an inner move of size
 * 1 draws a disc that fills the cell.
 */
private void paintBults(Move[] moves,Graphics g)
{
int L,R,C;
int x0=OriginX;
int y0=OriginY;
int nr=1;
while(moves[nr].L!=0){
  L=moves[nr].L;
  R=moves[nr].R;
  C=moves[nr].C;
  g.setColor(moves[nr].col);
  if(R==0){
    // A bar from the top edge covers the middle half of column C, from row 1 down L cells; for
    // column 2 it starts at x 100.
    g.fillRect(x0+(4*C-3)*Quart,y0,2*Quart,L*Delta);
    g.fillArc(x0+(C-1)*Delta,y0-2*Quart,Delta,Delta,0,180);
  }
  if(R==5){
    g.fillRect(x0+(4*C-3)*Quart,y0+(4-L)*Delta,2*Quart,L*Delta);
    g.fillArc(x0+(C-1)*Delta,y0+4*Delta-2*Quart,Delta,Delta,0,-180);
  }
  if(C==0){
    g.fillRect(x0,y0+(4*R-3)*Quart,L*Delta,2*Quart);
    g.fillArc(x0-2*Quart,y0+(R-1)*Delta,Delta,Delta,90,180);
  }
  if(C==5){
    g.fillRect(x0+(4-L)*Delta,y0+(4*R-3)*Quart,L*Delta,2*Quart);
    g.fillArc(x0+4*Delta-2*Quart,y0+(R-1)*Delta,Delta,Delta,-90,180);
  }
  if(L==1 && R>=1 && R<=4 && C>=1 && C<=4) g.fillOval(x0+(C-1)*Delta,y0+(R-1)*Delta,Delta,Delta);
nr++;
}
}

public void paint(Graphics g)
{
g.clearRect(0,0,450,350);
paintGame(curColor,g);
paintBults(moves,g);
if(mouseChosen==false) paintCircle(curR,curC,g);
} 
/**
 * History and Exit open pages through the applet context when a host gave one, and Exit also
 * ends the runtime with status. Reset restarts the game.
 */
public boolean action(Event evt,Object obj)
{
if(dlgActive==true) return(false);
if(evt.target==bnSet){
  dlgActive=true;
  settings=new SetFrame(this);
}
if(evt.target==bnHistory){
  URL url=null;
  try{
  url=new URL("http://www.games.example/euler/History.htm");
  }
  catch(MalformedURLException m){}
  if(isActive()) getAppletContext().showDocument(url);
}
if(evt.target==bnInfo){
  dlgActive=true;
  instructions=new InfoFrame(this);
}
if(evt.target==bnReset){
  reset();
  // With start false the computer makes the first move after a reset.
  if(computer==true && start==false) computerMove();
}
if(evt.target==bnExit){
  URL url=null;
  try{
  url=new URL("http://www.games.example/Index.htm");
  }
  catch(MalformedURLException m){}
  if(isActive()) getAppletContext().showDocument(url);
  Runtime.getRuntime().exit(status);
}
return true;
} 

public boolean keyDown(Event evt,int key)
{
if(dlgActive==true) return(false);
if(key==83 || key==115){
  dlgActive=true;
  settings=new SetFrame(this);
  return(true);
}
if(key==72 || key==104){
  URL url=null;
  try{
  url=new URL("http://www.games.example/euler/History.htm");
  }
  catch(MalformedURLException m){}
  if(isActive()) getAppletContext().showDocument(url);
}
if(key==88 || key==120){
  URL url=null;
  try{
  url=new URL("http://www.games.example/Index.htm");
  }
  catch(MalformedURLException m){}
  if(isActive()) getAppletContext().showDocument(url);
  Runtime.getRuntime().exit(status);
}
if(key==73 || key==105){
  dlgActive=true;
  instructions=new InfoFrame(this);
  return(true);
}
if(key==82 || key==114){
  reset();
  if(computer==true && start==false) computerMove();
  return(true);
}
// Keys pressed while computerMove was sleeping carry earlier timestamps and are dropped here,
// before any cursor movement or placement.
if(evt.when<lastWakeUp) return(false);
// In a side column (0 or 5) the rows stop at 1 and 4 so the cursor avoids the corners; elsewhere
// the rows run from 0 to 5.
if(key==Event.UP){
  if(curC==0 || curC==5){
  if(curR==1) curR=curR; else curR=curR-1;
  }
  else{
  if(curR==0) curR=curR; else curR=curR-1;
  }
}
if(key==Event.DOWN){
  if(curC==0 || curC==5){
  if(curR==4) curR=curR; else curR=curR+1;
  }
  else{
  if(curR==5) curR=curR; else curR=curR+1;
  }
}
if(key==Event.LEFT){
  if(curR==0 || curR==5){
  if(curC==1) curC=curC; else curC=curC-1;
  }
  else{
  if(curC==0) curC=curC; else curC=curC-1;
  }
}
if(key==Event.RIGHT){
  if(curR==0 || curR==5){
  if(curC==4) curC=curC; else curC=curC+1;
  }
  else{
  if(curC==5) curC=curC; else curC=curC+1;
  }
}
/* Shift+arrow jumps to the matching edge */
if(key==Event.DOWN && evt.modifiers==Event.SHIFT_MASK){
  curR=5;
  if(curC==0 || curC==5) curC=1;
}
if(key==Event.UP && evt.modifiers==Event.SHIFT_MASK){
  curR=0;
  if(curC==0 || curC==5) curC=1;
}
if(key==Event.LEFT && evt.modifiers==Event.SHIFT_MASK){
  curC=0;
  if(curR==0 || curR==5) curR=1;
}
if(key==Event.RIGHT && evt.modifiers==Event.SHIFT_MASK){
  curC=5;
  if(curR==0 || curR==5) curR=1;
}
// Digits 1 to 3 (ASCII 49 to 51) set the bar size and immediately try to place the bar at the
// cursor.
if(key==49){
  curL=1;
  makeMove();
}
if(key==50){
  curL=2;
  makeMove();
}
if(key==51){
  curL=3;
  makeMove();
}
repaint();
return(true);
}
/**
 * Turns a click into a Move of bar size, row and column, each left at -1 where nothing was hit.
 * Bands include both ends and are tested in order, so a click on a boundary takes the lower index;
 * a click at (130,150) gives column 2, row 2.
 */
public Move mousePosition(int x, int y)
{
int r,c,l;
r=c=l=-1;
/* Bult */
int x0=BultOrgX;
int y0=BultOrgY;
if(x>=x0-Delta && x<=x0+2*Quart && y>=y0-2*Quart && y<=y0+2*Quart){
  l=1;
}else if(x>=x0-2*Delta && x<=x0+2*Quart && y>=(y0+BultStep)-2*Quart && y<=(y0+BultStep)+2*Quart){
  l=2;
}else if(x>=x0-3*Delta && x<=x0+2*Quart && y>=(y0+2*BultStep)-2*Quart && y<=(y0+2*BultStep)+2*Quart){
  l=3;
}
/* Square */
x0=OriginX;
y0=OriginY;
if(x>=x0-Delta && x<=x0+200){
  if(y>=y0-Delta && y<=y0){
    r=0;
  } else if(y>=y0 && y<=y0+Delta){
    r=1;
  } else if(y>=y0+Delta && y<=y0+2*Delta){
    r=2;
  } else if(y>=y0+2*Delta && y<=y0+3*Delta){
    r=3;
  } else if(y>=y0+3*Delta && y<=y0+4*Delta){
    r=4;
  } else if(y>=y0+4*Delta && y<=y0+5*Delta){
    r=5;
  } 
}
if(y>=y0-Delta && y<=y0+5*Delta ){
  if(x>=x0-Delta && x<=x0){
    c=0;
  } else if(x>=x0 && x<=x0+Delta){
    c=1;
  } else if(x>=x0+Delta && x<=x0+2*Delta){
    c=2;
  } else if(x>=x0+2*Delta && x<=x0+3*Delta){
    c=3;
  } else if(x>=x0+3*Delta && x<=x0+4*Delta){
    c=4;
  } else if(x>=x0+4*Delta && x<=x0+5*Delta){
    c=5;
  } 
}
// Corner areas are not placement slots, so both coordinates are cleared.
if((r==0 && (c==0 || c==5)) || (r==5 && (c==0 || c==5))) r=c=-1;
return(new Move(l,r,c)); 
}
public boolean mouseDown(Event evt,int x,int y)
{
if(evt.when<lastWakeUp) return(false);
Move m=mousePosition(x,y);
if(m.L!=-1){
  if(mouseChosen==false) mouseChosen=true;
  curL=m.L;
  bultChosen=true;
  frameBult=m.L;
}
// Placing needs an earlier bar click; bultChosen is cleared even when the move is refused, so the
// bar must be clicked again.
if((m.R!=-1 && m.C!=-1) && bultChosen==true){
 curR=m.R;
 curC=m.C; 
 frameBult=-1;
 makeMove();
 bultChosen=false;
}
repaint();
return(true);
}
/**
 * Returns the delay in milliseconds: m+s*gaussian, capped at 6 seconds and floored at 0. At
 * level 8 with 16 cells free the table gives 1, so the mean is 1.0 and sigma 0.5, and a gaussian
 * draw of 0 waits 1000 ms. A table entry of 0 always gives 0.
 */
int wait(int level,int remaining)
{
Random random=new Random(new Date().getTime());
double[] mean={0,1.0,4.0,6.0};
double[] sigma={0,0.5,1.0,2.0};
double m=mean[WaitLevel[level][remaining]];
double s=sigma[WaitLevel[level][remaining]];
double rnd=min(m+s*random.nextGaussian(),6.0);
if(rnd>0.0) return((int)(1000*rnd)); else return(0);
}
/**
 * A move is legal when every cell the bar would cover is free. An inner position accepts only size
 * 1, and an edge bar covers L cells inward from its side; for example, size 2 from below column 3
 * needs p[4][3] and p[3][3] free. Corners and any other combination return false.
 */
private boolean testMove(int[][] p,int L,int R,int C)
{
if(L==1 && R>=1 && R<=4 && C>=1 && C<=4 && p[R][C]==0) return(true);
if((R==0 && C>=1 && C<=4) && ((L==1 && p[1][C]==0) ||
(L==2 && p[1][C]==0 && p[2][C]==0) ||
(L==3 && p[1][C]==0 && p[2][C]==0 && p[3][C]==0))) return(true);
if((R==5 && C>=1 && C<=4) && ((L==1 && p[4][C]==0) ||
(L==2 && p[4][C]==0 && p[3][C]==0) ||
(L==3 && p[4][C]==0 && p[3][C]==0 && p[2][C]==0))) return(true);
if((C==0 && R>=1 && R<=4) && ((L==1 && p[R][1]==0) ||
(L==2 && p[R][1]==0 && p[R][2]==0) ||
(L==3 && p[R][1]==0 && p[R][2]==0 && p[R][3]==0))) return(true);
if((C==5 && R>=1 && R<=4) && ((L==1 && p[R][4]==0) ||
(L==2 && p[R][4]==0 && p[R][3]==0) ||
(L==3 && p[R][4]==0 && p[R][3]==0 && p[R][2]==0))) return(true);
return(false);
}
/**
 * Fills moves[moveNo], subtracts the bar size from remaining, passes the turn by switching
 * curColor and marks the same cells that testMove checked.
 */
private void update(int[][] pattern,Move[] moves,int curL,int curR,int curC)
{
moves[moveNo].L=curL;
moves[moveNo].R=curR;
moves[moveNo].C=curC;
moves[moveNo].col=curColor;
moveNo++;
remaining=remaining-curL;
if(curColor==Color.blue) curColor=Color.red; else curColor=Color.blue;
if(curL==1 && curR>=1 && curR<=4 && curC>=1 && curC<=4) pattern[curR][curC]=1;
if(curR==0){
  pattern[1][curC]=1;
  if(curL==2 || curL==3){
    pattern[2][curC]=1;
    if(curL==3) pattern[3][curC]=1;
  }
}
if(curR==5){
  pattern[4][curC]=1;
  if(curL==2 || curL==3){
    pattern[3][curC]=1;
    if(curL==3) pattern[2][curC]=1;
  }
}
if(curC==0){
  pattern[curR][1]=1;
  if(curL==2 || curL==3){
    pattern[curR][2]=1;
    if(curL==3) pattern[curR][3]=1;
  }
}
if(curC==5){
  pattern[curR][4]=1;
  if(curL==2 || curL==3){
    pattern[curR][3]=1;
    if(curL==3) pattern[curR][2]=1;
  }
}
}
/**
 * update has already switched curColor, so the colour named as winner is the player who did not
 * fill the last cell.
 */
private void makeMove()
{
if(testMove(pattern,curL,curR,curC)){
  update(pattern,moves,curL,curR,curC);
  if(remaining==0){
    if(computer==true) display.write("You lost on level "+Integer.toString(level));
    if(computer==false && curColor==Color.red ) display.write("Red player won");
    if(computer==false && curColor==Color.blue ) display.write("Blue player won");
  }else{
    if(computer==true) computerMove();
    if(computer==false && curColor==Color.red ) display.write("Red your move");
    if(computer==false && curColor==Color.blue ) display.write("Blue your move");
  }
}else{
  display.write("Illegal move try again");
} 
repaint();
}
/**
 * It paints directly through getGraphics because the calling input handler is blocked during the
 * sleep. It then lets requestMove play and stamps lastWakeUp so that input queued in the meantime
 * is discarded.
 */
public void computerMove()
{
display.write("I am thinking ....");
Graphics g=getGraphics();
paint(g);
background=new Thread(this);
int waitTime=wait(level,remaining);
try{
  Thread.sleep(waitTime);
}catch(InterruptedException e){}
background.stop();
requestMove(pattern,moves,curColor,level);
requestFocus();
if(remaining==0){
  display.write("You won on level "+Integer.toString(level));
} else { 
  display.write("Your move");
}
paint(g);
g.dispose();
lastWakeUp=new Date().getTime();
}
/**
 * Reads the row, column and size back from the value of three Int holders filled by compute, then
 * records them through update just like a human move.
 */
private void requestMove(int[][] pattern,Move[] moves,Color curColor,int level)
{
Int L=new Int();
Int R=new Int();
Int C=new Int();
compute.makeMove(pattern,level,L,R,C);
update(pattern,moves,L.value,R.value,C.value);
}
/**
 * Runs the game in its own Frame; the 450 by 310 size matches the area that paintGame fills.
 */
public static void main(String args[]){
Frame frame=new Frame("Game of Euler");
Euler eulerApp=new Euler();
eulerApp.init();
frame.add("Center",eulerApp);
frame.show();
eulerApp.resize(450,310);
Insets insets=frame.insets();
frame.resize(insets.left+450+insets.right,insets.top+310+insets.bottom);
}
}
