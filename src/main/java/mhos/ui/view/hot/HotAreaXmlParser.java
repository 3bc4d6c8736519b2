/*
 * Builds a HotArea tree from an XML stream using the JDK DOM parser. parse2 passes the stream to
 * parseSource, which parses it, closes it and swallows failures. parseDocument configures the
 * parser and reads the single root node. parseNode copies the Code, Title and Points attributes
 * onto an area and recurses into every child element. One shared instance is returned by
 * getInstance.
 */
package mhos.ui.view.hot;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 热点图区域类的XML解析工具
 *
 */
public class HotAreaXmlParser {
    private volatile static HotAreaXmlParser instance;

    private Context context;

    private HotAreaXmlParser(Context context) {
        this.context = context;
    }

    /**
     * The first Context passed in is the one kept; later calls return the same instance and ignore
     * their argument.
     */
    public static HotAreaXmlParser getInstance(Context context) {
        if (instance == null) {
            instance = new HotAreaXmlParser(context);
        }
        return instance;
    }

    private HotArea parseDocument(InputStream ins) {
        HotArea area = new HotArea();

        DocumentBuilderFactory dbf = DocumentBuilderFactory
                .newInstance();
        try {
            // 禁止解析外部实体
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ex) {
            // 解析器不支持这些特性时沿用默认配置
        }
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.parse(ins);
            NodeList rootNodes = document.getChildNodes();

            // The document must have exactly one child node; a comment or doctype beside the root
            // raises the count and yields the empty area created above. A parse error, or a root
            // that is not an Element, is swallowed and also yields that empty area.
            if (rootNodes != null && rootNodes.getLength() == 1) {
                Node firstNode = rootNodes.item(0);
                area = parseNode(null, firstNode);
            }
        } catch (Exception ex) {

        }
        return area;
    }

    public HotArea parse2(InputStream is) {
        // An empty path with a null stream makes parseSource return null, so a missing stream
        // gives null rather than an empty area.
        return parseSource("", is);
    }

    private HotArea parseSource(String xmlPath, InputStream is) {
        if (TextUtils.isEmpty(xmlPath) && is == null) {
            return null;
        }

        HotArea result = null;
        try {
            /* 如果没有从Asset读取数据，则从磁盘读取数据 */
            if (is == null) {
                is = new FileInputStream(xmlPath);
            }

            result = parseDocument(is);
        } catch (Exception ex) {
        } finally {
            // The stream is closed here whether or not parsing succeeded, so callers must not
            // reuse it.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private HotArea parseNode(HotArea area, Node node) {
        if (area == null) {
            area = new HotArea();
        }

        Element element = (Element) node;
        NamedNodeMap attributes = element.getAttributes();
        int len = attributes.getLength();
        for (int i = 0; i < len; i++) {
            Node attr = attributes.item(i);
            String name = attr.getNodeName();
            String value = attr.getNodeValue();
            if ("Code".equals(name)) {
                area.setCode(value);
            } else if ("Title".equals(name)) {
                area.setTitle(value);
            } else if ("Points".equals(name)) {
                // Points are comma separated; attributes with any other name are ignored.
                area.setPoints(value, ",");
            }
        }

        NodeList nodelist = element.getChildNodes();
        len = nodelist.getLength();
        for (int i = 0; i < len; i++) {
            Node childNode = nodelist.item(i);
            // Only element children become child areas, in document order; whitespace text and
            // comments between them are skipped.
            if (childNode instanceof Element) {
                HotArea childArea = new HotArea();
                area.getChildren().add(childArea);
                parseNode(childArea, childNode);
            }
        }
        return area;
    }
}
