import ca.mcgill.sable.gagnon.java.analysis.Analysis;
import ca.mcgill.sable.gagnon.java.node.TBitAnd;
import ca.mcgill.sable.gagnon.java.node.TBitOr;
import ca.mcgill.sable.gagnon.java.node.Token;

/**
 * The "&" and "|" tokens: apply calls the caller's case for the token, clone keeps the position,
 * and the text can't be changed.
 * Run: java -cp <classes and dependencies> examples/BitTokens.java
 */
public class BitTokens {
    public static void main(String[] args) {
        Analysis printer = new Analysis() {
            public void caseTBitAnd(TBitAnd node) {
                System.out.println("bit and '" + node.getText() + "' at " + node.getLine() + ":" + node.getPos());
            }

            public void caseTBitOr(TBitOr node) {
                System.out.println("bit or '" + node.getText() + "' at " + node.getLine() + ":" + node.getPos());
            }
        };
        Token[] tokens = {new TBitAnd(3, 14), new TBitOr(5, 9)};
        for (Token token : tokens) {
            token.apply(printer);
            ((Token) token.clone()).apply(printer);
            try {
                token.setText("^");
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
