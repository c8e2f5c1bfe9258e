/*
 * Parses the whole XML document once, in the constructor, and keeps the four texts in an immutable
 * ParsedXmlData. Any parse failure is thrown from the constructor, so no parser object exists
 * without its data.
 */
package com.welvevia.assist.misc;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads a show backup's .csbk XML: the text of its Client, Project, Title and Uuid elements.
 */
public class ShowBackupXMLParser {
    private final ParsedXmlData parsedXmlData;

    public ShowBackupXMLParser(InputSource inputSource) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputSource);
        // Each of the four is null when its element is missing from the document.
        parsedXmlData = new ParsedXmlData(text(document, "Client"), text(document, "Project"), text(document, "Title"), text(document, "Uuid"));
    }

    public ParsedXmlData getParsedXmlData() {
        return parsedXmlData;
    }

    // the first element of that name, or null when there is none
    private static String text(Document document, String element) {
        NodeList nodes = document.getElementsByTagName(element);
        // Takes the first match in document order, anywhere in the tree. getTextContent joins the
        // text of all its descendants and the result is trimmed, so an element with no content
        // gives an empty string, not null.
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    public static class ParsedXmlData {
        private final String client;
        private final String project;
        private final String title;
        private final String uuid;

        ParsedXmlData(String client, String project, String title, String uuid) {
            this.client = client;
            this.project = project;
            this.title = title;
            this.uuid = uuid;
        }

        public String getClient() {
            return client;
        }

        public String getProject() {
            return project;
        }

        public String getTitle() {
            return title;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
