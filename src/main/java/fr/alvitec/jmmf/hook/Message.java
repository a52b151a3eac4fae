package fr.alvitec.jmmf.hook;

/**
 * The interface <code>Message</code> aggregates all messages to be passed to various types of Hook.
 *
 */
public interface Message {

}
