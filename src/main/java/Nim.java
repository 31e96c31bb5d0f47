/*
 * Applet playing a take-away game on nine sticks drawn as images. The player removes one, two or
 * three sticks with the right-hand buttons, and the computer answers after a pause. Whoever takes
 * the last stick shows the score image, good for the player and bad for the computer. The shared
 * state is nLeft and the stick array: removal always takes the highest standing indices, so sticks
 * 1 to nLeft stand and the rest record who took them. paint redraws everything from that state,
 * while handleEvent and compMove draw changes straight onto getGraphics for immediate feedback.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

/** the main window object, represents the puzzle itself, all actions start from here*/
public class Nim extends Applet
{
	/** the flag indicating you has got a good score*/
	boolean goodScore = false;
	
	/** the flag indicating computer has got a good score*/
	boolean badScore = false;
	
	/** the flag indicating there is info dialog*/
	boolean infoActive = true;
	
	int UP;
	/**
	 * These are the drawMatches type codes, and they equal the stick values for a player removal
	 * (1) and a computer removal (2).
	 */
	final int LEFT=1;
	final int RIGHT=2;
	
	/**
	 * Button geometry in pixels: two columns at x 25 and 380, rows 45 apart from y 25, each button
	 * 45 by 29; handleEvent hit-tests against these same values.
	 */
	int btnLeftX  = 25;
	int btnY0    = 25;
	int btnRightX = 380;
	int btnVspace = 45;
	int btnW   = 45;
	int btnH   = 29;
	int scoreX = 175;
	int scoreY = 55;
	
	int nSticks = 9;  // all sticks
	int nLeft = nSticks;    // sticks left
	/**
	 * Index 0 is never used; sticks run from 1 to 9 to match the image file numbers.
	 */
	int[] stick = new int[10];  // the state of each of 9 sticks  0-->not removed, 1-->removed to left, 2-->removed to right
	
	Image PanelLeft;
	Image PanelRight;
	Image[] stickUp = new Image[10];
	Image[] stickLeft = new Image[10];
	Image[] stickRight = new Image[10];
		
	Image btnInfoOut;
	Image btnInfoIn;
	Image btnStartOut;
	Image btnStartIn;
	Image btnResetOut;
	Image btnResetIn;
	Image btnOneOut;
	Image btnOneIn;
	Image btnTwoOut;
	Image btnTwoIn;
	Image btnThreeOut;
	Image btnThreeIn;
	
	Image good;
	Image bad;
	
	/** reference to the Dialog window with game instructions */
	InfoFrame info;
	
	public void init() 
	{
		int i=1;
		  
		// Images are fetched relative to the document base under this fixed prefix; getImage
		// returns at once, and passing this as the observer repaints as the images arrive.
		String base = "/PM/PMprojects/Grod/www/Nim/Pictures/";
		
		setBackground (new Color(77,90,99));
		    
		PanelLeft = getImage(getDocumentBase(),base + "Panel Left.jpg");
		PanelRight = getImage(getDocumentBase(),base + "Panel Right.jpg");
		for (i=1;i<10;i++)
		{
			stickUp[i] = getImage(getDocumentBase(),
			  base + "Stick Up " + String.valueOf(i) + ".gif");
			stickLeft[i] = getImage(getDocumentBase(), 
			  base + "Stick Left " + String.valueOf(i) + ".gif");
			stickRight[i] = getImage(getDocumentBase(), 
			  base + "Stick Right " + String.valueOf(i) + ".gif");
		
			stick[i]=0;
		}
		
		btnInfoOut = getImage(getDocumentBase(),base + "Button Info out.gif");
		btnInfoIn = getImage(getDocumentBase(),base + "Button Info in.gif");
		btnStartOut = getImage(getDocumentBase(),base + "Button Start out.gif");
		btnStartIn = getImage(getDocumentBase(),base + "Button Start in.gif");
		btnResetOut = getImage(getDocumentBase(),base + "Button Reset out.gif");
		btnResetIn = getImage(getDocumentBase(),base + "Button Reset in.gif");
		btnOneOut = getImage(getDocumentBase(),base + "Button One out.gif");
		btnOneIn = getImage(getDocumentBase(),base + "Button One in.gif");
		btnTwoOut = getImage(getDocumentBase(),base + "Button Two out.gif");
		btnTwoIn = getImage(getDocumentBase(),base + "Button Two in.gif");
		btnThreeOut = getImage(getDocumentBase(),base + "Button Three out.gif");
		btnThreeIn = getImage(getDocumentBase(),base + "Button Three in.gif");
		
		good = getImage(getDocumentBase(), base + "Good.gif");
		bad = getImage(getDocumentBase(), base + "Bad.gif");
	}
	
