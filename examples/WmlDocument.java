import org.apache.wml.dom.WMLDOMImplementationImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Creates a WML document and shows its root element.
 * Run: java -cp <classes and dependencies> examples/WmlDocument.java
 */
public class WmlDocument {
    public static void main(String[] args) {
        Document document = WMLDOMImplementationImpl.getDOMImplementation()
            .createDocument("http://www.wapforum.org/2001/wml", "wml", null);
        Element root = document.getDocumentElement();
        System.out.println(document.getClass().getSimpleName() + ": root " + root.getTagName() + " in " + root.getNamespaceURI());
    }
}
