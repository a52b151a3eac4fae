package fr.alvitec.jmmf.matcher;

/**
 * Raised while matching or invoking a multi-method.
 */
public class MatchingMethodException extends Exception {
	public MatchingMethodException(Exception cause){
		super(cause);
	}
}
