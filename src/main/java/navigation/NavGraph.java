/*
 * Reads a navigation graph from an XML resource into nested NavGraph and NavDestination objects,
 * and looks up nodes by id. Lookups fall back through parent graphs, and the start destination is
 * found by following nested graphs down.
 */
package navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A navigation graph read from res/xml: its destinations and the start destination.
 */
public class NavGraph extends NavDestination {
    public int startDestId;
    /**
     * Insertion-ordered and keyed by id, so a later node with the same id replaces the earlier
     * one.
     */
    public final Map<Integer, NavDestination> nodes = new LinkedHashMap<>();

    /** Follows nested graphs to the destination that is really shown first. */
    public static NavDestination findStartDestination(NavGraph graph) {
        NavDestination destination = graph.findNode(graph.startDestId);
        // For example, if the root starts at graph G and G starts at fragment F, the loop returns
        // F. A missing start id gives null.
        while (destination instanceof NavGraph) {
            NavGraph nested = (NavGraph) destination;
            destination = nested.findNode(nested.startDestId);
        }
        return destination;
    }

    public NavDestination findNode(int id) {
        NavDestination node = nodes.get(id);
        // A miss moves up to the parent graph, which lets a nested graph reach its siblings'
        // nodes. Asking for the graph's own id stops the climb.
        if (node == null && parent != null && id != this.id) return parent.findNode(id);
        return node;
    }

    /** The graph declares no deep links, so a request matches no destination. */
    public NavDestination.NavDestinationMatch matchDeepLink(NavDeepLinkRequest request) {
        return null;
    }

    /** Reads <navigation>, <fragment> and <argument> elements. */
    public static NavGraph inflate(Context context, int graphResId) {
        NavGraph root = null;
        NavGraph graph = null;
        NavDestination current = null;
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // The end of a navigation element makes its parent the current graph again. After
                // the root ends, that parent is null.
                if (event == XmlPullParser.END_TAG && "navigation".equals(parser.getName()) && graph != null) {
                    graph = graph.parent;
                }
                // Only start tags create nodes. Text and other end tags are passed over.
                if (event != XmlPullParser.START_TAG) continue;
                String tag = parser.getName();
                if ("navigation".equals(tag)) {
                    NavGraph nested = new NavGraph();
                    read(context, parser, nested);
                    if (graph != null) {
                        nested.parent = graph;
                        graph.nodes.put(nested.id, nested);
                    } else {
                        // The first navigation element becomes the root that is returned. Every
                        // later navigation element is nested in the current graph.
                        root = nested;
                    }
                    graph = nested;
                } else if ("fragment".equals(tag)) {
                    current = new NavDestination();
                    read(context, parser, current);
                    // A fragment element must sit inside a navigation element. Otherwise graph is
                    // null here, and the failure surfaces as the IllegalArgumentException below.
                    current.parent = graph;
                    graph.nodes.put(current.id, current);
                } else if ("argument".equals(tag) && current != null) {
                    String name = attribute(parser, "name");
                    String value = attribute(parser, "defaultValue");
                    if (name != null && value != null) {
                        // Only the integer type is parsed. Every other type is stored as a string,
                        // and a non-numeric integer value fails the inflate.
                        if ("integer".equals(attribute(parser, "argType"))) {
                            current.defaultArguments.putInt(name, Integer.parseInt(value));
                        } else {
                            current.defaultArguments.putString(name, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every failure during reading, parsing and building is rethrown with the resource id
            // of the graph.
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
        return root;
    }

    private static void read(Context context, XmlResourceParser parser, NavDestination destination) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            switch (parser.getAttributeName(i)) {
                case "id":
                    // When the attribute is not a resource reference, the id falls back to 0.
                    destination.id = parser.getAttributeResourceValue(i, 0);
                    break;
                case "name":
                    destination.className = parser.getAttributeValue(i);
                    break;
                case "label":
                    // A label written as a resource reference is resolved to its text. A literal
                    // label is kept as written.
                    int labelId = parser.getAttributeResourceValue(i, 0);
                    destination.label = labelId != 0 ? context.getText(labelId) : parser.getAttributeValue(i);
                    break;
                // Only navigation elements may carry this attribute; on a fragment the cast fails.
                case "startDestination":
                    ((NavGraph) destination).startDestId = parser.getAttributeResourceValue(i, 0);
                    break;
            }
        }
    }

    private static String attribute(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            // Returns the first attribute with this name, or null when the element has none.
            if (name.equals(parser.getAttributeName(i))) return parser.getAttributeValue(i);
        }
        return null;
    }
}
