package gcad;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The clone classes of one NiCad clones file, in file order, so class id k is item k-1.
 */
public class CloneClassList {
	ArrayList<CloneClass> list = new ArrayList<CloneClass>();

	public void initialize(File file) throws IOException {
		NodeList classes;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			classes = dbf.newDocumentBuilder().parse(file).getElementsByTagName("class");
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(file + ": " + e.getMessage(), e);
		}
		for (int i = 0; i < classes.getLength(); i++) {
			CloneClass cc = new CloneClass();
			NodeList sources = ((Element) classes.item(i)).getElementsByTagName("source");
			for (int j = 0; j < sources.getLength(); j++) {
				String pcid = ((Element) sources.item(j)).getAttribute("pcid");
				cc.getCloneList().add(new Clone(Integer.parseInt(pcid)));
			}
			list.add(cc);
		}
	}

	public ArrayList<CloneClass> getList() {
		return list;
	}
}
