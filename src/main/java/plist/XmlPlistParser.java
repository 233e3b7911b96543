/*
 * Turns the DOM elements of an XML property list into dd-plist objects. FACTORY is shared and set
 * up once to drop comments and merge CDATA into text. PlistEntityResolver answers both Apple plist
 * DTD public ids with an empty stream, so the DTD is never read from the network. parseObject
 * recurses through dict and array children, which filterElementNodes narrows to element nodes so
 * the whitespace text between tags is ignored.
 */
package plist;

import com.dd.plist.NSArray;
import com.dd.plist.NSData;
import com.dd.plist.NSDate;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the elements of an XML property list into dd-plist objects.
 */
public final class XmlPlistParser {
    /**
     * Static and shared, so any setting changed on it applies to every builder made from it
     * afterwards.
     */
    public static final DocumentBuilderFactory FACTORY = DocumentBuilderFactory.newInstance();

    static {
        FACTORY.setIgnoringComments(true);
        // CDATA sections become text and are merged with the text next to them into one node.
        FACTORY.setCoalescing(true);
    }

    /**
     * Answers Apple's property list DTD with an empty document, so nothing is fetched.
     */
    public static final class PlistEntityResolver implements EntityResolver {

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // Both the older and the newer Apple public id match; the system id is not checked.
            if ("-//Apple Computer//DTD PLIST 1.0//EN".equals(publicId) || "-//Apple//DTD PLIST 1.0//EN".equals(publicId)) {
                // An empty stream gives the parser a DTD with no declarations, so nothing is
                // fetched.
                return new InputSource(new ByteArrayInputStream(new byte[0]));
            }
            // Null lets the parser resolve any other entity in its default way.
            return null;
        }
    }

    /**
     * The element nodes among the given nodes, in order.
     */
    public static ArrayList<Node> filterElementNodes(NodeList nodes) {
        ArrayList<Node> elements = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                elements.add(nodes.item(i));
            }
        }
        return elements;
    }

    /**
     * A dict's children alternate key and value; an unknown element throws PlistFormatException.
     */
    public static NSObject parseObject(Node node) throws IOException, ParseException, PlistFormatException {
        // Trimmed text is used for numbers, data and dates, where indentation would break parsing;
        // string elements read the untrimmed text so their spaces are kept.
        String text = node.getTextContent().trim();
        switch (node.getNodeName()) {
            case "dict":
                NSDictionary dict = new NSDictionary();
                ArrayList<Node> entries = filterElementNodes(node.getChildNodes());
                // The condition i + 1 < size drops a final key that has no value: key, value, key
                // gives one entry. Keys are read untrimmed, and a repeated key keeps the later
                // value.
                for (int i = 0; i + 1 < entries.size(); i += 2) {
                    dict.put(entries.get(i).getTextContent(), parseObject(entries.get(i + 1)));
                }
                return dict;
            case "array":
                ArrayList<Node> items = filterElementNodes(node.getChildNodes());
                // Sized to the element count first, so setValue can fill each index in document
                // order.
                NSArray array = new NSArray(items.size());
                for (int i = 0; i < items.size(); i++) {
                    array.setValue(i, parseObject(items.get(i)));
                }
                return array;
            case "true":
                return new NSNumber(true);
            case "false":
                return new NSNumber(false);
            case "integer":
            case "real":
                return new NSNumber(text);
            case "string":
                return new NSString(node.getTextContent());
            case "data":
                // The data element holds Base64 text, and trimming removes the indentation around
                // it.
                return new NSData(text);
            case "date":
                // A malformed date raises the ParseException that this method declares.
                return new NSDate(text);
            default:
                // Any other element name ends parsing, including a key found outside a dict.
                throw new PlistFormatException("Unknown property list element: " + node.getNodeName());
        }
    }
}
