/** extension of int class which allows to pass references to it*/
class Int {
	/**
	 * Starts at zero; callers read and write value directly.
	 */
	public int value = 0;
	Int () {}
}
