/*
 * Token whose text is always "|"; clone copies its line and position, and apply routes it to the
 * matching Analysis case.
 */
package ca.mcgill.sable.gagnon.java.node;

import ca.mcgill.sable.gagnon.java.analysis.Analysis;

public final class TBitOr extends Token
{
    public TBitOr()
    {
        // Uses the superclass setter because this class's own setText always throws.
        super.setText("|");
    }

    public TBitOr(int line, int pos)
    {
        super.setText("|");
        setLine(line);
        setPos(pos);
    }

    public Object clone()
    {
        return new TBitOr(getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTBitOr(this);
    }

    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TBitOr text.");
    }
}