	/** computer makes the best possible move*/
	public void compMove()
	{
		int i;
		int rnd;
		int nRemove;		
		// Leaving a multiple of four makes the opponent lose the race for the last stick, so with
		// 7 left the computer takes 3 and leaves 4. With no such move, rnd runs from 0 to 6: 0 to
		// 3 takes 1, 4 and 5 take 2, and 6 takes 3.
		if (nLeft % 4 == 0)
		{
			rnd=(int)(7*Math.random());
			if (rnd < 4)
				nRemove=1;
			else
				if (rnd < 6)
					nRemove=2;
				else
					nRemove=3;
		}
		else
			nRemove=nLeft % 4;
		
		// Marks the top nRemove sticks as taken by the computer; with nLeft 7 and nRemove 3 these
		// are sticks 7, 6 and 5.
		for(i=0;i<nRemove;i++)
			stick[nLeft-i]=RIGHT;
		
		nLeft-=nRemove;
		// nLeft+1 is the lowest removed index, so after 7 drops to 4 this draws sticks 5 to 7.
		Graphics g=getGraphics();
		drawMatches(g, nLeft+1, nRemove, RIGHT);
		
		if (nLeft == 0)
		{
			badScore=true;
			g.drawImage(bad,scoreX,scoreY,100,60,this);
		}
		g.dispose();
	}

	public void paint(Graphics g) 
	{
		int i=1;
		
		g.drawImage(PanelLeft,0,0,75,174,this);
		g.drawImage(PanelRight,372,0,78,174,this);
		// Stick i is drawn at x 75+(i-1)*33, so sticks 1 to 9 fill the gap from 75 to 372, where
		// the right panel starts.
		for (i=1; i<10; i++)
		{
			if (stick[i]==0)
				g.drawImage(stickUp[i],75+(i-1)*33,0,33,174,this);
			else
				if (stick[i]==LEFT)
					g.drawImage(stickLeft[i],75+(i-1)*33,0,33,174,this);
				else
					if (stick[i]==RIGHT)
						g.drawImage(stickRight[i],75+(i-1)*33,0,33,174,this);
		}
		
		// Buttons are always drawn released here; the pressed images appear only during a mouse
		// press.
		g.drawImage(btnInfoOut,btnLeftX,btnY0,btnW,btnH,this);
		g.drawImage(btnStartOut,btnLeftX,btnY0+btnVspace,btnW,btnH,this);
		g.drawImage(btnResetOut,btnLeftX,btnY0+2*btnVspace,btnW,btnH,this);
		
		g.drawImage(btnOneOut,btnRightX,btnY0,btnW,btnH,this);
		g.drawImage(btnTwoOut,btnRightX,btnY0+btnVspace,btnW,btnH,this);
		g.drawImage(btnThreeOut,btnRightX,btnY0+2*btnVspace,btnW,btnH,this);
		
		if (goodScore)
			g.drawImage(good,scoreX,scoreY,100,60,this);	
		if (badScore)
			g.drawImage(bad,scoreX,scoreY,100,60,this);	
	}
	
	/** draw number of matches*/
	public void drawMatches(Graphics g, int start, int nMatches, int type)
	{
		int i=1;
	
		// Draws sticks start through start+nMatches-1 with the side's image, without repainting
		// anything else.
		for (i=start; i<start+nMatches;i++)
		{
			if (type==LEFT)			
				g.drawImage(stickLeft[i],75+(i-1)*33,0,33,174,this); 
			if (type==RIGHT)
				g.drawImage(stickRight[i],75+(i-1)*33,0,33,174,this); 
		}
	}
    
