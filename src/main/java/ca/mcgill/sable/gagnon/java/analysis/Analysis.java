package ca.mcgill.sable.gagnon.java.analysis;

import ca.mcgill.sable.gagnon.java.node.Switch;
import ca.mcgill.sable.gagnon.java.node.TBitAnd;
import ca.mcgill.sable.gagnon.java.node.TBitOr;

/**
 * One case per token kind, called by the token's apply.
 */
public interface Analysis extends Switch
{
    void caseTBitAnd(TBitAnd node);

    void caseTBitOr(TBitOr node);
}
