/*
 * Wraps a caught exception in a MatchingMethodException subtype by handing it to super.
 */
package fr.alvitec.jmmf.matcher;

public class MatchingMethodInvocationException extends MatchingMethodException {
	public MatchingMethodInvocationException(Exception e){
		super(e);
	}
}
