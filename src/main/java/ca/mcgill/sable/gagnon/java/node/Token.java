/*
 * Holds a token's text and its line and position in the source, each readable and settable;
 * subclasses supply apply and clone. Until set, text is null and line and pos are zero.
 */
package ca.mcgill.sable.gagnon.java.node;

/**
 * A token: its text and where it stands in the source.
 */
public abstract class Token extends Node
{
    private String text;
    private int line;
    private int pos;

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public int getLine()
    {
        return line;
    }

    public void setLine(int line)
    {
        this.line = line;
    }

    public int getPos()
    {
        return pos;
    }

    public void setPos(int pos)
    {
        this.pos = pos;
    }
}
