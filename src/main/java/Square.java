//Square, to describe the positions on the board
class Square
{
	/**
	 * Row and column on the board; a new Square starts at 0,0.
	 */
	int i,j;
	Square()	//constructor
	{
		i=0;	//row 
		j=0; 	//column
	}
}
