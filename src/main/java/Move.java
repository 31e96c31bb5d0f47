/*
 * Plain record of three rod states for one move, with a colour set to black by the constructor.
 */
import java.awt.Color;

/** the structure of move*/
class Move {
	public int L;  // state of left rod
	public int R;  // state of right rod
	public int C;  // state of center rod
	public Color col;
	
	Move(int l,int r,int c)
	{
		L=l;
		R=r;
		C=c;
		col=Color.black;
	}	
}
