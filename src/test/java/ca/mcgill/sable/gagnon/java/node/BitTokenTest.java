/*
 * Checks three things about the bitwise-and and bitwise-or tokens: they keep their line and
 * position through clone, apply sends each one to its own case method, and their fixed text can't
 * be replaced.
 */
package ca.mcgill.sable.gagnon.java.node;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import ca.mcgill.sable.gagnon.java.analysis.Analysis;

import org.junit.jupiter.api.Test;

class BitTokenTest {

    @Test
    void applyCallsTheCaseCloneKeepsThePositionAndTheTextIsFixed() {
        List<String> seen = new ArrayList<>();
        Analysis analysis = new Analysis() {
            // Each case records the kind, the text and line:pos, so one list shows both which
            // method was called and what the clone kept.
            public void caseTBitAnd(TBitAnd node) { seen.add("and " + node.getText() + " " + node.getLine() + ":" + node.getPos()); }
            public void caseTBitOr(TBitOr node) { seen.add("or " + node.getText() + " " + node.getLine() + ":" + node.getPos()); }
        };
        ((Token) new TBitAnd(3, 14).clone()).apply(analysis);
        ((Token) new TBitOr(5, 9).clone()).apply(analysis);
        assertEquals(List.of("and & 3:14", "or | 5:9"), seen);
        // Tokens built with no arguments still reject new text with a RuntimeException.
        assertThrows(RuntimeException.class, () -> new TBitAnd().setText("^"));
        assertThrows(RuntimeException.class, () -> new TBitOr().setText("^"));
    }
}