    public boolean handleEvent(Event e)
    {
    	// A press only swaps in the pressed image, and the action waits for the release. The
    	// bounds are strict, so a click on a button's edge pixel does nothing. Start responds only
    	// while all nine sticks stand.
    	if (e.id == Event.MOUSE_DOWN) 
        {   	
        	Graphics g=getGraphics();
        	if(e.x > btnLeftX  && e.x < btnLeftX+btnW)    
 			{
        		if(e.y > btnY0  && e.y < btnY0+btnH)    
 					g.drawImage(btnInfoIn,btnLeftX,btnY0,btnW,btnH,this);
 				else
		 		if(e.y > btnY0+btnVspace  && e.y < btnY0+btnVspace+btnH && nLeft==nSticks) 
	        		g.drawImage(btnStartIn,btnLeftX,btnY0+btnVspace,btnW,btnH,this);
	        	else
		 		if(e.y > btnY0+2*btnVspace  && e.y < btnY0+2*btnVspace+btnH)    
 					g.drawImage(btnResetIn,btnLeftX,btnY0+2*btnVspace,btnW,btnH,this);
 			}
 			if(e.x > btnRightX  && e.x < btnRightX+btnW)    
 				{
 				if(e.y > btnY0  && e.y < btnY0+btnH)    
 					g.drawImage(btnOneIn,btnRightX,btnY0,btnW,btnH,this);
 				else
		 		if(e.y > btnY0+btnVspace  && e.y < btnY0+btnVspace+btnH) 
		 			g.drawImage(btnTwoIn,btnRightX,btnY0+btnVspace,btnW,btnH,this);
	   		    else	
	        	if(e.y > btnY0+2*btnVspace  && e.y < btnY0+2*btnVspace+btnH) 
					g.drawImage(btnThreeIn,btnRightX,btnY0+2*btnVspace,btnW,btnH,this);
 				}
 			g.dispose();
		 }
		 
		 // Each action fires on release inside the same rectangle, and the released image is drawn
		 // before the action runs.
		 if (e.id == Event.MOUSE_UP) 
		 {   
 			Graphics g=getGraphics();
 			if(e.x > btnLeftX  && e.x < btnLeftX+btnW)    
 			{
        		if(e.y > btnY0  && e.y < btnY0+btnH)    
 				{  
 					g.drawImage(btnInfoOut,btnLeftX,btnY0,btnW,btnH,this);	
					infoActive=true;
					// Every Info click builds and shows a new frame.
					info = new InfoFrame(this);
 				}	
				else
		 		if(e.y > btnY0+btnVspace  && e.y < btnY0+btnVspace+btnH && nLeft==nSticks) 
	        		{  
    	    			g.drawImage(btnStartOut,btnLeftX,btnY0+btnVspace,btnW,btnH,this);	
						// Lets the computer open the game; this is allowed only before any stick
						// has been taken.
						compMove();
 					}
				else
		 		if(e.y > btnY0+2*btnVspace  && e.y < btnY0+2*btnVspace+btnH)    
        		{
    	    		g.drawImage(btnResetOut,btnLeftX,btnY0+2*btnVspace,btnW,btnH,this);	
	    			// Reset clears both score flags and stands all sticks back up, then repaints
	    			// the whole applet from that state.
	    			goodScore=false;
	    			badScore=false;
	    			 
	    			nLeft=nSticks;
					for (int i=1;i<10;i++)
						stick[i]=0;
					repaint();
 				}
	        }
			    
     		if(e.x > btnRightX  && e.x < btnRightX+btnW)    
 			{
        		if(e.y > btnY0  && e.y < btnY0+btnH)    
 				{
    	    		g.drawImage(btnOneOut,btnRightX,btnY0,btnW,btnH,this);	
					// Taking one stick needs at least one left; the top stick is marked LEFT, the
					// player's side.
					if (nLeft > 0)
					{
						stick[nLeft]=LEFT;
						drawMatches(g,nLeft,1,LEFT);
						nLeft--;
						if (nLeft > 0)
						{
							try
							{
								// The 1.5-second pause runs on the event thread, so the applet
								// takes no input and does not repaint until the computer has
								// moved.
								Thread.sleep(1500);
							}
							catch (InterruptedException ie){ }
							compMove();
						}
						else
							if (nLeft == 0)
							{
								goodScore=true;	
								g.drawImage(good,scoreX,scoreY,100,60,this);
						   }
					}
 				}
				else
           		if(e.y > btnY0+btnVspace  && e.y < btnY0+btnVspace+btnH) 
				{
	   		    	g.drawImage(btnTwoOut,btnRightX,btnY0+btnVspace,btnW,btnH,this);
					// Two sticks need nLeft of at least 2; drawing starts at nLeft-1, the lower of
					// the two removed indices.
					if (nLeft > 1)
					{
						stick[nLeft]=LEFT;
						stick[nLeft-1]=LEFT;
						drawMatches(g,nLeft-1,2,LEFT);
						nLeft-=2;
						if (nLeft > 0)
						{
							try
							{
								Thread.sleep(1500);
							}
							catch (InterruptedException ie){ }
							compMove();
						}
						else
							if (nLeft == 0)
							{
								goodScore=true;	
								g.drawImage(good,scoreX,scoreY,100,60,this);
						   }
					}

 				}	
				else
		 		if(e.y > btnY0+2*btnVspace  && e.y < btnY0+2*btnVspace+btnH)    
        		{
    	    		g.drawImage(btnThreeOut,btnRightX,btnY0+2*btnVspace,btnW,btnH,this);	
					// Three sticks need nLeft of at least 3, and drawing starts at nLeft-2.
					if (nLeft > 2)
					{
						stick[nLeft]=LEFT;
						stick[nLeft-1]=LEFT;
						stick[nLeft-2]=LEFT;
						drawMatches(g,nLeft-2,3,LEFT);

						nLeft-=3;
						if (nLeft > 0)
						{
							try
							{
								Thread.sleep(1500);
							}
							catch (InterruptedException ie){ }
							compMove();
						}
						else
							if (nLeft == 0)
							{
								goodScore=true;	
								g.drawImage(good,scoreX,scoreY,100,60,this);
								
							}
					}
				}			
			}
			g.dispose();
		}
    	    // Every event is passed on afterwards, so default handling still runs even for clicks
    	    // handled above.
    	    return super.handleEvent(e);	
    }
}
