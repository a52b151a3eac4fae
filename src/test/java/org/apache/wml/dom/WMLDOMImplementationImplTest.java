/*
 * Checks that the WML DOM implementation creates a WML document whose root element is wml in the
 * namespace given.
 */
package org.apache.wml.dom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class WMLDOMImplementationImplTest {

    @Test
    void createsAWmlDocumentWhoseRootIsWmlInTheNamespace() {
        String ns = "http://www.wapforum.org/2001/wml";
        // The doctype is null, so the document is built from the namespace and the root name
        // alone.
        Document document = WMLDOMImplementationImpl.getDOMImplementation().createDocument(ns, "wml", null);
        assertTrue(document instanceof WMLDocumentImpl);
        assertEquals("wml", document.getDocumentElement().getTagName());
        assertEquals(ns, document.getDocumentElement().getNamespaceURI());
    }
}
