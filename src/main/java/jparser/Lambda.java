package jparser;

/**
 * This class is a virtual superclass of all of the lambda classes,
 * which are anonymous subclasses of this class.
 *
 */
public class Lambda {
	public Object apply() {
		return apply(new Object[0]);
	}
	public Object apply(Object arg) {
		return apply(new Object[]{arg});
	}
	public Object apply(Object arg1, Object arg2) {
		return apply(new Object[]{arg1, arg2}); 
	}
	public Object apply(Object arg1, Object arg2, Object arg3) {
		return apply(new Object[]{arg1, arg2, arg3}); 
	}
	/**
	 * Subclasses override the arity they support. The fixed-arity forms pack their arguments into
	 * an array here, so an unsupported count ends in this exception.
	 */
	public Object apply(Object[] args) {
		throw new RuntimeException("Wrong number of arguments");
	}
}
