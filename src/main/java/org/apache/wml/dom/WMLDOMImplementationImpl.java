/*
 * Supplies a DOM implementation whose createDocument builds a WMLDocumentImpl holding a new root
 * element; getDOMImplementation hands out one shared instance created when the class loads.
 */
package org.apache.wml.dom;

import org.apache.wml.WMLDOMImplementation;
import org.apache.xerces.dom.DOMImplementationImpl;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

/**
 * This class implements WMLDOMImplementation
 */
public class WMLDOMImplementationImpl
    extends DOMImplementationImpl
    implements WMLDOMImplementation {

    static DOMImplementationImpl singleton = new WMLDOMImplementationImpl();

    public Document createDocument(String namespaceURI,
                                   String qualifiedName,
                                   DocumentType doctype)
            throws DOMException
    {
        Document doc = new WMLDocumentImpl(doctype);
        // The namespace URI and qualified name describe the root element, which is appended as the
        // document element; doctype goes only to the WMLDocumentImpl constructor.
        Element e = doc.createElementNS(namespaceURI, qualifiedName);
        doc.appendChild(e);
        return doc;
    }    // createDocument(String,String,DocumentType): Document

    public static DOMImplementation getDOMImplementation() {
        return singleton;
    }
} // class WMLDOMImplementationImpl
