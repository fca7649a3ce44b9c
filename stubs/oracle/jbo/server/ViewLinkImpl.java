/*
 * Stand-in for ADF Business Components (oracle.jbo.server): a view link instance; its
 * destination's query is limited to the source's current row on the link's attribute pairs.
 */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.client.Configuration;

import org.w3c.dom.Element;

public class ViewLinkImpl {
    final ViewObjectImpl source;
    final ViewObjectImpl destination;
    final List<String> sourceAttrs = new ArrayList<String>();
    final List<String> destinationAttrs = new ArrayList<String>();

    ViewLinkImpl(String defName, ViewObjectImpl source, ViewObjectImpl destination) {
        this.source = source;
        this.destination = destination;
        List<Element> ends = Configuration.elements(Configuration.loadDefinition(defName), "ViewLinkDefEnd");
        for (int end = 0; end < 2; end++) {
            for (Element item : Configuration.elements(ends.get(end), "Item")) {
                String value = item.getAttribute("Value");
                (end == 0 ? sourceAttrs : destinationAttrs).add(value.substring(value.lastIndexOf('.') + 1));
            }
        }
        destination.masterLink = this;
        source.detailLinks.add(this);
    }
}
