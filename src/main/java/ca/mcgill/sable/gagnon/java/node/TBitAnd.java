/*
 * Token whose text is always "&"; clone copies its line and position, and apply routes it to the
 * matching Analysis case.
 */
package ca.mcgill.sable.gagnon.java.node;

import ca.mcgill.sable.gagnon.java.analysis.Analysis;

public final class TBitAnd extends Token
{
    public TBitAnd()
    {
        // Uses the superclass setter because this class's own setText always throws.
        super.setText("&");
    }

    public TBitAnd(int line, int pos)
    {
        super.setText("&");
        setLine(line);
        setPos(pos);
    }

    public Object clone()
    {
        return new TBitAnd(getLine(), getPos());
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTBitAnd(this);
    }

    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TBitAnd text.");
    }
}
