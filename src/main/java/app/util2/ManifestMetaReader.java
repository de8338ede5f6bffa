/*
 * Looks up a property value in the AndroidManifest.xml of the package assets built for a given
 * path. readMetaData opens the manifest through ResourceManager, uses expectStartTag to position
 * the parser on the root, walks to the first application element and hands the parser to
 * findProperty. findProperty scans that element's direct property children. skipElement lets both
 * loops jump past whole subtrees. Any failure along the way makes readMetaData return null.
 */
package app.util2;

import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ManifestMetaReader {
    /**
     * Passed as the path to ResourceManager.getAssetsForPath, and also used as a prefix when
     * matching property names.
     */
    public final String packageName;

    public ManifestMetaReader(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Always advances at least once, because event starts at 0 (START_DOCUMENT), so it lands on
     * the next start tag after the current position. It throws if no start tag remains or if that
     * tag's name differs.
     */
    public final void expectStartTag(XmlPullParser parser, String expectedName) throws IOException, XmlPullParserException {
        int event = 0;
        while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
            event = parser.next();
        }

        if (event != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        if (!parser.getName().equals(expectedName)) {
            throw new XmlPullParserException("Unexpected start tag: found " + parser.getName() + ", expected " + expectedName);
        }
    }

    public String readMetaData(String key) {
        AssetManager assets = ResourceManager.getAssetsForPath(packageName);
        // Without assets for this path, for example when the resources could not be built, there
        // is no value to read.
        if (assets == null) return null;

        // try-with-resources closes the parser on every exit, including the break below.
        try (XmlResourceParser parser = assets.openXmlResourceParser("AndroidManifest.xml")) {
            expectStartTag(parser, "manifest");
            // Depth of the manifest tag; an end tag at or above this depth means the root has
            // closed.
            int manifestDepth = parser.getDepth();
            String result = null;

            while (true) {
                int event = parser.next();
                if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getDepth() <= manifestDepth)) {
                    break;
                }
                // XmlPullParser.next only reports START_TAG, END_TAG, TEXT or END_DOCUMENT, so
                // anything past this test is a start tag.
                if (event == XmlPullParser.END_TAG || event == XmlPullParser.TEXT) {
                    continue;
                }
                // Only the first application element is searched; its result, even null, is
                // returned without looking further.
                if ("application".equals(parser.getName())) {
                    result = findProperty(parser, key);
                    break;
                } else {
                    // Other manifest children are skipped whole, so their nested tags are never
                    // taken for application.
                    skipElement(parser);
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Expects the parser on the application start tag. Each direct child is checked and then
     * skipped, so property tags nested deeper are never seen. A name attribute matches when it
     * equals key, packageName plus a dot plus key, or the host package name plus a dot plus key;
     * for key "k" and packageName "p", both "p.k" and "k" match. The first match returns its value
     * attribute, which is null if absent. Reaching the application end tag returns null.
     */
    public final String findProperty(XmlPullParser parser, String key) throws IOException, XmlPullParserException {
        int appDepth = parser.getDepth();

        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getDepth() <= appDepth)) {
                return null;
            }
            if (event == XmlPullParser.END_TAG || event == XmlPullParser.TEXT) {
                continue;
            }
            if ("property".equals(parser.getName())) {
                Map<String, String> props = new HashMap<>();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    String attrName = parser.getAttributeName(i);
                    if ("name".equals(attrName) && (
                            (packageName + "." + key).equals(parser.getAttributeValue(i)) ||
                                    (ResourceManager.getPackageName() + "." + key).equals(parser.getAttributeValue(i)) ||
                                    key.equals(parser.getAttributeValue(i)))) {
                        // All three accepted spellings are stored as the bare key, so one
                        // comparison after the loop covers them.
                        props.put("name", key);
                    } else if ("value".equals(attrName)) {
                        props.put("value", parser.getAttributeValue(i));
                    }
                }
                // Attributes are collected first because name and value can appear in either
                // order.
                if (key.equals(props.get("name"))) {
                    return props.get("value");
                }
            }
            // Consumes the rest of the current child, including a property that did not match, so
            // the loop resumes at the next sibling.
            skipElement(parser);
        }
    }

    /**
     * Call with the parser on a start tag. It reads until the end tag reported at the same depth,
     * which is the matching one, or until the document ends.
     */
    public final void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT && (event != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
        }
    }
}
